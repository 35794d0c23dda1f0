/*
 * Composites an editor scene into one off-screen ARGB bitmap. renderBitmap sizes the output from
 * the photo and draws the photo into drawRect. It then adds the player card, the BACK cable layer,
 * the subject cutout, the strokes, the FRONT cable layer and the stickers in that order, so each
 * later layer covers the earlier ones. drawLayers and drawStickers are public and take the target
 * rect as a parameter. CoverDrawer.resources and StickerDrawer.assets are static fields set here
 * before drawing, so those drawers see the resources of the latest call.
 */
package com.soltarex.music.foundation;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.Size;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.soltarex.music.state.MusicState;

import app.cover.CoverDrawer;
import headphones.CurlRenderer;
import app.ascii.sticker.EditorHelpers;
import app.headphone.HeadphoneInstance;
import app.headphone.PlacedSticker;
import app.headphone.StickerLayer;
import app.sticker.MusicComboLibrary;
import app.sticker.MusicCompositeShapeSpec;
import app.sticker.MusicStickerCatalog;
import app.sticker.MusicStickerAsset;
import app.sticker.MusicStickerMotionFrame;
import app.sticker.StickerDrawer;
import app.render.stroke.StrokePainter;
import util.StringUtils;

import java.util.List;

/**
 * 离屏 {@link Canvas} 渲染：把照片、卡片、耳机线、画笔与贴纸合成为一张位图。
 */
public final class SceneRenderer {

