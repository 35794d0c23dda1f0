/*
 * Maps each numeric shape id to its SVG asset name and source canvas size. It also reads an
 * asset's SVG text and joins what its path elements yield into one string. The asset table is
 * fixed when the class loads. readShapePath takes its AssetManager as an argument and does not
 * read the shared assetManager field.
 */
package app.collage.render;

import android.content.res.AssetManager;
import android.graphics.Path;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.SwitchFunction1;
import kotlin.Pair;
/**
 * 形状数据的提供者。只关心两件事：
 * <ol>
 *   <li>每个 shapeId 对应的资产文件名和原始画布尺寸。</li>
 *   <li>运行时把 SVG 文件里的 path data 提取出来。</li>
 * </ol>
 *
 * 资产地址形如 {@code assets/collage/shapes/01-source.svg}。
 */
public final class CollageShapes {

    /**
     * Every member is static, so this instance carries no state of its own.
     */
    public static final CollageShapes INSTANCE = new CollageShapes();

    /**
     * 形状资产的源信息。
     *
     * @property fileName     SVG 文件名（相对于 collage/shapes/）
     * @property sourceWidth  原始画布宽度
     * @property sourceHeight 原始画布高度
     */
    public static final class Asset {
        public final String fileName;
        public final float sourceWidth;
        public final float sourceHeight;

