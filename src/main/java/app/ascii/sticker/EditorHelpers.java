/*
 * Gathers small shared helpers: a lifecycle mapper, Compose group and node-update steps,
 * arithmetic and hash folds, Paint factories, string and builder joins, and two option builders.
 * The methods hold no state and do not depend on one another. Only the Compose helpers need a set
 * order, because they open groups and apply node setters inside a composition in progress.
 */
package app.ascii.sticker;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Base64;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.scope.Mapper;
import com.google.android.gms.internal.mlkit_common.zzbj;
import com.google.android.gms.internal.mlkit_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

import kotlin.jvm.functions.Function2;
import lifecycle.ActivityLifecycleEvent;
import scopeevents.LifecycleEvents;

import java.math.BigDecimal;
import java.util.HashMap;

public final class EditorHelpers implements Mapper {
    // Maps a lifecycle event to the event that ends the scope it opened.
    @Override
    public Object apply(Object obj) {
        ActivityLifecycleEvent event = (ActivityLifecycleEvent) obj;
        ActivityLifecycleEvent corresponding;
        switch (LifecycleEvents.$SwitchMap$lifecycle$ActivityLifecycleEvent[event.ordinal()]) {
            case 1:
                corresponding = ActivityLifecycleEvent.ON_DESTROY;
                break;
            case 2:
                corresponding = ActivityLifecycleEvent.ON_STOP;
                break;
            case 3:
                corresponding = ActivityLifecycleEvent.ON_PAUSE;
                break;
            case 4:
                corresponding = ActivityLifecycleEvent.ON_STOP;
                break;
            case 5:
                corresponding = ActivityLifecycleEvent.ON_DESTROY;
                break;
            default:
                // Any event outside the five mapped cases throws LifecycleEndedException, so
                // callers get an exception and never a null result.
                throw new LifecycleEndedException("Cannot bind outside lifecycle.");
        }
        return corresponding;
        }

/**
 * Ends the current replaceable group and opens a new one under key before the change check, so
 * changedInstance compares against the slot in that new group; the caller must end this group.
 */
public static boolean changedInNewGroup(Composer composer, int key, Object musicActivity) {
    composer.endReplaceableGroup();
    composer.startReplaceableGroup(key);
    return composer.changedInstance(musicActivity);
    }

/**
 * Example: value 2, scale 3, offset 1 and factor 0.5 give (6 + 1) * 0.5 = 3.5.
 */
public static float scaleAndOffset(float value, float scale, float offset, float factor) {
    return (value * scale + offset) * factor;
    }

/**
 * Subtracts origin before scaling; value 10, origin 4, scale 2 and offset 1 give 13.
 */
public static double scaleAndShift(double value, double origin, double scale, double offset) {
    return (value - origin) * scale + offset;
    }

public static float scaleAndShiftFloat(float value, float origin, float scale, float offset) {
    return (value - origin) * scale + offset;
    }

/**
 * A rect 100 wide with mult 0.5 and addend 8 yields 58.
 */
public static float widthTimesPlus(RectF rectF, float mult, float addend) {
    return rectF.width() * mult + addend;
    }

/**
 * Folds a double into a running hash by its bit pattern; the int products wrap silently on
 * overflow.
 */
public static int hashDouble(double value, int base, int seed, int multiplier, int shift) {
    return ((Long.hashCode(Double.doubleToLongBits(value)) + base) * seed + multiplier) * shift;
    }

/**
 * Uses floatToIntBits, so every NaN hashes alike, while 0.0 and -0.0 hash differently.
 */
public static int hashFloat(float value, int base, int multiplier, int addend, int shift) {
    return ((Float.floatToIntBits(value) + base) * multiplier + addend) * shift;
    }

public static int hashLong(long value, int base, int multiplier) {
    return (Long.hashCode(value) + base) * multiplier;
    }

/**
 * Each call makes a new Paint, so the caller may change it without affecting any other.
 */
public static Paint paintWithColor(int flags, int color) {
    Paint paint = new Paint(flags);
    paint.setColor(color);
    return paint;
    }

public static Paint paintWithFilter(int flags, boolean filterBitmap) {
    Paint paint = new Paint(flags);
    paint.setFilterBitmap(filterBitmap);
    return paint;
    }

/**
 * The row measure policy is computed before the group with groupKey opens; the caller must end
 * that group later.
 */
public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, Alignment.Vertical vertical, Composer composer, int changed, int groupKey) {
    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), vertical, composer, changed);
    composer.startReplaceableGroup(groupKey);
    return measurePolicy;
    }

