/*
 * Paints one page of the knit editor onto a canvas: a template or photo, the placed materials,
 * freehand strokes and, for the fabric-background layout, a frame or lace border. drawPage is the
 * entry point. It either draws the template bitmap at the origin followed by materials and
 * strokes, or hands off to drawDesign. drawDesign sizes everything to a square page and draws back
 * to front, so later layers cover earlier ones. Both send each material through drawElement, which
 * draws a rendered bitmap or, failing that, a text symbol. The paints and scratch rectangles are
 * fields reused by every call.
 */
package app.knit.layout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import knit.outline.OutlineGeometry;

import app.knit.ColorStyle;
import app.knit.KnitPlacedMaterial;

import app.collage.stroke.StrokeLayer;

import app.knit2.KnitEditorState;
import app.knit2.LaceBorder;
import app.knit2.LayoutMode;
import app.knit2.TemplateBorderStyle;


import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import knit.outline.KnitMaterialOutline;

import knit.texture.ThreadRenderer;

public final class PageRenderer {
    /**
     * Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG, so scaled bitmaps drawn with this paint
     * are smoothed; the other two bitmap paints use the same flags.
     */
    public final Paint bitmapPaint;
    public final Paint pieceBitmapPaint;
    public final Paint overlayPaint;
    public final Paint fillPaint;
    public final TextPaint textPaint;
    /**
     * Scratch rectangles overwritten at each use; a value set here only holds until the next draw
     * step reuses it.
     */
    public final Rect sourceRect;
    public final RectF targetRect;
    public final Rect scratchRect;
    /**
     * Reset before each use; it only holds the oval for the current elliptical clip.
     */
    public final Path clipPath;

    public PageRenderer() {
        this.bitmapPaint = new Paint(3);
        this.pieceBitmapPaint = new Paint(3);
        this.overlayPaint = new Paint(3);
        Paint fill = new Paint(1);
        fill.setStyle(Paint.Style.FILL);
        this.fillPaint = fill;
        TextPaint text = new TextPaint(1);
        text.setTextAlign(Paint.Align.CENTER);
        this.textPaint = text;
        this.sourceRect = new Rect();
        this.targetRect = new RectF();
        this.scratchRect = new Rect();
        this.clipPath = new Path();
    }