        public Asset(String fileName, float sourceWidth, float sourceHeight) {
            this.fileName = fileName;
            this.sourceWidth = sourceWidth;
            this.sourceHeight = sourceHeight;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Asset)) return false;
            Asset that = (Asset) other;
            // areEqual accepts a null fileName on either side, while Float.compare treats 0.0 and
            // -0.0 as different sizes.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(fileName, that.fileName)) return false;
            if (Float.compare(sourceWidth, that.sourceWidth) != 0) return false;
            return Float.compare(sourceHeight, that.sourceHeight) == 0;
        }

        @Override
        public int hashCode() {
            int result = fileName.hashCode();
            result = 31 * result + Float.hashCode(sourceWidth);
            result = 31 * result + Float.hashCode(sourceHeight);
            return result;
        }

        @Override
        public String toString() {
            return "Asset(fileName=" + fileName
                    + ", sourceWidth=" + sourceWidth
                    + ", sourceHeight=" + sourceHeight + ")";
        }
    }

    /**
     * Ids run 1 to 34, and each file name is the two-digit id followed by -source.svg. Id 4, for
     * example, is 90 wide and 72 tall, an aspect of 1.25. mapOf with pairs builds a LinkedHashMap,
     * so iteration follows id order.
     */
    public static final Map<Integer, Asset> assets = kotlin.collections.MapsKt.mapOf(
            new Pair<>(1, new Asset("01-source.svg", 78.0f, 78.0f)),
            new Pair<>(2, new Asset("02-source.svg", 80.0f, 80.0f)),
            new Pair<>(3, new Asset("03-source.svg", 90.0f, 90.0f)),
            new Pair<>(4, new Asset("04-source.svg", 90.0f, 72.0f)),
            new Pair<>(5, new Asset("05-source.svg", 82.0f, 73.541f)),
            new Pair<>(6, new Asset("06-source.svg", 86.0f, 72.8611f)),
            new Pair<>(7, new Asset("07-source.svg", 90.0f, 59.0f)),
            new Pair<>(8, new Asset("08-source.svg", 50.0f, 90.0f)),
            new Pair<>(9, new Asset("09-source.svg", 79.183f, 72.0f)),
            new Pair<>(10, new Asset("10-source.svg", 92.0f, 38.0f)),
            new Pair<>(11, new Asset("11-source.svg", 88.0f, 31.0f)),
            new Pair<>(12, new Asset("12-source.svg", 90.0f, 90.0f)),
            new Pair<>(13, new Asset("13-source.svg", 90.0f, 90.0f)),
            new Pair<>(14, new Asset("14-source.svg", 90.0f, 85.2632f)),
            new Pair<>(15, new Asset("15-source.svg", 78.75f, 90.0f)),
            new Pair<>(16, new Asset("16-source.svg", 86.25f, 90.0f)),
            new Pair<>(17, new Asset("17-source.svg", 90.0f, 88.7671f)),
            new Pair<>(18, new Asset("18-source.svg", 90.0f, 90.0f)),
            new Pair<>(19, new Asset("19-source.svg", 90.0f, 55.0f)),
            new Pair<>(20, new Asset("20-source.svg", 80.0001f, 80.0f)),
            new Pair<>(21, new Asset("21-source.svg", 72.0f, 65.0f)),
            new Pair<>(22, new Asset("22-source.svg", 47.1814f, 74.0f)),
            new Pair<>(23, new Asset("23-source.svg", 17.3892f, 74.0001f)),
            new Pair<>(24, new Asset("24-source.svg", 88.0f, 68.5636f)),
            new Pair<>(25, new Asset("25-source.svg", 86.0f, 66.1187f)),
            new Pair<>(26, new Asset("26-source.svg", 65.0f, 72.0f)),
            new Pair<>(27, new Asset("27-source.svg", 61.0f, 72.0f)),
            new Pair<>(28, new Asset("28-source.svg", 71.519f, 60.5425f)),
            new Pair<>(29, new Asset("29-source.svg", 40.8247f, 90.0f)),
            new Pair<>(30, new Asset("30-source.svg", 70.2703f, 80.0f)),
            new Pair<>(31, new Asset("31-source.svg", 61.174f, 80.0f)),
            new Pair<>(32, new Asset("32-source.svg", 55.3535f, 84.0001f)),
            new Pair<>(33, new Asset("33-source.svg", 82.0001f, 68.0497f)),
            new Pair<>(34, new Asset("34-source.svg", 304.0f, 373.0f))
    );

    /**
     * Volatile, so a manager assigned on one thread is seen by others without locking.
     */
    public static volatile AssetManager assetManager;
    public static final Object lock = new Object();

    /**
     * Captures a tag's d value in group 1 only when the value is in double quotes, is non-empty
     * and comes before the tag's closing bracket, because [^>]* cannot cross it.
     */
    public static final kotlin.text.Regex pathPattern = new kotlin.text.Regex("<path\\b[^>]*\\bd=\"([^\"]+)\"");

    /**
     * Presized to the asset count, 34, so it can hold one entry per id without resizing.
     */
    public static final HashMap<Integer, Path> pathCache =
            new HashMap<>(assets.size());

    /**
     * 读取 collage/shapes/ 下的 SVG，把所有 path 的 d 属性用空格拼起来；
     * 读取失败或没有 path 时返回 null。
     */
    public static String readShapePath(AssetManager manager, String fileName) {
        Object rState;
        try {
            // Paths resolve under collage/shapes/, so fileName is the bare name from the asset
            // table.
            InputStream is = manager.open("collage/shapes/" + fileName);
            try {
                // If reading throws, the stream is closed with that error attached, and the
                // rethrow lands in the outer catch.
                rState = kotlin.io.TextStreamsKt.readText(
                        new BufferedReader(new InputStreamReader(is, kotlin.text.Charsets.UTF_8), 8192));
            } catch (Throwable t) {
                kotlin.io.CloseableKt.closeFinally(is, t);
                throw t;
            }
            kotlin.io.CloseableKt.closeFinally(is, null);
        } catch (Throwable t) {
            // Any Throwable from open or read becomes a failure marker, so a missing or unreadable
            // asset yields null instead of an exception.
            rState = new kotlin.Result.Failure(t);
        }
        String text = (rState instanceof kotlin.Result.Failure) ? null : (String) rState;
        if (text == null) return null;

        // Collects every match in document order and maps each one through SwitchFunction1(6).
        List paths = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(pathPattern.findAll(text, 0), new SwitchFunction1(6)));
        if (paths.isEmpty()) return null;
        // A limit of -1 means no truncation, so the ellipsis is never used; three matches give
        // three mapped strings joined by single spaces.
        return kotlin.collections.CollectionsKt.joinToString((Iterable) paths, " ", "", "", -1, "...", null);
    }
}
