/*
 * Reduces a bitmap to five "#RRGGBB" colour strings. extractPalette samples a 160×160 copy.
 * collectCandidates keeps the best-scoring pixel in each hue bucket, and a relaxed,
 * saturation-only pass runs when the strict pass finds fewer than five candidates. ScoreComparator
 * orders the candidates from highest score to lowest. colorDistance keeps the picks apart, with
 * the required distance lowered each pass. Gray entries fill any remaining slots, so the list
 * always has exactly five entries.
 */
package app.collage2;

import app.hash.HashUtils;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import util.DimensionUtils;
/**
 * 提取 Bitmap 主色调调色板。
 *
 * <p>算法：
 * <ol>
 *   <li>缩放到 160×160 加速采样</li>
 *   <li>HSL 量化：按 Hue 10° 分桶，每桶取得分最高的像素</li>
 *   <li>过滤：保留 L ∈ [0.12, 0.92]、S ≥ 0.18 的彩色</li>
 *   <li>评分 = S × (0.7 + 0.3 × (1 - |L - 0.5| * 0.8))，鲜明度优先</li>
 *   <li>贪心：按评分降序，取第一个；后续要求与已选项 RGB 距离 ≥ 阈值</li>
 * </ol>
 *
 * <p>返回 5 个 hex 字符串。
 */
public final class PaletteExtractor {

    private static final int TARGET_COUNT = 5;

