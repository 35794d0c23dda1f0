/*
 * Places content inside canvas bounds. fitWithin scales the content to fit while keeping its
 * aspect, and centerOnTransform then scales that rectangle about its center and shifts it by a
 * translation measured as a fraction of the bounds.
 */
package app.collage3;

import app.ascii.sticker.EditorHelpers;
import app.collage4.BackgroundTransform;
import app.collage4.BackgroundPlacement;

import android.graphics.RectF;

import kotlin.NoWhenBranchMatchedException;

public final class RectFitter {

    public static RectF fitWithin(int contentWidth, int contentHeight, BackgroundPlacement alignment, RectF bounds) {
        // Empty content or empty bounds return a copy of bounds, which avoids dividing by zero.
        if (contentWidth <= 0 || contentHeight <= 0 || bounds.width() <= 0f || bounds.height() <= 0f) {
            return new RectF(bounds);
        }
        // Content of 200×100 in 400×400 bounds gets min(2, 4) = 2, giving a 400×200 box centered
        // horizontally. Its top is the bounds' top for TOP_AND_BOTTOM, or 100 lower for CENTER.
        float scale = Math.min(bounds.width() / contentWidth, bounds.height() / contentHeight);
        float width = contentWidth * scale;
        float height = contentHeight * scale;
        float left = bounds.left + (bounds.width() - width) / 2f;
        float top;
        switch (alignment) {
            case TOP_AND_BOTTOM:
                top = bounds.top;
                break;
            case CENTER:
                top = bounds.top + (bounds.height() - height) / 2f;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new RectF(left, top, left + width, top + height);
    }

    public static RectF centerOnTransform(RectF rect, BackgroundTransform transform, RectF bounds) {
        BackgroundTransform clamped = transform.clamped();
        float width = rect.width() * clamped.getScale();
        float height = rect.height() * clamped.getScale();
        float centerX = EditorHelpers.widthTimesPlus(bounds, clamped.getTranslationX(), rect.centerX());
        // With bounds 500 tall, a translationY of 0.1 moves the center 50 pixels down.
        float centerY = (bounds.height() * clamped.getTranslationY() + rect.centerY());
        return new RectF(
                centerX - width / 2f,
                centerY - height / 2f,
                centerX + width / 2f,
                centerY + height / 2f
        );
    }

}