/**
 * Applies the measure policy through nodeComposer and the locals through composer, then hands back
 * the composite-key-hash setter for the caller to apply.
 */
public static Function2 updateNode(ComposeUiNode.Companion companion, Composer nodeComposer, MeasurePolicy measurePolicy, Composer composer, CompositionLocalMap resolvedCompositionLocals) {
    setImpl(nodeComposer, measurePolicy, companion.getSetMeasurePolicy());
    setImpl(composer, resolvedCompositionLocals, companion.getSetResolvedCompositionLocals());
    return companion.getSetCompositeKeyHash();
    }

/**
 * Updater.set as Java reaches it: applies block to the node only when inserting or when value
 * changed since it was last remembered.
 */
private static <V> void setImpl(Composer composer, V value, Function2 block) {
    // Storing the value before apply means a later call with an equal value skips the block.
    if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
        composer.updateRememberedValue(value);
        composer.apply(value, block);
    }
    }

public static zzbn buildCommonOptions(int modelType) {
    zzbj builder = new zzbj();
    builder.zza(modelType);
    return builder.zzb();
    }

public static zzai buildVisionOptions(int confidence) {
    zzae builder = new zzae();
    builder.zza(confidence);
    return builder.zzb();
    }

/**
 * The char is appended as a character, not as its code: "a", '/' and "b" give "a/b".
 */
public static String concatWithChar(String prefix, char sep, String suffix) {
    return prefix + sep + suffix;
    }

/**
 * Ints are written as decimal text: "w", 3, "x", 4 and ")" give "w3x4)".
 */
public static String concatMixed(String prefix, int mid1, String mid2, int mid3, String suffix) {
    return new StringBuilder(prefix).append(mid1).append(mid2).append(mid3).append(suffix).toString();
    }

public static String concatLong(String prefix, long value) {
    return new StringBuilder(prefix).append(value).toString();
    }

public static String concatTwo(String a, String b) {
    return new StringBuilder(a).append(b).toString();
    }

public static String concatThree(String a, String b, String c) {
    return new StringBuilder(a).append(b).append(c).toString();
    }

public static String concatFour(String a, String b, String c, String d, String e) {
    return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

/**
 * Appends to the caller's builder, so the result includes any text the builder already held.
 */
public static String appendTwoAndBuild(StringBuilder sb, String a, String b) {
    sb.append(a);
    sb.append(b);
    return sb.toString();
    }

/**
 * The BigDecimal is written with its toString, which may use exponent notation such as 1E+3.
 */
public static String appendDecimalAndBuild(StringBuilder sb, BigDecimal value, String suffix) {
    sb.append(value);
    sb.append(suffix);
    return sb.toString();
    }

public static StringBuilder newBuilder(String prefix) {
    StringBuilder sb = new StringBuilder();
    sb.append(prefix);
    return sb;
    }

public static StringBuilder newBuilderMixed(String prefix, int mid1, String mid2, int mid3, String suffix) {
    return new StringBuilder(prefix).append(mid1).append(mid2).append(mid3).append(suffix);
    }

public static StringBuilder newBuilderLong(String prefix, long value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
    }

/**
 * Writes sbValue and sbMid into sb, copies all of sb's text into sbResult, and returns a fresh
 * builder seeded with prefix; sb is not cleared.
 */
public static StringBuilder chainBuilders(StringBuilder sb, int sbValue, String sbMid, StringBuilder sbResult, String prefix) {
    sb.append(sbValue);
    sb.append(sbMid);
    sbResult.append(sb.toString());
    return new StringBuilder(prefix);
    }

/**
 * Keys are put in order, so a repeated key keeps the later value; for example, k1 equal to k2
 * leaves v2.
 */
public static void putAllEntries(int v1, HashMap map, String k1, int v2, String k2, int v3, String k3, int v4, String k4) {
    map.put(k1, Integer.valueOf(v1));
    map.put(k2, Integer.valueOf(v2));
    map.put(k3, Integer.valueOf(v3));
    map.put(k4, Integer.valueOf(v4));
    }

/**
 * Encodes the UTF-8 bytes of content with the given Base64 flags, then copies all of sb, earlier
 * text included, into buffer.
 */
public static void appendBase64(String content, int flags, StringBuilder sb, StringBuffer buffer) {
    sb.append(Base64.encodeToString(content.getBytes(java.nio.charset.StandardCharsets.UTF_8), flags));
    buffer.append(sb.toString());
    }
    }