    public static ArrayList<String> extractPalette(Bitmap bitmap) {
        // 缩放采样
        Bitmap sampled = Bitmap.createScaledBitmap(bitmap, 160, 160, true);
        // 160 × 160 = 25600 pixels, so the array holds the whole sampled bitmap.
        int[] pixels = new int[25600];
        sampled.getPixels(pixels, 0, 160, 0, 0, 160, 160);
        // createScaledBitmap can return the source itself when it is already 160×160. Recycling
        // only a distinct copy keeps the caller's bitmap usable.
        if (sampled != bitmap) {
            sampled.recycle();
        }

        // 第一轮：严格约束（L∈[0.12,0.92]，S≥0.18）
        List strict = collectCandidates(pixels, true);
        // 如果彩色候选不够 5 个，降档放宽约束
        List pool = strict.size() < TARGET_COUNT
                ? collectCandidates(pixels, false)
                : strict;

        // 按评分降序
        List<ColorCandidate> sorted = kotlin.collections.CollectionsKt.sortedWith((Iterable) pool, new ScoreComparator());

        // 贪心选色：初始阈值 60（加权 RGB 距离），逐轮降阈到 0
        double threshold = 60.0;
        // Selected candidates accumulate here across the greedy pass, the relaxed passes and the
        // gray fill. The list never grows past five.
        ArrayList selected = new ArrayList();
        final double initialThreshold = threshold;
        for (ColorCandidate candidate : sorted) {
            if (selected.size() >= TARGET_COUNT) break;
            // The highest-scoring candidate is always taken first. Each later candidate must be at
            // least 60 away from every colour already chosen.
            if (selected.isEmpty() || selected.stream().allMatch(s -> colorDistance(candidate, (ColorCandidate) s) >= initialThreshold)) {
                selected.add(candidate);
            }
        }

        // 阈值渐降，逐色补满 5 个
        while (threshold >= 0 && selected.size() < TARGET_COUNT) {
            final double minDistance = threshold;
            for (ColorCandidate c : sorted) {
                if (selected.size() >= TARGET_COUNT) break;
                // Equality on ColorCandidate includes the score, so duplicates are detected by hex
                // string instead. This stops a candidate already picked in an earlier pass from
                // being added again.
                if (selected.isEmpty() || selected.stream().allMatch(s -> !Intrinsics.areEqual(((ColorCandidate) s).toHex(), c.toHex()))) {
                    if (selected.isEmpty() || selected.stream().allMatch(s -> colorDistance(c, (ColorCandidate) s) >= minDistance)) {
                        selected.add(c);
                    }
                }
            }
            threshold -= 15;
        }

        // 候选不足时补灰阶兜底
        while (selected.size() < TARGET_COUNT) {
            // Grays step by 50 from 40. For example, with three colours chosen the fill adds 190
            // and then 240, so the values never exceed 255.
            int v = 40 + selected.size() * 50;
            selected.add(new ColorCandidate(v, v, v, 0.0));
        }

        // 生成 hex 字符串
        Iterable taken = (Iterable) kotlin.collections.CollectionsKt.take(selected, TARGET_COUNT);
        ArrayList<String> hexColors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(taken, 10));
        for (Object item : taken) {
            hexColors.add(((ColorCandidate) item).toHex());
        }
        return hexColors;
    }

    /**
     * Weighted Euclidean RGB distance with weights 0.3 for red, 0.59 for green and 0.11 for blue,
     * so green differences count most. The green term is combined through
     * DimensionUtils.multiplyAdd.
     */
    public static double colorDistance(ColorCandidate colorCandidate, ColorCandidate colorCandidate2) {
        double redDiff = colorCandidate.red - colorCandidate2.red;
        double greenDiff = colorCandidate.green - colorCandidate2.green;
        double blueDiff = colorCandidate.blue - colorCandidate2.blue;
        return Math.sqrt(0.11 * blueDiff * blueDiff + DimensionUtils.multiplyAdd(greenDiff, 0.59, greenDiff, 0.3 * redDiff * redDiff));
    }

    /**
     * Returns at most one candidate per 10° hue bucket, so at most 36 candidates. Candidates come
     * in the order their buckets were first seen, and within a bucket the earliest pixel wins a
     * tie because the comparison is strict.
     */
    public static List collectCandidates(int[] pixels, boolean strict) {
        // Hue 10° 分桶：key = hue°/10
        LinkedHashMap bestPerHue = new LinkedHashMap();

        for (int pixel : pixels) {
            // Pixels with alpha below 128 are ignored in both passes.
            if (Color.alpha(pixel) < 128) continue;
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);

            // RGB 转 HSL
            double rNorm = r / 255.0;
            double gNorm = g / 255.0;
            double bNorm = b / 255.0;
            double cMax = Math.max(rNorm, Math.max(gNorm, bNorm));
            double cMin = Math.min(rNorm, Math.min(gNorm, bNorm));
            double l = (cMax + cMin) / 2.0;

            Hsl hsl;
            // Grays get hue 0 and saturation 0. The strict pass drops them by saturation, but in
            // the relaxed pass they land in bucket 0 with score 0.
            if (cMax == cMin) {
                hsl = new Hsl(0.0, 0.0, l);
            } else {
                double delta = cMax - cMin;
                double s = l > 0.5 ? delta / (2.0 - cMax - cMin) : delta / (cMax + cMin);
                double h;
                if (cMax == rNorm) {
                    // The red-max branch adds 6 when green is below blue, so hue stays in [0,
                    // 360). Pure red (255,0,0) gives 0°.
                    h = ((gNorm - bNorm) / delta + (gNorm < bNorm ? 6.0 : 0.0)) / 6.0 * 360.0;
                } else if (cMax == gNorm) {
                    h = ((bNorm - rNorm) / delta + 2.0) / 6.0 * 360.0;
                } else {
                    h = ((rNorm - gNorm) / delta + 4.0) / 6.0 * 360.0;
                }
                hsl = new Hsl(h, s, l);
            }

            double lightness = hsl.lightness;
            double saturation = hsl.saturation;

            if (strict) {
                if (!(0.12 <= lightness && lightness <= 0.92) || saturation < 0.18) continue;
            }

            double lightnessWeight = 1.0 - Math.abs(lightness - 0.5) * 0.8;
            // Example: S=0.8, L=0.5 gives a weight of 1.0 and a score of 0.8. At L=0.9 the weight
            // is 0.68, so the score is 0.8×0.904 ≈ 0.723. The relaxed pass scores by saturation
            // alone.
            double score = strict ? saturation * (0.7 + 0.3 * lightnessWeight) : saturation;

            // Hue 125° falls in bucket 12. Valid hues map to buckets 0 through 35.
            int hueBucket = (int) ((hsl.hue % 360.0) / 10.0);
            ColorCandidate candidate = new ColorCandidate(r, g, b, score);

            ColorCandidate old = (ColorCandidate) bestPerHue.get(hueBucket);
            // Negative infinity ensures the first pixel seen in a bucket is always stored, even
            // with score 0.
            double oldScore = (old != null ? old.score : Double.NEGATIVE_INFINITY);
            if (score > oldScore) {
                bestPerHue.put(hueBucket, candidate);
            }
        }

        return kotlin.collections.CollectionsKt.toList((Iterable) bestPerHue.values());
    }

    /** RGB 颜色候选，带得分 */
    public static final class ColorCandidate {
        public final int red;
        public final int green;
        public final int blue;
        public final double score;

        public ColorCandidate(int r, int g, int b, double score) {
            red = r;
            green = g;
            blue = b;
            this.score = score;
        }

        /**
         * Locale.US gives uppercase two-digit hex regardless of device locale, for example
         * (255,128,0) becomes "#FF8000".
         */
        public final String toHex() {
            return String.format(
                    Locale.US,
                    "#%02X%02X%02X",
                    Arrays.copyOf(
                            new Object[]{Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue)}, 3));
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ColorCandidate)) return false;
            ColorCandidate cc = (ColorCandidate) o;
            if (red != cc.red) return false;
            if (green != cc.green) return false;
            if (blue != cc.blue) return false;
            // The score takes part in equality, so two candidates with the same RGB but different
            // scores are unequal.
            return Double.compare(score, cc.score) == 0;
        }

        @Override
        public final int hashCode() {
            // Built from all four fields that equals compares, so equal candidates produce the
            // same hash.
            int h = Integer.hashCode(red) * 31;
            h = HashUtils.combine(green, h, 31);
            h = HashUtils.combine(blue, h, 31);
            h += Double.hashCode(score);
            return h;
        }

        @Override
        public final String toString() {
            return "ColorCandidate(red=" + red + ", green=" + green + ", blue=" + blue + ", score=" + score + ")";
        }
    }

    /** 内部 HSL 结构 */
    public static final class Hsl {
        /**
         * Hue is in degrees in [0, 360). Saturation and lightness are fractions from 0 to 1.
         */
        public final double hue;
        public final double saturation;
        public final double lightness;

        public Hsl(double h, double s, double l) {
            hue = h;
            saturation = s;
            lightness = l;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Hsl)) return false;
            Hsl hsl = (Hsl) o;
            if (Double.compare(hue, hsl.hue) != 0) return false;
            if (Double.compare(saturation, hsl.saturation) != 0) return false;
            return Double.compare(lightness, hsl.lightness) == 0;
        }

        @Override
        public final int hashCode() {
            int h = Double.hashCode(hue) * 31;
            h = (h + Double.hashCode(saturation)) * 31;
            h += Double.hashCode(lightness);
            return h;
        }

        @Override
        public final String toString() {
            return "Hsl(hue=" + hue + ", saturation=" + saturation + ", lightness=" + lightness + ")";
        }
    }
}
