/*
 * Sizes a card view from the shadow drawable its delegate holds. updatePadding reads shadowSize,
 * cornerRadius and insetShadow from that drawable and works out a minimum width itself and a
 * minimum height through getMinHeight. It raises the card's minimums only when the new values are
 * larger, then sets internal padding to the drawable's padding plus the card's own padding.
 */
package app.cardview;

import android.graphics.Rect;
import android.graphics.RectF;

import com.lorvodex.widgets.cardview.XYCardView;

public final class ShadowLayerCardMeasurer {
    public final RectF boundsRect = new RectF();

    /**
     * Both casts throw ClassCastException unless the delegate is an XYCardView.CardViewDelegate
     * whose preferredBackground is an EyedropperClickListener.
     */
    public static EyedropperClickListener getShadowDrawable(PercentUtils delegate) {
        return (EyedropperClickListener) ((XYCardView.CardViewDelegate) delegate).preferredBackground;
    }

    public final float getMinHeight(PercentUtils delegate) {
        EyedropperClickListener drawable = getShadowDrawable(delegate);
        float shadowSize = drawable.shadowSize;
        float cornerRadius = drawable.cornerRadius;
        float insetShadow = drawable.insetShadow;
        // Height scales shadowSize by 1.5. For example, shadow 4, corner 8 and inset 1 give
        // content max(4, 3+9)*2 = 24, so the result is (6+1)*2+24 = 38.
        float content = Math.max(shadowSize, shadowSize * 1.5f / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        return (drawable.shadowSize * 1.5f + insetShadow) * 2.0f + content;
    }

    public final void updatePadding(PercentUtils delegate) {
        Rect shadowPadding = new Rect();
        getShadowDrawable(delegate).getPadding(shadowPadding);
        EyedropperClickListener drawable = getShadowDrawable(delegate);
        float shadowSize = drawable.shadowSize;
        float cornerRadius = drawable.cornerRadius;
        float insetShadow = drawable.insetShadow;
        // Width uses shadowSize unscaled, so the same inputs give max(4, 2+9)*2 = 22 and minWidth
        // = ceil(10+22) = 32.
        float content = Math.max(shadowSize, shadowSize / 2.0f + (cornerRadius + insetShadow)) * 2.0f;
        int minWidth = (int) Math.ceil((drawable.shadowSize + insetShadow) * 2.0f + content);
        int minHeight = (int) Math.ceil(getMinHeight(delegate));
        XYCardView cardView = ((XYCardView.CardViewDelegate) delegate).cardView;
        if (minWidth > cardView.minWidth) {
            XYCardView.setMinWidth(cardView, minWidth);
        }
        if (minHeight > cardView.minHeight) {
            XYCardView.setMinHeight(cardView, minHeight);
        }
        int left = shadowPadding.left;
        int top = shadowPadding.top;
        int right = shadowPadding.right;
        int bottom = shadowPadding.bottom;
        cardView.bounds.set(left, top, right, bottom);
        Rect rect = cardView.padding;
        XYCardView.setInternalPadding(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }
}
