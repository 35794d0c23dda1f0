/*
 * Builds the dot list for one frame in each live-photo mode. shuffleDots moves dots to positions
 * from a reseeded stamp layout. spreadScales blends dot radii between seeded scale sets from
 * randomScales. sentenceDots attaches word labels as time passes, on the timeline given by
 * totalDuration. framesFor picks one of these, or a prefix of the dots, for a frame index. Outputs
 * are new lists of DotPoint copies, except the unchanged input returned for shuffle step 0 and the
 * subList view returned in sequential mode.
 */
package app.dots;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;

import app.ascii.sticker.EditorHelpers;
import kotlin.collections.EmptyList;

public final class DotLayouts {
    /**
     * Shared instance for the non-static framesFor.
     */
    public static final DotLayouts INSTANCE = new DotLayouts();

    // Interpolates each dot's radius between the scale sets of the current and the next step.
    public static ArrayList spreadScales(int frame, int framesPerStep, DotState dotState, List dots, List scaleTable) {
        // With framesPerStep 12 and frame 30, step is 2 and progress is 6/12 = 0.5, which gives a
        // scale halfway between sets 2 and 3. framesPerStep must be positive.
        int step = frame / framesPerStep;
        float progress = (float) (frame % framesPerStep) / framesPerStep;
        // Without a table, both sets are generated on demand by randomScales. With a table, step
        // must be a valid index, but the next index is clamped to the last entry, so the final
        // step blends with itself.
        List currentScales = scaleTable != null ? (List) scaleTable.get(step) : randomScales(dotState, step, dots.size());
        List nextScales = scaleTable != null ? (List) scaleTable.get(Math.min(step + 1, scaleTable.size() - 1)) : randomScales(dotState, Math.min(step + 1, step + 2 - 1), dots.size());
        Iterable iterable = dots;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            // index turns negative only after int overflow on a huge iterable, and Kotlin's index
            // overflow error is then raised.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DotPoint dotPoint = (DotPoint) obj;
            // A dot beyond the end of a scale list uses scale 1.0 and keeps its radius.
            float currentScale = ((Number) ((index < 0 || index >= currentScales.size()) ? Float.valueOf(1.0f) : currentScales.get(index))).floatValue();
            float scale = (((Number) ((index < 0 || index >= nextScales.size()) ? Float.valueOf(1.0f) : nextScales.get(index))).floatValue() - currentScale) * progress + currentScale;
            // A non-finite blend falls back to 1.0, and the result is then held between 0.05 and
            // 5.
            if (Float.isInfinite(scale) || Float.isNaN(scale)) {
                scale = 1.0f;
            }
            float clampedScale = kotlin.ranges.RangesKt.coerceIn(scale, 0.05f, 5.0f);
            float radius = dotPoint.radius * clampedScale;
            // If the product is still unusable, for example with a zero or negative base radius,
            // the original radius is kept.
            if (Float.isInfinite(radius) || Float.isNaN(radius) || radius <= 0.0f) {
                radius = dotPoint.radius;
            }
            arrayList.add(DotPoint.copy$default(dotPoint, 0.0f, 0.0f, 0.0f, 0.0f, radius, null, null, null, 8175));
            index = nextIndex;
        }
        return arrayList;
    }

    public static List shuffleDots(DotState dotState, List dots, int shuffleIndex) {
        // Step 0 returns the input list itself, so the first frames show the base layout.
        if (shuffleIndex == 0) {
            return dots;
        }
        // Regenerates stamps with the seed shifted by shuffleIndex·100003 while the mask keeps
        // every other field, so each step gets its own layout.
        ArrayList<DotPoint> generateStamps = StampRenderer.generateStamps(DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, null, dotState.seed + shuffleIndex * 100003L, 0, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268434943));
        Iterable iterable = dots;
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object obj : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            DotPoint dotPoint = (DotPoint) obj;
            DotPoint stamp = (DotPoint) kotlin.collections.CollectionsKt.getOrNull(generateStamps, index);
            // If there are fewer stamps than dots, the extra dots keep their own position. Extra
            // stamps are ignored.
            if (stamp == null) {
                stamp = dotPoint;
            }
            arrayList.add(DotPoint.copy$default(dotPoint, stamp.x, stamp.y, stamp.xRatio, stamp.yRatio, 0.0f, null, null, null, 8176));
            index = nextIndex;
        }
        return arrayList;
    }

    public static List sentenceDots(DotState dotState, List dots, long elapsed) {
        if (dots.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        List<String> words = dotState.sentenceWords;
        int count = words.size();
        int dotCount = dots.size();
        // count is the larger of the word count and the dot count, and at least 1. For example, 3
        // words and 5 dots give 5.
        if (count < dotCount) {
            count = dotCount;
        }
        if (count < 1) {
            count = 1;
        }
        long totalDuration = totalDuration(count);
        // Uses integer division before widening. With 4 slots, each word gets 750 ms and the delay
        // is min(375, 350) = 350, which matches the 3350 from totalDuration.
        double wordDuration = count > 0 ? 3000L / count : 3000L;
        double delay = Math.min((long) ((count > 0 ? 3000L / count : 3000L) * 0.5), 350L);
        double time = elapsed;
        int index = 0;
        // Before the end of the animation only the words already revealed get a label.
        if (!(time >= totalDuration)) {
            if (time < delay) {
                count = 0;
            } else {
                // With those numbers, at 1000 ms the value (1000 − 350)/750 + 1 truncates to 1
                // word. From totalDuration on, count stays at the full value.
                int revealed = (int) ((time - delay) / wordDuration + 1);
                if (revealed <= count) {
                    count = revealed;
                }
            }
        }
        // Orders by sequenceIndex and counts a missing index as 0, whereas DotOrderComparator puts
        // such dots last.
        Iterable sorted = (Iterable) kotlin.collections.CollectionsKt.sortedWith((Iterable) dots, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                Integer firstIndex = ((DotPoint) first).sequenceIndex;
                Integer firstOrder = firstIndex != null ? firstIndex.intValue() : 0;
                Integer secondIndex = ((DotPoint) second).sequenceIndex;
                return kotlin.comparisons.ComparisonsKt.compareValues(firstOrder, secondIndex != null ? secondIndex.intValue() : 0);
            }
        });
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
        for (Object obj : sorted) {
            int nextIndex = index + 1;
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Only the first count dots in sorted order get a label, and only while a word exists
            // at that index. All other dots get null.
            String label = index < count && index < words.size() ? EditorHelpers.concatThree("（", words.get(index), "）") : null;
            arrayList.add(DotPoint.copy$default((DotPoint) obj, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, label, 4095));
            index = nextIndex;
        }
        return arrayList;
    }

    public static ArrayList randomScales(DotState dotState, int step, int count) {
        // The generator is seeded from the step and the state's seed, so the same step and seed
        // always give the same list. Values lie in [0.55, 1.45).
        Random random = new Random(step * 99991L + dotState.seed + 55555L);
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            arrayList.add(Float.valueOf((random.nextFloat() * 0.9f) + 0.55f));
        }
        return arrayList;
    }

    /**
     * Returns the sentence length in ms. Each of max(count, 1) slots gets 3000/count ms, plus a
     * start delay of half a slot capped at 350. For 10 words this is 300·10 + 150 = 3150.
     */
    public static long totalDuration(int count) {
        int max = Math.max(count, 1);
        long min = Math.min((long) ((max > 0 ? 3000 / max : 3000) * 0.5d), 350L);
        return (max > 0 ? 3000 / max : 3000L) * max + min;
    }

    public final List<DotPoint> framesFor(DotState dotState, List<DotPoint> dots, int frame, int frameCount) {
        switch (dotState.livePhotoMode) {
            case RANDOM_POSITION:
                // Uses the same five-frame stepping as the random-position case in the renderer.
                return shuffleDots(dotState, dots, frame / 5);
            case SEQUENTIAL:
                if (dots.isEmpty()) {
                    return EmptyList.INSTANCE;
                }
                // Returns a prefix of ceil(frame·size/frameCount) dots in the given order, without
                // sorting. frameCount must be at least 1 here.
                long shown = (long) frame * dots.size();
                long total = frameCount;
                return dots.subList(0, kotlin.ranges.RangesKt.coerceIn((int) ((shown + total - 1L) / total), 0, dots.size()));
            case FLASH_SIZE:
                // With no table, spreadScales regenerates both scale sets on each call.
                return spreadScales(frame, 12, dotState, dots, null);
            case SENTENCE:
                int dotCount = dots.size();
                int wordCount = dotState.sentenceWords.size();
                if (wordCount < dotCount) {
                    wordCount = dotCount;
                }
                if (wordCount < 1) {
                    wordCount = 1;
                }
                // Maps the frame linearly onto the timeline. With 4 slots, frame 45 of 90 gives
                // 3350·45/90 = 1675 ms, which reveals 2 words.
                return sentenceDots(dotState, dots, (totalDuration(wordCount) * frame) / (frameCount >= 1 ? frameCount : 1));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
