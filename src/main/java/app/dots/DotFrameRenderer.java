/*
 * Renders the frames of a live-photo animation. For the mode in dotState.livePhotoMode, each case
 * builds one dot list per frame through DotLayouts, draws it at the source's size with
 * StampRenderer.renderBitmap, scales the result to the output size with BitmapUtils.scaleBitmap
 * and appends it to the caller's frames list. Every case adds 89 frames, numbered 1 to 89 of a
 * 90-frame timeline, so frame 0 is never drawn. The scaled bitmaps stay in frames for the caller,
 * and only intermediate renders that scaling replaced are recycled here.
 */
package app.dots;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.soltarex.dooo0t.media.motion.BitmapUtils;
import kotlin.collections.EmptyList;

public final class DotFrameRenderer {
    public static void renderFrames(DotState dotState, List dots, Bitmap source, int outputWidth, int outputHeight, ArrayList frames) {
        DotState frameState = dotState;
        List orderedDots = dots;
        int width = source.getWidth();
        int height = source.getHeight();
        DotLayouts layouts = DotLayouts.INSTANCE;
        switch (dotState.livePhotoMode) {
            case RANDOM_POSITION:
                // shuffleIndex advances every 5 frames. Frames 1–4 give 0, where shuffleDots
                // returns dots unchanged and the base state is kept, and frame 89 gives 17.
                for (int frame = 1; frame < 90; frame++) {
                    int shuffleIndex = frame / 5;
                    List shuffled = DotLayouts.shuffleDots(dotState, dots, shuffleIndex);
                    if (shuffleIndex != 0) {
                        // Uses the same seed offset as shuffleDots, and the mask keeps every field
                        // except seed. The renderer therefore sees the seed that placed the
                        // shuffled dots.
                        frameState = DotState.copy(dotState, null, null, 0, 0, 0, null, null, null, null, dotState.seed + shuffleIndex * 100003L, 0, 0, null, 0.0f, null, null, 0, 0, 0, 0, null, false, null, 0, false, false, null, null, 268434943);
                    }
                    Bitmap rendered = StampRenderer.renderBitmap(shuffled, frameState, width, height, source);
                    Bitmap scaled = BitmapUtils.scaleBitmap(rendered, outputWidth, outputHeight);
                    // scaleBitmap may return its own input. Recycling in that case would free the
                    // frame just added, so only a distinct intermediate is recycled.
                    if (scaled != rendered) {
                        rendered.recycle();
                    }
                    frames.add(scaled);
                    // Restores the base state so the next frame starts from the unshifted seed.
                    frameState = dotState;
                }
                break;

            case SEQUENTIAL:
                // Number shapes reveal in sequenceIndex order, with dots that have no index last.
                // Other shapes keep the order given.
                if (dotState.dotShape == DotShape.NUMBER) {
                    orderedDots = kotlin.collections.CollectionsKt.sortedWith((Iterable) dots, new DotOrderComparator<>());
                }
                for (int frame = 1; frame < 90; frame++) {
                    List visible;
                    if (dots.isEmpty()) {
                        visible = EmptyList.INSTANCE;
                    } else {
                        int size = orderedDots.size();
                        long frameCount = 90;
                        // Shows ceil(frame·size/90) dots. With 10 dots, frame 1 shows 1, frame 45
                        // shows 5 and frame 89 shows 10.
                        visible = orderedDots.subList(0, kotlin.ranges.RangesKt.coerceIn((int) (((long) frame * size + frameCount - 1L) / frameCount), 0, orderedDots.size()));
                    }
                    Bitmap rendered = StampRenderer.renderBitmap(visible, dotState, width, height, source);
                    Bitmap scaled = BitmapUtils.scaleBitmap(rendered, outputWidth, outputHeight);
                    if (scaled != rendered) {
                        rendered.recycle();
                    }
                    frames.add(scaled);
                }
                break;

            case FLASH_SIZE: {
                int dotCount = dots.size();
                // Precomputes scale sets for steps 0 to 8. With 12 frames per step, frame 89 is in
                // step 7 and blends toward step 8, the last entry.
                kotlin.ranges.IntRange steps = kotlin.ranges.RangesKt.until(0, 9);
                ArrayList scaleTable = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(steps, 10));
                Iterator iterator = steps.iterator();
                while (iterator.hasNext()) {
                    scaleTable.add(DotLayouts.randomScales(dotState, ((kotlin.collections.IntIterator) iterator).nextInt(), dotCount));
                }
                for (int frame = 1; frame < 90; frame++) {
                    Bitmap rendered = StampRenderer.renderBitmap(DotLayouts.spreadScales(frame, 12, dotState, dots, scaleTable), dotState, width, height, source);
                    Bitmap scaled = BitmapUtils.scaleBitmap(rendered, outputWidth, outputHeight);
                    if (scaled != rendered) {
                        rendered.recycle();
                    }
                    frames.add(scaled);
                }
                break;
            }

            case SENTENCE:
                for (int frame = 1; frame < 90; frame++) {
                    // framesFor turns the frame into elapsed sentence time and labels the dots
                    // revealed by then.
                    Bitmap rendered = StampRenderer.renderBitmap(layouts.framesFor(dotState, dots, frame, 90), dotState, width, height, source);
                    Bitmap scaled = BitmapUtils.scaleBitmap(rendered, outputWidth, outputHeight);
                    if (scaled != rendered) {
                        rendered.recycle();
                    }
                    frames.add(scaled);
                }
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
