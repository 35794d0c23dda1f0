package app.hash;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The shared steps of generated toString and hashCode bodies, and a few file checks.
 * <p>
 * toString helpers: (capacity, text) builds the text in a StringBuilder of that capacity;
 * (builder, value, suffix) appends the value and the suffix and returns the whole string.
 * <p>
 * hashCode helpers: (value, hash, multiplier) returns (hash + hash of value) * multiplier, the
 * step of a data class hash; a null value counts 0. (hash, 37, field, 53) returns
 * (37 * hash + field) * 53, the step of a protobuf message hash before the field value is added.
 */
public final class HashUtils {

    private HashUtils() {
    }

    // ---- toString: a StringBuilder of the given capacity holding the text ----

    public static String withCapacity(int capacity, String text) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(text);
        return sb.toString();
    }

    public static String build(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String buildString(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String buildWithCapacity(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String describe(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String formatLabel(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String hash(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String k(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String ofCapacity(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String sizedString(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String stringWithCapacity(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    public static String value(int capacity, String text) {
        return withCapacity(capacity, text);
    }

    // ---- toString: append the last value and the closing suffix, then build ----

    public static String build(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String appendAndClose(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String appendWithSuffix(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String buildWithSuffix(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String finishString(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String finishToString(StringBuilder sb, Object value, String suffix) {
        return build(sb, value, suffix);
    }

    public static String appendIntAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendIntSuffix(StringBuilder sb, int value, String suffix) {
        return appendIntAndBuild(sb, value, suffix);
    }

    public static String finishWithInt(StringBuilder sb, int value, String suffix) {
        return appendIntAndBuild(sb, value, suffix);
    }

    public static String appendFloatAndBuild(StringBuilder sb, float value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendFloatAndClose(StringBuilder sb, float value, String suffix) {
        return appendFloatAndBuild(sb, value, suffix);
    }

    public static String appendFloatAndSuffix(StringBuilder sb, float value, String suffix) {
        return appendFloatAndBuild(sb, value, suffix);
    }

    public static String appendFloatEnd(StringBuilder sb, float value, String suffix) {
        return appendFloatAndBuild(sb, value, suffix);
    }

    public static String appendFloatSuffix(StringBuilder sb, float value, String suffix) {
        return appendFloatAndBuild(sb, value, suffix);
    }

    public static String finishWithFloat(StringBuilder sb, float value, String suffix) {
        return appendFloatAndBuild(sb, value, suffix);
    }

    // ---- string concatenation ----

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String buildKey(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    // ---- hashCode: (hash + hash of value) * multiplier ----

    public static int combine(Object value, int hash, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return combine(value, hash, multiplier);
    }

    public static int b(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int g(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int accumulateFloat(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int addFloatHash(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int combineFloat(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int combineFloatHash(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int floatHashStep(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int hashCombineFloat(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int mixFloatHash(float value, int hash, int multiplier) {
        return hashFloat(value, hash, multiplier);
    }

    public static int hashLong(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int combineLong(long value, int hash, int multiplier) {
        return hashLong(value, hash, multiplier);
    }

    public static int hashWithLong(long value, int hash, int multiplier) {
        return hashLong(value, hash, multiplier);
    }

    public static int hashString(String value, int hash, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    public static int accumulateString(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    public static int combineString(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    public static int combineStringHash(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    public static int hashWithString(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    public static int mixStringHash(String value, int hash, int multiplier) {
        return hashString(value, hash, multiplier);
    }

    // ---- protobuf hashCode: (factor * hash + field) * multiplier ----

    public static int mixField(int hash, int factor, int field, int multiplier) {
        return (factor * hash + field) * multiplier;
    }

    public static int combineHash(int hash, int factor, int field, int multiplier) {
        return mixField(hash, factor, field, multiplier);
    }

    public static int hashField(int hash, int factor, int field, int multiplier) {
        return mixField(hash, factor, field, multiplier);
    }

    public static int mixHash(int hash, int factor, int field, int multiplier) {
        return mixField(hash, factor, field, multiplier);
    }

    // ---- files ----

    /** True when the path names an existing file. */
    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** True when the path is non-empty and names an existing file. */
    public static boolean isValidPath(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    // ---- Compose layout steps ----

    /**
     * The column measure policy for the arrangement, start-aligned, then opens the layout's
     * replaceable group.
     */
    public static MeasurePolicy columnMeasurePolicy(Alignment.Companion alignment, Arrangement.Vertical arrangement,
                                                    Composer composer, int changed, int groupKey) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, alignment.getStart(), composer, changed);
        composer.startReplaceableGroup(groupKey);
        return policy;
    }

    /** Remembers the composite key hash and applies it to the node. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int key, Function2<Object, Integer, Unit> setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(key), setter);
    }
}