    public final void drawElement(Canvas canvas, float pageWidthPx,
                                  float pageHeightPx, KnitPlacedMaterial placed,
                                  ThreadRenderer renderer, Function1 getString, Function1 getColor, int symbolColor) {
        // A null result selects the text-symbol path below.
        Bitmap bitmap = renderer.render(placed);
        KnitMaterialOutline geom = OutlineGeometry.computeOutline(placed,
                pageWidthPx, pageHeightPx, bitmap);
        float rotationDeg = placed.rotationDegrees;
        RectF boundsPx = geom.bounds;
        float centerPxY = geom.centerY;
        float centerPxX = geom.centerX;
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            this.sourceRect.set(0, 0, bitmapWidth, bitmapHeight);
            // The target is centered on the origin, so translating to the element center and
            // rotating spins the bitmap about its own center while stretching it to the outline
            // bounds.
            this.targetRect.set(-boundsPx.width() / 2.0F, -boundsPx.height() / 2.0F,
                    boundsPx.width() / 2.0F, boundsPx.height() / 2.0F);
            canvas.save();
            canvas.translate(centerPxX, centerPxY);
            canvas.rotate(rotationDeg);
            canvas.drawBitmap(bitmap, this.sourceRect, this.targetRect, this.pieceBitmapPaint);
            canvas.restore();
            return;
        }
        // With neither a bitmap nor a symbol resource, nothing is drawn for this element.
        Integer symbolRes = placed.asset.getSymbolRes();
        if (symbolRes != null) {
            String symbol = (String) getString.invoke(symbolRes);
            // Glyph height tracks the element: bounds 100 px tall give a 90 px text size.
            this.textPaint.setTextSize(boundsPx.height() * 0.9F);
            ColorStyle colorStyle = placed.colorStyle;
            // A solid style overrides the caller's symbolColor with the resolved brush color. A
            // texture style or a null style keeps symbolColor, and any other subtype throws.
            if (colorStyle instanceof ColorStyle.SolidColorStyle) {
                symbolColor = ((Number) getColor.invoke(((ColorStyle.SolidColorStyle) colorStyle).brushColor)).intValue();
            } else if (!(colorStyle instanceof ColorStyle.TextureStyle) && colorStyle != null) {
                throw new NoWhenBranchMatchedException();
            }

            this.textPaint.setColor(symbolColor);
            // Baseline that centers the glyph vertically on the element's center.
            float baseline = -(this.textPaint.getFontMetrics().ascent + this.textPaint.getFontMetrics().descent) / 2.0F;
            canvas.save();
            canvas.translate(centerPxX, centerPxY);
            canvas.rotate(rotationDeg);
            canvas.drawText(symbol, 0.0F, baseline, this.textPaint);
            canvas.restore();
        }
    }

    /**
     * Draws the fabric-background layout: background texture, photo border,
     * the cropped photo (clipped to the lace aperture when a lace border is used),
     * placed materials, paint strokes and finally the lace border image.
     *
     * When [batchPaintLayer] is set, the paint layer draws all its strokes in one
     * call; otherwise each stroke is drawn on its own.
     */
    public final void drawDesign(Canvas canvas, KnitEditorState state, Bitmap templateBitmap, ThreadRenderer renderer, Function1 getString, Function1 getColor, int symbolColor, Function1 getBitmap, int photoFallbackColor, boolean batchPaintLayer) {
        int templateWidth = templateBitmap.getWidth();
        int templateHeight = templateBitmap.getHeight();
        // The page side is the larger template dimension, each clamped to at least 1; an 800x600
        // template gives an 800x800 square page.
        int pageSize = Math.max(templateWidth < 1 ? 1 : templateWidth, templateHeight < 1 ? 1 : templateHeight);
        // The fabric texture is stretched over the whole square page and is skipped if missing or
        // recycled.
        Bitmap backgroundTexture = (Bitmap) getBitmap.invoke(state.selectedFabricBackground.getDrawableRes());
        if (backgroundTexture != null && !backgroundTexture.isRecycled()) {
            this.scratchRect.set(0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
            float size = pageSize;
            this.targetRect.set(0.0F, 0.0F, size, size);
            canvas.drawBitmap(backgroundTexture, this.scratchRect, this.targetRect, this.overlayPaint);
        }

        RectF cropRect = state.fabricPhotoCropRect;
        PointF photoOffset = state.fabricPhotoOffset;
        RectF photoRect = OutlineGeometry.computeFrameRect(pageSize, pageSize, templateBitmap.getWidth(), templateBitmap.getHeight(), cropRect, photoOffset.x, photoOffset.y);
        Integer borderWidth = state.fabricPhotoBorderWidth;
        // Base frame thickness is 4% of the page side, scaled by borderWidth/5. On a 1000 px page,
        // 5 gives 40 px, 10 gives 80 px and 0 gives 0, which turns off the frame and the knit
        // border.
        float borderPx = Math.min(pageSize < 1 ? 1 : pageSize, pageSize < 1 ? 1 : pageSize) * 0.04F;
        if (borderWidth != null) {
            borderPx *= borderWidth.intValue() / 5.0F;
        }

        TemplateBorderStyle borderStyle = state.selectedFabricBorderStyle;
        LaceBorder laceBorder = state.selectedLaceBorderAsset;
        LaceBorderSpecs.Layout laceLayout = null;
        // The lace layout is only computed for the LACE style with known metrics and a non-empty
        // photo slot; otherwise laceLayout stays null and the photo is drawn unclipped into
        // photoRect.
        if (borderStyle == TemplateBorderStyle.LACE) {
            LaceBorderSpecs.Metrics metrics = LaceBorderSpecs.borderSpecs.get(laceBorder.getDrawableRes());
            if (metrics != null) {
                float photoW = photoRect.width();
                float photoH = photoRect.height();
                if (!(photoW <= 0.0F) && !(photoH <= 0.0F)) {
                    // Fit the aperture inside the photo slot, then place the lace image around it.
                    float apertureW = metrics.apertureWidth;
                    float apertureH = metrics.apertureHeight;
                    // The smaller ratio makes the whole aperture fit the slot, and the 0.01 floor
                    // keeps the scale positive. Example: border 1 metrics with a 543.5x331 slot at
                    // (100,100) give scale 0.5, an aperture equal to the slot, and image rect
                    // (3,-1,742,532).
                    float scale = Math.min(photoW / apertureW, photoH / apertureH);
                    if (scale < 0.01F) {
                        scale = 0.01F;
                    }

                    float scaledW = apertureW * scale;
                    float scaledH = apertureH * scale;
                    float centerX = photoRect.centerX();
                    float centerY = photoRect.centerY();
                    RectF apertureRect = new RectF(centerX - scaledW / 2.0F, centerY - scaledH / 2.0F, centerX + scaledW / 2.0F, centerY + scaledH / 2.0F);
                    float imgLeft = apertureRect.left - metrics.apertureLeft * scale;
                    float imgTop = apertureRect.top - metrics.apertureTop * scale;

                    RectF imageRect = new RectF(imgLeft, imgTop, imgLeft + metrics.assetWidth * scale, imgTop + metrics.assetHeight * scale);

                    laceLayout = new LaceBorderSpecs.Layout(imageRect, apertureRect, metrics.apertureShape);
                }
            }
        }

        // Branches follow the style's declaration order: ordinal 0 draws a white frame, ordinal 1
        // a knit border, and ordinal 2 nothing here.
        switch (borderStyle.ordinal()) {
            case 0:
                if (borderPx <= 0.0F) {
                    break;
                }

                // The frame is drawn before the photo, so only the borderPx
                // margin stays visible.
                this.fillPaint.setColor(Color.WHITE);
                canvas.drawRect(new RectF(photoRect.left - borderPx, photoRect.top - borderPx, photoRect.right + borderPx, photoRect.bottom + borderPx), this.fillPaint);
                break;
            case 1: {
                if (borderPx <= 0.0F) {
                    break;
                }

                // The knit style tiles the texture along the four photo edges; a missing or
                // recycled texture falls back to a solid rectangle in photoFallbackColor.
                Bitmap knitTexture = (Bitmap) getBitmap.invoke(state.fabricKnitBorderTextureId.getDrawableRes());
                if (knitTexture != null && !knitTexture.isRecycled()) {
                    if (!(borderPx <= 0.0F) && !knitTexture.isRecycled()) {
                        // Example: borderPx 40 gives tileHeight 16.8 and shadowOffset about 2.02,
                        // and a 64x32 texture keeps its 2:1 aspect, so tileWidth is 33.6. The 2 px
                        // and 1 px floors keep tiles visible on tiny pages.
                        float tileHeight = borderPx * 0.42F;
                        if (tileHeight < 2.0F) {
                            tileHeight = 2.0F;
                        }
                        float textureW = knitTexture.getWidth();
                        float textureH = knitTexture.getHeight();
                        float scaledTileWidth = textureW / (textureH < 1.0F ? 1.0F : textureH) * tileHeight;
                        float tileWidth = scaledTileWidth < 1.0F ? 1.0F : scaledTileWidth;
                        float shadowOffset = tileHeight * 0.12F;
                        // drawTiledEdge reads EdgeTiling.tmpRect as its source rectangle, so it
                        // must cover the whole texture before any edge is drawn.
                        EdgeTiling.tmpRect.set(0, 0, knitTexture.getWidth(), knitTexture.getHeight());
                        // Shadow tiles use alpha 51 of 255, about 20%.
                        EdgeTiling.tilePaint.setColor(Color.argb(51, 0, 0, 0));
                        float left = photoRect.left;
                        float top = photoRect.top;
                        float right = photoRect.right;
                        float bottom = photoRect.bottom;
                        // Edges run clockwise from the top-left corner, and each rotation turns
                        // the tile to follow its edge's direction.
                        EdgeTiling.drawTiledEdge(canvas, left, top, right, top, 0.0F, knitTexture, tileWidth, tileHeight, shadowOffset, this.bitmapPaint);
                        EdgeTiling.drawTiledEdge(canvas, right, top, right, bottom, 90.0F, knitTexture, tileWidth, tileHeight, shadowOffset, this.bitmapPaint);
                        EdgeTiling.drawTiledEdge(canvas, right, bottom, left, bottom, 180.0F, knitTexture, tileWidth, tileHeight, shadowOffset, this.bitmapPaint);
                        EdgeTiling.drawTiledEdge(canvas, left, bottom, left, top, 270.0F, knitTexture, tileWidth, tileHeight, shadowOffset, this.bitmapPaint);
                    }
                    break;
                }
                this.fillPaint.setColor(photoFallbackColor);
                canvas.drawRect(new RectF(photoRect.left - borderPx, photoRect.top - borderPx, photoRect.right + borderPx, photoRect.bottom + borderPx), this.fillPaint);
                break;
            }
            case 2:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        Rect srcRect;
        if (cropRect != null) {
            float bitmapW = (float) templateBitmap.getWidth();
            float bitmapH = (float) templateBitmap.getHeight();
            // cropRect holds fractions of the bitmap size; each edge is scaled and clamped into
            // the bitmap. Example: (0.25,0,0.75,1) on 800x600 gives (200,0,600,600).
            srcRect = new Rect(RangesKt.coerceIn((int) (cropRect.left * bitmapW), 0, templateBitmap.getWidth()), RangesKt.coerceIn((int) (cropRect.top * bitmapH), 0, templateBitmap.getHeight()), RangesKt.coerceIn((int) (cropRect.right * bitmapW), 0, templateBitmap.getWidth()), RangesKt.coerceIn((int) (cropRect.bottom * bitmapH), 0, templateBitmap.getHeight()));
            // An empty or inverted crop falls back to the full bitmap.
            if (srcRect.width() <= 0 || srcRect.height() <= 0) {
                srcRect.set(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
            }
        } else {
            srcRect = new Rect(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
        }

        RectF slotRect;
        if (laceLayout == null || (slotRect = laceLayout.apertureRect) == null) {
            slotRect = photoRect;
        }

        if (laceLayout != null) {
            // Center-crop the photo into the aperture.
            float srcW = (float) srcRect.width();
            float srcH = (float) srcRect.height();
            if (!(srcW <= 0.0F) && !(srcH <= 0.0F) && !(slotRect.width() <= 0.0F) && !(slotRect.height() <= 0.0F)) {
                // Cover scaling: the larger ratio fills the aperture and the clip below trims the
                // overflow. A 400x600 source in a 543.5x331 slot scales by about 1.36 to
                // 543.5x815, centered on the slot.
                float coverScale = Math.max(slotRect.width() / srcW, slotRect.height() / srcH);
                float centerX = slotRect.centerX();
                float centerY = slotRect.centerY();
                float halfW = srcW * coverScale / 2.0F;
                float halfH = srcH * coverScale / 2.0F;
                this.targetRect.set(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
            } else {
                this.targetRect.set(slotRect);
            }
        } else {
            // Without lace, the source is stretched into photoRect, so its aspect ratio is not
            // preserved.
            this.targetRect.set(slotRect);
        }

        LaceBorderSpecs.ApertureShape apertureShape;
        if (laceLayout != null) {
            apertureShape = laceLayout.apertureShape;
        } else {
            apertureShape = null;
        }
        boolean needsClip = apertureShape != null;

        // This save pairs with the restore after the photo, so the clip applies only to the photo
        // and not to the materials and strokes drawn later.
        if (needsClip) {
            canvas.save();
            if (apertureShape == LaceBorderSpecs.ApertureShape.ELLIPSE) {
                this.clipPath.reset();
                this.clipPath.addOval(slotRect, Path.Direction.CW);
                canvas.clipPath(this.clipPath);
            } else {
                canvas.clipRect(slotRect);
            }
        }

        // targetRect must not be reused between its set above and this draw; drawElement
        // overwrites it afterwards.
        canvas.drawBitmap(templateBitmap, srcRect, this.targetRect, this.bitmapPaint);
        if (needsClip) {
            canvas.restore();
        }

        float size = pageSize;
        for (KnitPlacedMaterial element : state.materials) {
            // Materials are laid out against the square page, not the template's own size.
            this.drawElement(canvas, size, size, element, renderer, getString, getColor, symbolColor);
        }

        StrokeLayer paintLayer = state.paintLayer;
        // Batching draws all strokes through StrokeLayer.drawStrokes; otherwise each stroke is
        // drawn by the static drawStroke in list order.
        if (batchPaintLayer) {
            if (paintLayer != null) {
                paintLayer.drawStrokes(canvas);
            }
        } else if (paintLayer != null) {
            for (StrokeLayer.Stroke stroke : paintLayer.strokes) {
                StrokeLayer.drawStroke(canvas, stroke);
            }
        }

        // The lace image is drawn last, so it sits above the photo, materials and strokes.
        if (laceLayout != null) {
            Bitmap laceImage = (Bitmap) getBitmap.invoke(laceBorder.getDrawableRes());
            if (laceImage != null && !laceImage.isRecycled()) {
                this.scratchRect.set(0, 0, laceImage.getWidth(), laceImage.getHeight());
                canvas.drawBitmap(laceImage, this.scratchRect, laceLayout.imageRect, this.overlayPaint);
            }
        }

    }

    /**
     * Draws a complete page. The fabric-background layout is drawn by [drawDesign]
     * with batched strokes; any other layout draws the template bitmap, the placed
     * materials and the paint layer.
     */
    public final void drawPage(Canvas canvas, KnitEditorState state, Bitmap templateBitmap, ThreadRenderer renderer, Function1 getString, Function1 getColor, int symbolColor, Function1 getBitmap, int photoFallbackColor) {
        // Fabric-background pages always batch their strokes.
        if (state.layoutMode == LayoutMode.FABRIC_BACKGROUND) {
            drawDesign(canvas, state, templateBitmap, renderer, getString, getColor, symbolColor, getBitmap, photoFallbackColor, true);
            return;
        }

        // Other layouts draw the template unscaled at the origin and place materials against its
        // actual width and height.
        canvas.drawBitmap(templateBitmap, 0.0F, 0.0F, this.bitmapPaint);

        for (KnitPlacedMaterial element : state.materials) {
            this.drawElement(canvas, templateBitmap.getWidth(), templateBitmap.getHeight(), element, renderer, getString, getColor, symbolColor);
        }

        StrokeLayer paintLayer = state.paintLayer;
        if (paintLayer != null) {
            paintLayer.drawStrokes(canvas);
        }

    }
}