    /**
     * 按图层画每只耳机的线；配对对象取同 pairId、不同 id 的另一只，没有则为 null。
     */
    public static void drawLayers(Canvas canvas, MusicState s, RectF display, StickerLayer layer) {
        // When several headphones share a pairId, the first other one in list order becomes the
        // partner. Intrinsics.areEqual treats two nulls as equal, so headphones whose pairId is
        // null also pair with each other.
        for (HeadphoneInstance h : s.headphones) {
            final HeadphoneInstance h0 = h;
            HeadphoneInstance partner = null;
            for (HeadphoneInstance other : s.headphones) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(other.pairId, h0.pairId) && !kotlin.jvm.internal.Intrinsics.areEqual(other.id, h0.id)) {
                    partner = other; break;
                }
            }
            // A matched pair reaches CurlRenderer twice, once with each headphone as h and the
            // other as partner.
            CurlRenderer.drawCurl(canvas, h, partner, display, layer);
        }
    }

    /**
     * 按照片原像素（最长边不超过 4096，等比）渲染一张位图并返回；
     * 无照片或尺寸为 0 时返回 null。{@code progressSec} 为动效进度，可为 null。
     */
    public static Bitmap renderBitmap(MusicState s, Resources resources, Float progressSec) {

        Bitmap photo = s.photo;
        // Without a photo there is nothing to size the output from, so no bitmap is produced.
        if (photo == null) return null;

        // 原像素，最长边夹到 4096，等比
        float w = photo.getWidth(), h = photo.getHeight();
        Size target;
        if (w > 0 && h > 0) {
            // Example: an 8192x4096 photo has major 8192 and factor 4096/8192 = 0.5, so target is
            // 4096x2048; a 3000x2000 photo keeps factor 1 and its own size.
            int major = Math.max(photo.getWidth(), photo.getHeight());
            float factor = 1f;
            if (major > 4096) factor = (float) 4096 / major;
            target = new Size((int) (w * factor), (int) (h * factor));
        } else target = new Size(0, 0);
        int outW = target.getWidth(), outH = target.getHeight();
        // This covers zero-sized photos, whose target is 0x0, and sides zeroed by truncation: a
        // 10000x1 photo scales its height to 0.4096, which truncates to 0.
        if (outW <= 0 || outH <= 0) return null;
        RectF outRect = new RectF(0, 0, outW, outH);
        // drawRect is where the photo lands in the output, and every later layer is positioned
        // against it rather than against outRect.
        RectF drawRect = StringUtils.fitInside(outRect, photo.getWidth(), photo.getHeight());

        RectF src = s.photoRect;
        // Example: a photoRect 1024 wide and a drawRect 4096 wide give scale 4. A non-positive
        // photoRect width falls back to 1, which avoids a division by zero.
        float scale = src.width() > 0 ? drawRect.width() / src.width() : 1f;
        // The card reads this remapped state. The cable layers and stickers read s plus drawRect
        // directly; the strokes read s under the same scale.
        MusicState mapped = MusicState.copy(s, null, null, drawRect, null, null, false,
                null, null, 0f, 0f, false, null, null, null, null, null, null, 0f, 0f, 0, null, false,
                false, null, false, null, null, false, null, null, null, null, null, 0, false, null, 0, 0f, 0,
                false, null, false, false, null, false, false, false, -5, 32767);
        Bitmap bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The photo is drawn first so that everything after paints over it; a null source rect
        // draws the whole photo.
        canvas.drawBitmap(photo, null, drawRect, EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
        if (s.hasPlayer) {
            // CoverDrawer reads this static field, so it must be set before drawCard.
            CoverDrawer.resources = resources;
            // 卡片只在实时模式且卡片动效开启时拿到进度
            Float cardProgress = (progressSec != null && s.isLiveModeOn && s.isPlayerAnimationOn)
                    ? progressSec : null;
            CoverDrawer.drawCard(canvas, mapped, resources, cardProgress);
        }
        // BACK is drawn before the cutout and FRONT after it, so BACK cables end up beneath the
        // cutout and FRONT cables above it.
        drawLayers(canvas, s, drawRect, StickerLayer.BACK);
        // The cutout is drawn only when it is both enabled and present, and it uses the same
        // drawRect as the photo.
        if (s.showCutout && s.subjectCutout != null) {
            canvas.drawBitmap(s.subjectCutout, null, drawRect,
                    EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true));
        }
        // The cable is drawn as the preview draws it, scaled to the output like the card.
        canvas.save();
        // Maps photoRect coordinates onto drawRect. With src.left 20 and scale 4, a stroke at x=20
        // lands at drawRect.left - 80 + 80 = drawRect.left.
        canvas.translate(drawRect.left - src.left * scale, drawRect.top - src.top * scale);
        canvas.scale(scale, scale);
        StrokePainter.drawStrokes(canvas, s);
        // restore undoes the translate and scale, so the FRONT layer and the stickers draw in
        // plain output pixels.
        canvas.restore();
        drawLayers(canvas, s, drawRect, StickerLayer.FRONT);
        drawStickers(canvas, s, drawRect, resources, progressSec);
        return bitmap;
    }

    /**
     * 贴纸：组件贴纸交给 StickerDrawer，其余按资源位图画，可着色、可带动效帧（导出与编辑器预览共用）。
     */
    public static void drawStickers(Canvas canvas, MusicState s, RectF drawRect, Resources resources, Float progressSec) {
        // Shared paint for untinted stickers; its alpha is changed for each sticker and put back
        // after each draw.
        Paint stickerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        SparseArray<Paint> tintPaints = new SparseArray<>();
        Object comboParsed;
        // The combo library is loaded from assets on every call. Any Throwable is wrapped in a
        // Kotlin Result.Failure and turned into null below, so a failed load drops only composite
        // stickers and the render goes on.
        try {
            Gson gson = MusicComboLibrary.gson;
            comboParsed = MusicComboLibrary.MusicComboLibraryLoader.load(resources.getAssets());
        } catch (Throwable t) {
            comboParsed = new kotlin.Result.Failure(t);
        }
        // 组件库加载失败时为 null
        MusicComboLibrary combos = (MusicComboLibrary) (!(comboParsed instanceof kotlin.Result.Failure) ? comboParsed : null);
        AssetManager assets = resources.getAssets();
        // StickerDrawer reads this static field, so it is set before any composite sticker is
        // drawn.
        StickerDrawer.assets = assets;
        // 传了进度、实时模式开且贴纸动效开时才播动效
        Float stickerFxProgress = (progressSec != null && s.isLiveModeOn && s.isStickerAnimationOn)
                ? progressSec : null;
        for (PlacedSticker sticker : s.stickers) {
            // transform.width and position are fractions of drawRect. Width 0.2 on a 1000-wide
            // drawRect gives sw 200, and aspectRatio 2 then gives sh 100.
            float sw = sticker.transform.width * drawRect.width();
            // Aspect ratios below 0.01 are clamped to 0.01, so a zero or negative ratio neither
            // divides by zero nor flips the box; ratio 0 with sw 200 gives sh 20000.
            float sh = sw / (sticker.transform.aspectRatio < 0.01f ? 0.01f
                    : sticker.transform.aspectRatio);
            float cx = EditorHelpers.widthTimesPlus(drawRect, sticker.transform.position.x, drawRect.left);
            // Example: position.y 0.5 with top 0 and height 800 puts the centre at 400.
            float cy = drawRect.height() * sticker.transform.position.y + drawRect.top;
            RectF dest = new RectF(cx - sw / 2f, cy - sh / 2f, cx + sw / 2f, cy + sh / 2f); // 旋转前的基准框
            // Composite stickers always end the iteration here, and one whose spec is missing or
            // whose library failed to load is not drawn at all.
            if (sticker.hasCompositeShape()) {
                // 组件贴纸：旋转包在组件绘制之外
                MusicCompositeShapeSpec spec = sticker.compositeShapeId != null && combos != null
                        ? (MusicCompositeShapeSpec) combos.byId.get(sticker.compositeShapeId) : null;
                if (spec != null) {
                    canvas.save();
                    canvas.rotate(sticker.transform.angleDegrees, dest.centerX(), dest.centerY());
                    // The animate flag follows stickerFxProgress, while the time passed is
                    // progressSec or 0 regardless of the live and animation switches.
                    StickerDrawer.drawStickers(canvas, sticker, spec, dest,
                            stickerFxProgress != null, progressSec != null ? progressSec : 0f);
                    canvas.restore();
                }
                continue;
            }
            List<MusicStickerAsset> catalogEntries = MusicStickerCatalog.stickers;
            // Each bitmap sticker is decoded from resources again on every call, and a sticker
            // whose decode yields null is skipped.
            Bitmap bmp = BitmapFactory.decodeResource(resources, MusicStickerCatalog.getDrawableRes(sticker.assetIndex));
            if (bmp == null) continue;
            // When effects are off, the fixed StringUtils.identityFrame is used instead of a frame
            // computed from progress.
            MusicStickerMotionFrame frame = stickerFxProgress != null
                    ? StringUtils.frameFor(sticker, stickerFxProgress, false)
                    : StringUtils.identityFrame;
            // Both sides scale by frame.widthScale, which keeps dest's aspect ratio. The box stays
            // centred on dest and then shifts by yOffset: height 100 with yOffsetRatio -0.1 moves
            // it up 10.
            float drawW = dest.width() * frame.widthScale;
            float drawH = dest.height() * frame.widthScale;
            float yOffset = dest.height() * frame.yOffsetRatio;
            RectF animatedDest = new RectF(
                    dest.centerX() - drawW / 2f, dest.centerY() - drawH / 2f + yOffset,
                    dest.centerX() + drawW / 2f, dest.centerY() + drawH / 2f + yOffset);
            // 贴纸着色：-1 表示不着色；着色画笔按颜色缓存
            Paint p = stickerPaint;
            // Tinted paints are cached by colour for this call only, so stickers sharing a colour
            // reuse one MULTIPLY filter; the cache is rebuilt on the next call.
            if (sticker.color != -1) {
                Paint tp = tintPaints.get(sticker.color);
                if (tp == null) {
                    tp = EditorHelpers.paintWithFilter(Paint.ANTI_ALIAS_FLAG, true);
                    tp.setColorFilter(new PorterDuffColorFilter(sticker.color,
                            PorterDuff.Mode.MULTIPLY));
                    tintPaints.put(sticker.color, tp);
                }
                p = tp;
            }
            // Alpha is put back after drawing because p may be the shared or cached paint that
            // later stickers use with a different frame alpha.
            int previousAlpha = p.getAlpha();
            p.setAlpha(frame.alpha);
            canvas.save();
            // The rotation adds the frame's animated rotation to the sticker's own angle and turns
            // about the animated box's centre.
            canvas.rotate(sticker.transform.angleDegrees + frame.rotationDegrees,
                    animatedDest.centerX(), animatedDest.centerY());
            canvas.drawBitmap(bmp, null, animatedDest, p);
            canvas.restore();
            p.setAlpha(previousAlpha);
        }
    }
}
