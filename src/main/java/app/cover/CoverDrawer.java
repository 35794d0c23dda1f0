/*
 * Draws a music card (a cover image, a template background, title and artist text, and lyrics for
 * vinyl styles) onto a Canvas, based on a MusicState. drawCard is the entry point. It uses
 * getCoverRect and getBoundsWithLyrics to place the card, opens one alpha layer, rotates it, and
 * hands off either to drawCustomBitmap or to drawTemplate. drawTemplate picks one of three layouts
 * (Apple-style card, pattern card, or PNG/SVG skin with an optional vinyl disc) and uses the
 * shared helpers for cover cropping, text fitting and colour parsing. Parsed SVGs and decoded
 * bitmaps are kept in two static LRU caches, which every caller guards by synchronizing on the
 * map. The static resources field must be set before drawing so that density lookups and resource
 * decodes work.
 */
package app.cover;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.ascii.sticker.EditorHelpers;
import app.headphone.HeadphoneSkin;
import app.headphone.MusicCardCoverSlot;
import app.headphone.MusicCardLayout;
import app.headphone.MusicCardTemplateSpec;
import app.headphone.MusicCardTextSlot;
import app.headphone.MusicStickerTransform;

import com.soltarex.music.state.MusicState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * 负责将封面和歌词绘制到 Canvas 上。
 */
public final class CoverDrawer {

    /** Application Resources，用于读取密度和解码资源图片 */
    public static Resources resources;

    // SVG 模板解析缓存
    public static final LinkedHashMap<String, SvgParser.ParsedSvg> svgCache = new LinkedHashMap<String, SvgParser.ParsedSvg>(8, 0.75f, true) {
        // Returns true once the access-ordered map holds more than 8 entries, so each put beyond
        // that drops the least recently read template.
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, SvgParser.ParsedSvg> eldest) {
            return size() > 8;
        }
    };
    // Bitmap 缓存（PNG/转换后的SVG）
    public static final LinkedHashMap<String, Bitmap> bitmapCache = new LinkedHashMap<String, Bitmap>(4, 0.75f, true) {
        // Same LRU rule with a limit of 4 bitmaps. Because access order is enabled, even a get
        // reorders the map, which is why every read in this class holds the map's lock.
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
            return size() > 4;
        }
    };

    /**
     * Returns the card rectangle, extended downward by the height of the lyric block when the
     * style is vinyl and the lyrics are not blank. It returns an empty RectF when no card can be
     * placed.
     */
    public static RectF getBoundsWithLyrics(MusicState state) {
        RectF baseRect = getCoverRect(state);
        if (baseRect == null) return new RectF();
        if (!state.getPlayerStyle().isVinyl() || kotlin.text.StringsKt.isBlank(state.getLyrics())) return baseRect;

        // Lyrics are trimmed before splitting, so leading or trailing newlines add no lines. The
        // same trim and split is used when drawing the lyrics, so the measured height matches the
        // drawn text.
        int lineCount = kotlin.text.StringsKt.split(kotlin.text.StringsKt.trim(state.getLyrics()).toString(), new String[]{"\n"}, false, 0).size();
        // Example with 3 lines, font size 14, spacing 4 and density 3: 3·14·3 = 126, plus 2·4·3 =
        // 24, plus a 48 px top gap, gives 198 px added below the card.
        float textHeight = lineCount * state.getLyricsFontSize() * getDensity() + (lineCount - 1) * state.getLyricsLineSpacing() * getDensity() + 16f * getDensity();
        return new RectF(baseRect.left, baseRect.top, baseRect.right, baseRect.bottom + textHeight);
    }

    /**
     * 将真实封面专辑居中裁剪填充到目标矩形
     */
    public static void drawBitmapCover(Canvas canvas, Bitmap bitmap, RectF destRect) {
        // Center-crops: the bitmap is scaled to cover destRect completely and is allowed to
        // overflow. Callers clip to the visible shape before calling.
        float bmpWidth = bitmap.getWidth();
        float bmpHeight = bitmap.getHeight();
        float destWidth = destRect.width();
        float destHeight = destRect.height();

        // Example: a 100×50 bitmap into an 80×80 rect gives max(0.8, 1.6) = 1.6. The bitmap is
        // drawn at 160×80, centred, so it spills 40 px past each side.
        float scale = Math.max(destWidth / bmpWidth, destHeight / bmpHeight);
        float drawWidth = bmpWidth * scale;
        float drawHeight = bmpHeight * scale;

        float left = destRect.centerX() - drawWidth / 2f;
        float top = destRect.centerY() - drawHeight / 2f;
        float right = destRect.centerX() + drawWidth / 2f;
        float bottom = destRect.centerY() + drawHeight / 2f;

        // A null source rect means the whole bitmap is scaled into the computed destination.
        canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), null);
    }

    /**
     * 在 Canvas 上按 state 绘制一张完整的音乐卡片（封面、模板与文字）。
     * 调用方需先对 canvas 套好期望的视图变换。
     */
    public static void drawCard(Canvas canvas, MusicState state, Resources res, Float livePlaybackPositionSeconds) {
        // Returns without drawing anything when there is no player or the photo rect is empty. The
        // caller's canvas state is left untouched in that case.
        RectF r = getCoverRect(state);
        if (r == null) return;
        RectF fullBounds = getBoundsWithLyrics(state);

        float cx = r.centerX();
        float cy = r.centerY();

        MusicStickerTransform transform = state.getPlayerTransform();
        float opacity = state.getPlayerOpacity();
        // Opacity is mapped to 0–255 and clamped, e.g. 0.5 → 127 and 1.3 → 255.
        int alpha = kotlin.ranges.RangesKt.coerceIn((int) (opacity * 255), 0, 255);

        // The axis-aligned size of the rotated bounds uses absolute sin and cos. For example, a
        // 100×200 box at 90° gives a 200×100 layer, so the layer never cuts off corners of the
        // rotated card.
        double angleRad = Math.toRadians(transform.getAngleDegrees());
        float cos = (float) Math.abs(Math.cos(angleRad));
        float sin = (float) Math.abs(Math.sin(angleRad));
        float screenBoundWidth = fullBounds.width() * cos + fullBounds.height() * sin;
        float screenBoundHeight = fullBounds.width() * sin + fullBounds.height() * cos;
        float boundsDx = fullBounds.centerX() - cx;
        float boundsDy = fullBounds.centerY() - cy;
        // The lyric block makes fullBounds' centre differ from the card centre. That offset is
        // rotated about (cx, cy) so the layer is centred where the rotated content actually lands.
        float boundsCx = cx + boundsDx * (float) Math.cos(angleRad) - boundsDy * (float) Math.sin(angleRad);
        float boundsCy = cy + boundsDx * (float) Math.sin(angleRad) + boundsDy * (float) Math.cos(angleRad);
        float saveLeft = boundsCx - screenBoundWidth / 2f;
        float saveTop = boundsCy - screenBoundHeight / 2f;
        float saveRight = boundsCx + screenBoundWidth / 2f;
        float saveBottom = boundsCy + screenBoundHeight / 2f;

        // Draws everything into one offscreen layer so the opacity applies to the composited card
        // once, instead of to each overlapping piece.
        canvas.saveLayerAlpha(new RectF(saveLeft, saveTop, saveRight, saveBottom), alpha);
        // The rotation is applied after the layer is opened, so the layer bounds stay in unrotated
        // canvas coordinates. The drawing calls that follow work in card-local, unrotated space.
        canvas.rotate(transform.getAngleDegrees(), cx, cy);

        // A custom bitmap replaces the template entirely, so no SVG is loaded in that case.
        if (state.getCustomPlayerBitmap() != null) {
            drawCustomBitmap(canvas, state, r);
        } else {
            SvgParser.ParsedSvg parsedSvg = null;
            if (state.getPlayerStyle().getAssetType() instanceof HeadphoneSkin.SvgSkin) {
                HeadphoneSkin.SvgSkin svgSkin = (HeadphoneSkin.SvgSkin) state.getPlayerStyle().getAssetType();
                String subPath = "player/" + svgSkin.getSubPath();
                // A load that throws leaves parsedSvg null, and that null is still stored. Later
                // calls then find the key and reuse null rather than retrying. drawTemplate treats
                // a null template as "no SVG background or slots".
                synchronized (svgCache) {
                    if (svgCache.containsKey(subPath)) {
                        parsedSvg = svgCache.get(subPath);
                    } else {
                        try {
                            parsedSvg = SvgParser.loadSvg(res.getAssets(), subPath);
                        } catch (Exception e) {
                            // ignore and fallback
                        }
                        // This lock is reentrant on the same map, so the re-check always sees the
                        // state left by the outer block. An entry already present wins over the
                        // freshly parsed one.
                        synchronized (svgCache) {
                            SvgParser.ParsedSvg existing = svgCache.get(subPath);
                            if (existing == null) {
                                svgCache.put(subPath, parsedSvg);
                            } else {
                                parsedSvg = existing;
                            }
                        }
                    }
                }
            }
            drawTemplate(canvas, state, r, parsedSvg, livePlaybackPositionSeconds);
        }
        // A single restore pops both the saveLayerAlpha and the rotation, because the rotate was
        // recorded inside that save.
        canvas.restore();
    }

    /**
     * The bitmap is stretched into r without cropping. getCoverRect derives r's height from this
     * bitmap's aspect ratio, so the image keeps its proportions.
     */
    private static void drawCustomBitmap(Canvas canvas, MusicState state, RectF r) {
        Bitmap customBitmap = state.getCustomPlayerBitmap();
        if (customBitmap == null) return;

        // 自定义贴纸只保留圆角，不绘制内层专辑封面或背景。
        float cornerRadius = 20f * getDensity();
        // The save and restore pair scopes the rounded clip (20 dp corners, e.g. 60 px at density
        // 3) to this single draw.
        canvas.save();
        android.graphics.Path path = new android.graphics.Path();
        path.addRoundRect(r, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW);
        canvas.clipPath(path);
        canvas.drawBitmap(customBitmap, null, r, null);
        canvas.restore();
    }

    /**
     * Checks styles in a fixed order. Apple-card and pattern-card layouts return early. Every
     * other style falls through to an optional vinyl disc, then the PNG or SVG background, then
     * either lyrics (vinyl) or SVG-slot cover and text. The disc is therefore painted before the
     * skin background, which lies on top of it.
     */
    public static void drawTemplate(Canvas canvas, MusicState state, RectF cardRect, SvgParser.ParsedSvg template, Float livePlaybackPositionSeconds) {
        if (state.getPlayerStyle().isAppleCardTemplate()) {
            MusicCardTemplateSpec spec = MusicCardTemplateSpec.TemplateFactory.forStyle(state.getPlayerStyle());
            if (spec == null) return;
            MusicCardLayout layout = MusicCardLayout.LayoutFactory.create(state.getPlayerStyle());
            if (layout == null) return;

            if (spec.getHasCardBackground()) {
                // The corner radius is a fraction of the card's shorter side, floored at 0 so a
                // negative ratio cannot produce a negative radius.
                float bgCornerRadius = Math.max(Math.min(cardRect.width(), cardRect.height()) * spec.getCardBackgroundCornerRatio(), 0f);
                Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                bgPaint.setColor(parseColorOr(Color.WHITE, spec.getCardBackgroundColorHex()));
                canvas.drawRoundRect(cardRect, bgCornerRadius, bgCornerRadius, bgPaint);
            }

            // Cover placement and rounding come from the layout object, while button, icon and
            // background sizes come from the spec. Both must be non-null for anything to be drawn.
            RectF coverRect = getCoverSlotRect(cardRect, layout.getCover());
            drawRoundedBackground(canvas, state, layout.getCover(), coverRect);

            // The button is a rect sized by width and height ratios and centred at fractional
            // coordinates of the card. For example, centerX 0.8 on a 500 px card puts its centre
            // 400 px from the left edge.
            float buttonWidth = cardRect.width() * spec.getButtonWidthRatio();
            float buttonHeight = cardRect.height() * spec.getButtonHeightRatio();
            float buttonCornerRadius = Math.max(Math.min(buttonWidth, buttonHeight) * spec.getButtonCornerRatio(), 0f);
            RectF buttonRect = new RectF(
                    cardRect.left + cardRect.width() * spec.getButtonCenterX() - buttonWidth / 2f,
                    cardRect.top + cardRect.height() * spec.getButtonCenterY() - buttonHeight / 2f,
                    cardRect.left + cardRect.width() * spec.getButtonCenterX() + buttonWidth / 2f,
                    cardRect.top + cardRect.height() * spec.getButtonCenterY() + buttonHeight / 2f
            );
            Paint buttonPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, parseColorOr(Color.BLACK, spec.getButtonColorHex()));
            // Opacity is clamped to 0..1 before scaling, so out-of-range spec values still give a
            // valid alpha.
            buttonPaint.setAlpha((int) (kotlin.ranges.RangesKt.coerceIn(spec.getButtonOpacity(), 0f, 1f) * 255));
            canvas.drawRoundRect(buttonRect, buttonCornerRadius, buttonCornerRadius, buttonPaint);

            // The icon box only defines where the music bars go; nothing is drawn for the box
            // itself.
            float iconWidth = cardRect.width() * spec.getIconWidthRatio();
            float iconHeight = cardRect.height() * spec.getIconHeightRatio();
            RectF iconRect = new RectF(
                    cardRect.left + cardRect.width() * spec.getIconCenterX() - iconWidth / 2f,
                    cardRect.top + cardRect.height() * spec.getIconCenterY() - iconHeight / 2f,
                    cardRect.left + cardRect.width() * spec.getIconCenterX() + iconWidth / 2f,
                    cardRect.top + cardRect.height() * spec.getIconCenterY() + iconHeight / 2f
            );

            // The bars and the scrolling text move only when a live position is supplied and both
            // the live mode and animation flags are on. Otherwise the position is treated as 0.0,
            // which freezes the bars in one fixed pose.
            boolean shouldAnimatePlayer = livePlaybackPositionSeconds != null
                    && state.isLiveModeOn()
                    && state.isPlayerAnimationOn();

            // 音乐条：三根柱子按播放进度做余弦起伏，中间一根与两侧反相。
            float[] audioAmplitudes = getMusicBarAmplitudes(shouldAnimatePlayer ? livePlaybackPositionSeconds : 0.0f);
            int barCount = audioAmplitudes.length;
            if (barCount > 0) {
                // Example for a 100 px wide icon with 3 bars: each bar is 24 px with 9 px gaps, so
                // the content is 90 px wide and starts 45 px left of the icon centre. All bars
                // stand on the icon's bottom edge.
                float barWidth = iconRect.width() * 0.24f;
                float barGap = iconRect.width() * 0.09f;
                float contentWidth = barCount * barWidth + (barCount - 1) * barGap;
                float left = iconRect.centerX() - contentWidth / 2f;
                float bottom = iconRect.bottom;
                Paint iconPaint = EditorHelpers.paintWithColor(Paint.ANTI_ALIAS_FLAG, Color.WHITE);
                float cornerRadius = barWidth * 0.5f;
                for (int index = 0; index < barCount; index++) {
                    // Bar height is the clamped amplitude times the icon height. With amplitudes
                    // between 0.55 and 1.0, bars range from 55 % to 100 % of the icon height.
                    float amplitude = kotlin.ranges.RangesKt.coerceIn(audioAmplitudes[index], 0f, 1f);
                    float barHeight = iconRect.height() * amplitude;
                    float left0 = left + index * (barWidth + barGap);
                    RectF barRect = new RectF(left0, bottom - barHeight, left0 + barWidth, bottom);
                    canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, iconPaint);
                }
            }

            // Empty fields fall back to fixed placeholder strings. The second text line shows the
            // artist alone, or "artist — album" when an album name exists.
            String title = state.getSongTitle().isEmpty() ? "Music" : state.getSongTitle();
            String artist = state.getArtistName().isEmpty() ? "Artista" : state.getArtistName();
            String album = state.getAlbumName().isEmpty() ? artist : artist + "  —  " + state.getAlbumName();

            // Both lines share the live position and animation flag, so they scroll in step when
            // they overflow their slots.
            drawFittedText(canvas, cardRect, layout.getTitle(), title, livePlaybackPositionSeconds, shouldAnimatePlayer);
            drawFittedText(canvas, cardRect, layout.getArtist(), album, livePlaybackPositionSeconds, shouldAnimatePlayer);
            return;
        }

        // Requires the style's asset to be a PatternCard and a layout to exist, otherwise nothing
        // is drawn for this style.
        if (state.getPlayerStyle().isPatternCard()) {
            HeadphoneSkin.PatternCard patternCard = state.getPlayerStyle().getAssetType() instanceof HeadphoneSkin.PatternCard
                    ? (HeadphoneSkin.PatternCard) state.getPlayerStyle().getAssetType() : null;
            if (patternCard == null) return;
            MusicCardLayout layout = MusicCardLayout.LayoutFactory.create(state.getPlayerStyle());
            if (layout == null) return;

            // Background and controls use separate cache keys derived from the style name, so each
            // pattern style occupies two of the four bitmap-cache slots.
            String cacheKey = "pattern_bg_" + state.getPlayerStyle().name();
            Bitmap backgroundBitmap = null;
            synchronized (bitmapCache) {
                if (bitmapCache.containsKey(cacheKey)) {
                    backgroundBitmap = bitmapCache.get(cacheKey);
                } else {
                    // Decoding uses the static resources field, not the res parameter. A failed
                    // decode returns null, which is not cached, so the decode is retried on the
                    // next draw.
                    backgroundBitmap = android.graphics.BitmapFactory.decodeResource(resources, patternCard.getPatternResId());
                    if (backgroundBitmap != null) {
                        synchronized (bitmapCache) {
                            Bitmap existing = bitmapCache.get(cacheKey);
                            if (existing == null) {
                                bitmapCache.put(cacheKey, backgroundBitmap);
                            } else {
                                backgroundBitmap = existing;
                            }
                        }
                    }
                }
            }

            // Without a background nothing else is drawn, including the controls, cover and text.
            if (backgroundBitmap == null) return;

            // 背景图按圆角裁剪后铺满卡片
            float cornerRadius = Math.min(cardRect.width(), cardRect.height()) * 0.08f;
            // The background is stretched to the card and clipped to corners of 8 % of the shorter
            // side.
            android.graphics.Path roundedRect = new android.graphics.Path();
            roundedRect.addRoundRect(cardRect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW);

            // Cover, progress track and text are drawn only if the controls bitmap loads. The
            // background alone is kept otherwise.
            canvas.save();
            canvas.clipPath(roundedRect);
            canvas.drawBitmap(backgroundBitmap, null, cardRect, null);
            canvas.restore();

            String controlsCacheKey = "pattern_ctl_" + state.getPlayerStyle().name();
            Bitmap controlBitmap = null;
            synchronized (bitmapCache) {
                if (bitmapCache.containsKey(controlsCacheKey)) {
                    controlBitmap = bitmapCache.get(controlsCacheKey);
                } else {
                    controlBitmap = android.graphics.BitmapFactory.decodeResource(resources, patternCard.getControlsResId());
                    if (controlBitmap != null) {
                        synchronized (bitmapCache) {
                            Bitmap existing = bitmapCache.get(controlsCacheKey);
                            if (existing == null) {
                                bitmapCache.put(controlsCacheKey, controlBitmap);
                            } else {
                                controlBitmap = existing;
                            }
                        }
                    }
                }
            }

            if (controlBitmap != null) {
                canvas.drawBitmap(controlBitmap, null, cardRect, null);

                // 进度条区域：整条用阴影色重绘控件图，前 35% 再用主题色重绘
                float baseX = insetX + widthFactor * 0f;
                float baseY = insetY + heightFactor * 0f;
                float baseWidth = insetX + widthFactor * 1f;
                float baseHeight = insetY + heightFactor * 1f;

                // The track spans the card fractions insetX to insetX + widthFactor horizontally
                // (0.15 to 0.84) and insetY to insetY + heightFactor vertically (0.601 to 0.66).
                float trackLeft = cardRect.left + cardRect.width() * baseX;
                float trackTop = cardRect.top + cardRect.height() * baseY;
                float trackRight = cardRect.left + cardRect.width() * baseWidth;
                float trackBottom = cardRect.top + cardRect.height() * baseHeight;

                RectF trackRect = new RectF(trackLeft, trackTop, trackRight, trackBottom);

                // The filled part is a fixed 35 % of the track from its left edge, e.g. 0.35 × 345
                // = 120.75 px on a 345 px track. It does not follow the playback position.
                float progressWidthFactor = 0.35f;
                float progressLeft = trackRect.left;
                float progressRight = trackRect.left + trackRect.width() * progressWidthFactor;
                RectF progressFillRect = new RectF(progressLeft, trackRect.top, progressRight, trackRect.bottom);

                String patternProgressShadowHex = state.getPlayerStyle().getPatternProgressShadowHex();
                // A null hex is replaced by black before parsing, so the shadow and tint always
                // resolve to a colour.
                int shadowColor = parseColorOr(Color.BLACK, patternProgressShadowHex == null ? "#000000" : patternProgressShadowHex);
                Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // SRC_IN recolours every opaque pixel of the controls bitmap to the shadow colour
                // while keeping its alpha. The control shapes are repainted in a flat colour.
                shadowPaint.setColorFilter(new PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN));
                canvas.save();
                canvas.clipRect(trackRect);
                // The bitmap is drawn into the full cardRect again so it lines up exactly with the
                // first draw. Only the clip limits it to the track.
                canvas.drawBitmap(controlBitmap, null, cardRect, shadowPaint);
                canvas.restore();

                String patternTintHex = state.getPlayerStyle().getPatternTintHex();
                int tintColor = parseColorOr(Color.BLACK, patternTintHex == null ? "#000000" : patternTintHex);
                Paint tintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                tintPaint.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                canvas.save();
                // The tint pass repeats the shadow pass with a narrower clip, so only the first 35
                // % of the track shows the tint colour.
                canvas.clipRect(progressFillRect);
                canvas.drawBitmap(controlBitmap, null, cardRect, tintPaint);
                canvas.restore();

                RectF coverSlotRect = getCoverSlotRect(cardRect, layout.getCover());
                drawRoundedBackground(canvas, state, layout.getCover(), coverSlotRect);

                String title = state.getSongTitle().isEmpty() ? "Music" : state.getSongTitle();
                String artist = state.getArtistName().isEmpty() ? "Artista" : state.getArtistName();
                String album = state.getAlbumName().isEmpty() ? artist : artist + "  —  " + state.getAlbumName();

                // Passing null and false turns off scrolling, so overflowing text here is always
                // truncated with an ellipsis.
                drawFittedText(canvas, cardRect, layout.getTitle(), title, null, false);
                drawFittedText(canvas, cardRect, layout.getArtist(), album, null, false);
            }
            return;
        }

        // 黑胶专属代码
        if (state.getPlayerStyle().isVinyl()) {
            // Each vinyl variant places a disc at fractional card coordinates with a diameter
            // given as a fraction of the shorter side. Only VINYL_1 is drawn as a ring with a
            // hole.
            VinylCoverDef def;
            switch (state.getPlayerStyle()) {
                case VINYL_1:
                    def = new VinylCoverDef(0.504f, 0.504f, 0.85f, true);
                    break;
                case VINYL_2:
                    def = new VinylCoverDef(0.455f, 0.5f, 0.66f, false);
                    break;
                case VINYL_3:
                    def = new VinylCoverDef(0.5f, 0.6f, 0.62f, false);
                    break;
                default:
                    def = new VinylCoverDef(0.5f, 0.5f, 0.55f, false);
                    break;
            }
            // For example, a 400×600 card with VINYL_2 gives a diameter of 0.66 × 400 = 264 px.
            float rSize = Math.min(cardRect.width(), cardRect.height()) * def.sizeRatio;
            // Non-finite or zero sizes skip the disc entirely rather than build an invalid path.
            if (!Float.isInfinite(rSize) && !Float.isNaN(rSize) && rSize > 0f) {
                float cx = cardRect.left + cardRect.width() * def.centerX;
                float cy = cardRect.top + cardRect.height() * def.centerY;
                if (!Float.isInfinite(cx) && !Float.isNaN(cx) && !Float.isInfinite(cy) && !Float.isNaN(cy)) {
                    RectF r = new RectF(cx - rSize / 2, cy - rSize / 2, cx + rSize / 2, cy + rSize / 2);

                    float rotation = 0f;
                    // The same three conditions as the Apple-card animation decide whether the
                    // disc spins.
                    boolean shouldAnimate = livePlaybackPositionSeconds != null
                            && state.isLiveModeOn()
                            && state.isPlayerAnimationOn();
                    if (shouldAnimate) {
                        float rotationPeriodSeconds = 6.0f;
                        float spin = livePlaybackPositionSeconds / rotationPeriodSeconds;
                        // One turn takes 6 s. At 9 s, spin = 1.5, its fractional part is 0.5, and
                        // the disc is rotated 180°.
                        rotation = (spin - (float) Math.floor(spin)) * 360f;
                    }
                    canvas.save();
                    if (rotation != 0f) canvas.rotate(rotation, cx, cy);

                    if (def.annulus) {
                        // 环形模式：封面按圆形裁剪后挖掉中心
                        Bitmap bitmap = state.getCoverImage();
                        if (bitmap != null) {
                            // The disc is drawn into its own layer so the CLEAR hole paint erases
                            // only the disc pixels, not the background already on the canvas.
                            canvas.saveLayer(r, null);
                            android.graphics.Path circle = new android.graphics.Path();
                            addCirclePath(circle, cx, cy, rSize / 2f);
                            canvas.clipPath(circle);
                            drawBitmapCover(canvas, bitmap, r);

                            // 反向挖洞：把中间透明化
                            canvas.drawCircle(cx, cy, (rSize / 2f) * holeRadiusRatio, getHolePaint());
                            // Restoring composites the layer: the disc now has a transparent
                            // centre of radius holeRadiusRatio × R, e.g. 0.3 × 132 = 39.6 px for a
                            // 264 px disc.
                            canvas.restore();
                        } else {
                            Paint darkPaint = CoverDrawer.darkPaint;
                            // With no cover image, a dark disc is drawn and the same hole is
                            // punched into it.
                            canvas.saveLayer(r, null);
                            canvas.drawCircle(cx, cy, rSize / 2f, darkPaint);
                            canvas.drawCircle(cx, cy, (rSize / 2f) * holeRadiusRatio, getHolePaint());
                            canvas.restore();
                        }
                    } else {
                        // 实心模式：整个圆盘都是封面
                        Bitmap bitmap = state.getCoverImage();
                        // The solid variant has no hole, so a plain save and clip is enough and no
                        // layer is needed.
                        if (bitmap != null) {
                            // 画封面前，先把容器裁切为一个圆形
                            canvas.save();
                            android.graphics.Path circle = new android.graphics.Path();
                            addCirclePath(circle, cx, cy, rSize / 2f);
                            canvas.clipPath(circle);

                            drawBitmapCover(canvas, bitmap, r);

                            canvas.restore();
                        } else {
                            Paint darkPaint = CoverDrawer.darkPaint;
                            // With no cover image, the whole disc is filled with the dark
                            // placeholder colour.
                            canvas.drawCircle(cx, cy, rSize / 2f, darkPaint);
                        }
                    }

                    // Undoes the spin rotation so the background and lyrics drawn afterwards are
                    // not rotated.
                    canvas.restore();
                }
            }
        }

        // Only PNG and SVG skins draw a background here. NoneSkin and PatternCard draw nothing,
        // and any other asset type throws NoWhenBranchMatchedException.
        HeadphoneSkin assetType = state.getPlayerStyle().getAssetType();
        // 加载并绘制模板背景
        if (assetType instanceof HeadphoneSkin.PngSkin) {
            // The style name alone is the key, the same form the SVG branch uses. One style
            // therefore maps to a single cached background either way.
            String cacheKey = state.getPlayerStyle().name();
            Bitmap bgBitmap = null;
            synchronized (bitmapCache) {
                if (bitmapCache.containsKey(cacheKey)) {
                    bgBitmap = bitmapCache.get(cacheKey);
                } else {
                    bgBitmap = android.graphics.BitmapFactory.decodeResource(resources, ((HeadphoneSkin.PngSkin) assetType).getResId());
                    if (bgBitmap != null) {
                        synchronized (bitmapCache) {
                            Bitmap existing = bitmapCache.get(cacheKey);
                            if (existing == null) {
                                bitmapCache.put(cacheKey, bgBitmap);
                            } else {
                                bgBitmap = existing;
                            }
                        }
                    }
                }
            }
            if (bgBitmap != null) {
                canvas.drawBitmap(bgBitmap, null, cardRect, null);
            }
        } else if (assetType instanceof HeadphoneSkin.SvgSkin) {
            // A null template (failed parse or non-SVG lookup) skips the background.
            if (template != null) {
                String cacheKey = state.getPlayerStyle().name();
                Bitmap bgBitmap = null;
                synchronized (bitmapCache) {
                    if (bitmapCache.containsKey(cacheKey)) {
                        bgBitmap = bitmapCache.get(cacheKey);
                    } else {
                        Bitmap baseBitmap;
                        // The SVG is rasterised 1200 px wide with its aspect kept, e.g. a 300×400
                        // SVG gives scale 4 and a 1200×1600 bitmap, which is then scaled into
                        // cardRect.
                        float svgScale = 1200f / template.svgWidth;
                        int baseWidth = 1200;
                        int baseHeight = (int) (template.svgHeight * svgScale);

                        com.caverock.androidsvg.SVG svg;
                        try {
                            svg = com.caverock.androidsvg.SVG.getFromString(template.bodySvgString);
                        } catch (com.caverock.androidsvg.SVGParseException e) {
                            // The checked SVGParseException is rethrown unchanged through
                            // sneakyThrow, so it escapes drawCard uncaught.
                            throw sneakyThrow(e);
                        }
                        baseBitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
                        Canvas baseCanvas = new Canvas(baseBitmap);
                        // Clears the new bitmap to fully transparent before rendering, so areas
                        // the SVG leaves unpainted stay see-through.
                        baseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        // Y is scaled by baseHeight / svgHeight rather than svgScale, which
                        // absorbs the rounding from the int cast of baseHeight.
                        baseCanvas.scale(svgScale, baseHeight / template.svgHeight);
                        svg.renderToCanvas(baseCanvas);

                        bgBitmap = baseBitmap;

                        synchronized (bitmapCache) {
                            Bitmap existing = bitmapCache.get(cacheKey);
                            if (existing == null) {
                                bitmapCache.put(cacheKey, bgBitmap);
                            } else {
                                bgBitmap = existing;
                            }
                        }
                    }
                }
                if (bgBitmap != null) {
                    canvas.drawBitmap(bgBitmap, null, cardRect, null);
                }
            }
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(assetType, HeadphoneSkin.NoneSkin.INSTANCE) && !(assetType instanceof HeadphoneSkin.PatternCard)) {
            // Reached only for an asset type outside the four handled above, i.e. a skin variant
            // this method does not know how to draw.
            throw new NoWhenBranchMatchedException();
        }

        // 黑胶在封面下方绘制歌词；其他样式按模板的封面槽绘制封面。
        if (state.getPlayerStyle().isVinyl()) {
            // Lyrics start 16 dp below the card bottom, the same gap getBoundsWithLyrics reserves
            // when it sizes the layer.
            String cleanLyrics = kotlin.text.StringsKt.trim(state.getLyrics()).toString();
            if (!cleanLyrics.isEmpty()) {
                // Lines are drawn centred, and each fades and shrinks with its distance from the
                // middle line.
                List<String> lines = kotlin.text.StringsKt.split(cleanLyrics, new String[]{"\n"}, false, 0);
                float fontSize = state.getLyricsFontSize() * getDensity();
                float lineSpacing = state.getLyricsLineSpacing() * getDensity();
                float startY = cardRect.bottom + 16f * getDensity();
                float cx = cardRect.centerX();

                // 中心行序号 (例如 5 行歌词，中心就是 2.0)
                float centerIndex = (lines.size() - 1) / 2.0f;

                // 逐行绘制，计算每行的透明度和缩放
                int index = 0;
                // distFromCenter is normalised to 0..1 by centerIndex. When there are 1 or 2
                // lines, the divisor is 1 to avoid dividing by zero, so 2 lines each get 0.5.
                for (String line : lines) {
                    // 靠近中心的行索引差越小
                    float distFromCenter = Math.abs(index - centerIndex) / (centerIndex >= 1 ? centerIndex : 1f);

                    // 透明度衰减：中心 255，越靠边越淡，最低 40
                    float alphaRatio = 1f - 0.7f * distFromCenter;
                    int finalAlpha = kotlin.ranges.RangesKt.coerceIn((int) (alphaRatio * 255), 40, 255);

                    // 缩放衰减：越靠边越小 (最多缩小 30%)
                    float scaleRatio = 1f - 0.3f * distFromCenter;
                    float textSize = fontSize * scaleRatio;

                    // Each line's baseline sits at index × (fontSize + lineSpacing) below startY,
                    // plus its own textSize. Line pitch therefore uses the full size even for
                    // shrunken lines.
                    Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    linePaint.setColor(state.getLyricsColor());
                    linePaint.setTextAlign(Paint.Align.CENTER);

                    linePaint.setAlpha(finalAlpha);
                    linePaint.setTextSize(textSize);

                    // 向下偏移 textSize，因为文字以基线定位
                    canvas.drawText(line, cx, (fontSize + lineSpacing) * index + startY + textSize, linePaint);
                    index++;
                }
            }
        } else {
            // The cover goes into the SVG's cover slot, converted from SVG units to card pixels.
            // Without a slot, no cover is drawn.
            if (template != null && template.coverSlot != null) {
                CoverSlot coverSlot = template.coverSlot;
                Bitmap coverImage = state.getCoverImage();

                // 计算缩放比例
                float scaleX = cardRect.width() / template.svgWidth;
                // X and Y scale independently, so the slot stretches with the card. The corner
                // radius follows only scaleX.
                float scaleY = cardRect.height() / template.svgHeight;

                RectF coverDestRect = new RectF(
                        cardRect.left + coverSlot.x * scaleX,
                        cardRect.top + coverSlot.y * scaleY,
                        cardRect.left + (coverSlot.x + coverSlot.width) * scaleX,
                        cardRect.top + (coverSlot.y + coverSlot.height) * scaleY
                );

                float cornerRadius = coverSlot.cornerRadiusPx * scaleX;

                if (coverImage != null) {
                    canvas.save();
                    android.graphics.Path roundedRect = new android.graphics.Path();
                    roundedRect.addRoundRect(coverDestRect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW);
                    canvas.clipPath(roundedRect);
                    drawBitmapCover(canvas, coverImage, coverDestRect);
                    canvas.restore();
                } else {
                    // Without a cover image, the slot is filled with darkPaint using the same
                    // rounded corners.
                    canvas.drawRoundRect(coverDestRect, cornerRadius, cornerRadius, darkPaint);
                }
            }
        }

        // Title and artist text come from the SVG's text slots. The x and y values are baseline
        // positions scaled like the cover, and font size scales with scaleY.
        if (!state.getPlayerStyle().isVinyl()) {
            if (template != null) {
                float scaleX = cardRect.width() / template.svgWidth;
                float scaleY = cardRect.height() / template.svgHeight;

                final String titleText = state.getSongTitle().isEmpty() ? "Music" : state.getSongTitle();
                if (template.titleSlot != null) {
                    Paint tp = template.titleSlot.createPaint();
                    tp.setTextSize(template.titleSlot.fontSize * scaleY);
                    canvas.drawText(titleText,
                            cardRect.left + template.titleSlot.x * scaleX,
                            cardRect.top + template.titleSlot.y * scaleY,
                            tp);
                }

                final String artistText = state.getArtistName().isEmpty() ? "Artista" : state.getArtistName();
                final String albumText = state.getAlbumName().isEmpty() ? "Album" : state.getAlbumName();
                // Unlike the card layouts, this line always joins both parts and uses "Album" when
                // the album name is empty.
                final String combinedArtist = artistText + " - " + albumText;

                if (template.artistSlot != null) {
                    Paint ap = template.artistSlot.createPaint();
                    ap.setTextSize(template.artistSlot.fontSize * scaleY);
                    canvas.drawText(combinedArtist,
                            cardRect.left + template.artistSlot.x * scaleX,
                            cardRect.top + template.artistSlot.y * scaleY,
                            ap);
                }
            }
        }
    }

    /**
     * A shared placeholder fill for missing cover images, used for both vinyl discs and SVG cover
     * slots.
     */
    public static final Paint darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG) {{
        setColor(Color.parseColor("#191B20"));
    }};

    /** 黑胶中间空心半径占外半径的比例 */
    public static final float holeRadiusRatio = 0.3f;

    /**
     * A paint whose CLEAR transfer mode zeroes every pixel it covers. It is built once on first
     * use and read through getHolePaint.
     */
    public static final kotlin.Lazy<Paint> holePaint = kotlin.LazyKt.lazy(() -> {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    });

    private static Paint getHolePaint() {
        return (Paint) holePaint.getValue();
    }

    public static void addCirclePath(android.graphics.Path path, float centerX, float centerY, float radius) {
        // Invalid centre or radius values, or a non-positive radius, leave the path unchanged. A
        // clip with that empty path then hides everything.
        if (Float.isInfinite(centerX) || Float.isNaN(centerX)
                || Float.isInfinite(centerY) || Float.isNaN(centerY)
                || Float.isInfinite(radius) || Float.isNaN(radius) || radius <= 0f) return;
        // Approximates a circle with four cubic Bézier quarter-arcs, using the standard
        // control-point factor 0.5522848. The arcs run clockwise from the top point.
        float handle = radius * 0.5522848f;
        path.moveTo(centerX, centerY - radius);
        path.cubicTo(centerX + handle, centerY - radius, centerX + radius, centerY - handle, centerX + radius, centerY);
        path.cubicTo(centerX + radius, centerY + handle, centerX + handle, centerY + radius, centerX, centerY + radius);
        path.cubicTo(centerX - handle, centerY + radius, centerX - radius, centerY + handle, centerX - radius, centerY);
        path.cubicTo(centerX - radius, centerY - handle, centerX - handle, centerY - radius, centerX, centerY - radius);
        path.close();
    }

    /**
     * Fractions of the card used to place the pattern-card progress track, giving the range
     * 0.15–0.84 horizontally and 0.601–0.66 vertically.
     */
    public static final float insetX = 0.15f;
    public static final float insetY = 0.601f;
    public static final float widthFactor = 0.69f;
    public static final float heightFactor = 0.059f;

    /** 黑胶封面配置 */
    public static final class VinylCoverDef {
        /**
         * centerX and centerY are fractions of the card, and sizeRatio is a fraction of its
         * shorter side. annulus selects the ring-with-hole drawing.
         */
        public final float centerX, centerY, sizeRatio;
        public final boolean annulus;

        public VinylCoverDef(float centerX, float centerY, float sizeRatio, boolean annulus) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.sizeRatio = sizeRatio;
            this.annulus = annulus;
        }

        /**
         * Value equality. Floats are compared with Float.compare, so NaN equals NaN and 0.0
         * differs from -0.0, which keeps equals consistent with hashCode.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VinylCoverDef)) {
                return false;
            }
            VinylCoverDef other = (VinylCoverDef) o;
            if (Float.compare(centerX, other.centerX) != 0) {
                return false;
            }
            if (Float.compare(centerY, other.centerY) != 0) {
                return false;
            }
            if (Float.compare(sizeRatio, other.sizeRatio) != 0) {
                return false;
            }
            return annulus == other.annulus;
        }

        @Override
        public final int hashCode() {
            // Combines the four fields with multiplier 31 in declaration order.
            int result = Float.hashCode(centerX) * 31;
            result = (result + Float.hashCode(centerY)) * 31;
            result = (result + Float.hashCode(sizeRatio)) * 31;
            return Boolean.hashCode(annulus) + result;
        }

        @Override
        public final String toString() {
            return "VinylCoverDef(centerX=" + centerX + ", centerY=" + centerY + ", sizeRatio=" + sizeRatio
                    + ", annulus=" + annulus + ")";
        }
    }

    /**
     * Lays out text in a slot given as card fractions. Width and height are fractions of the card
     * size, and font size is a fraction of the card height.
     */
    public static void drawFittedText(Canvas canvas, RectF cardRect, MusicCardTextSlot slot, String text, Float livePlaybackPositionSeconds, boolean shouldAnimatePlayer) {
        // Empty text draws nothing and skips the measurement work.
        if (text.isEmpty()) return;

        float baseX = cardRect.left + cardRect.width() * slot.getPositionX();
        float baseY = cardRect.top + cardRect.height() * slot.getPositionY();
        float w = cardRect.width() * slot.getWidth();
        float h = cardRect.height() * slot.getHeight();
        float fontSize = cardRect.height() * slot.getFontRatio();

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(parseColorOr(Color.WHITE, slot.getColorHex()));
        p.setTextSize(fontSize);
        p.setTypeface(slot.getBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        p.setTextAlign(Paint.Align.LEFT);

        // 垂直居中：按字体度量把文字放在盒子中间，再换算到基线
        Paint.FontMetrics fm = p.getFontMetrics();
        // ascent is negative, so subtracting it moves the baseline down. The glyph box of height
        // descent − ascent ends up centred in the slot height h.
        float by = baseY + (h - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        float textWidth = p.measureText(text);

        // Text scrolls only when animation is active and it is wider than the slot. Otherwise it
        // is left-aligned or centred and truncated if needed.
        if (shouldAnimatePlayer && livePlaybackPositionSeconds != null && textWidth > w) {
            // 滚动
            float scrollSpeed = 30f; // 像素/秒
            // Example: 300 px of text in a 200 px slot gives gap max(30, 24) = 30 and a 330 px
            // loop. At 30 px/s one loop lasts 11 s, so at 5.5 s the offset is −165 px.
            float gap = Math.max(w * 0.15f, 24f); // 间距
            float loopLength = textWidth + gap; // 循环总长

            // 计算X偏移量
            float offset = 0f;
            if (!(loopLength <= 0f)) {
                float loopSeconds = loopLength / scrollSpeed;
                if (!(loopSeconds <= 0f)) {
                    float cycle = livePlaybackPositionSeconds / loopSeconds;
                    float frac = cycle - (float) Math.floor(cycle);
                    offset = -frac * loopLength; // 向左移
                }
            }

            canvas.save();
            // Clips to the slot box so scrolled text is hidden outside it.
            canvas.clipRect(baseX, baseY, baseX + w, baseY + h);

            // 开启双排绘制
            float drawX = baseX + offset;
            // A second copy follows one gap after the first, so the slot stays filled while the
            // first copy scrolls out.
            float wrapDrawX = drawX + textWidth + gap;

            canvas.drawText(text, drawX, by, p);
            canvas.drawText(text, wrapDrawX, by, p);

            canvas.restore();
        } else {
            // 截断 逻辑
            String finalText = textWidth <= w ? text : fitText(text, w, p);

            float finalWidth = p.measureText(finalText);
            // With alignLeading the text starts at the slot's left edge. Otherwise it is centred
            // using its measured width after truncation.
            float drawX = slot.getAlignLeading() ? baseX : baseX + (w - finalWidth) / 2;
            canvas.drawText(finalText, drawX, by, p);
        }
    }

    /**
     * Drops characters from the end until the text plus "…" fits, so the result is always at most
     * maxWidth. If even one character does not fit, it returns only "…".
     */
    private static String fitText(String text, float maxWidth, Paint p) {
        if (maxWidth <= p.measureText("…")) return "…";
        // Removes one character per step and measures each candidate, so the cost grows with text
        // length.
        for (int end = text.length(); end > 0; end--) {
            String candidate = text.substring(0, end) + "…";
            if (p.measureText(candidate) <= maxWidth) return candidate;
        }
        return "…";
    }

    /**
     * The pattern repeats every 1 s. The outer bars follow a cosine and the middle bar follows its
     * opposite, all within 0.55..1.0.
     */
    private static float[] getMusicBarAmplitudes(float livePlaybackPositionSeconds) {
        float cycle = livePlaybackPositionSeconds / 1.0f;
        float wave = (float) Math.cos((cycle - (float) Math.floor(cycle)) * 2.0f * 3.1415927f);
        // At 0 s the wave is 1, so the outer bars are 1.0 and the middle bar 0.55. At 0.5 s the
        // wave is −1, so the values swap.
        float outer = (wave + 1.0f) * 0.45f / 2.0f + 0.55f;
        float middle = (-wave + 1.0f) * 0.45f / 2.0f + 0.55f;
        return new float[]{outer, middle, outer};
    }

    /**
     * Any parse failure returns the fallback, including a null hex, because the
     * NullPointerException from length() is caught too.
     */
    public static int parseColorOr(int fallback, String hex) {
        try {
            // A 9-character string is read as #RRGGBBAA, with alpha last. All other formats go to
            // Color.parseColor.
            if (hex.length() == 9) {
                return Color.argb(
                        Integer.parseInt(hex.substring(7, 9), 16),
                        Integer.parseInt(hex.substring(1, 3), 16),
                        Integer.parseInt(hex.substring(3, 5), 16),
                        Integer.parseInt(hex.substring(5, 7), 16)
                );
            }
            return Color.parseColor(hex);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Fills the cover rect with the center-cropped cover image, or with the slot's placeholder
     * colour when there is no image. Both use the same corner radius.
     */
    public static void drawRoundedBackground(Canvas canvas, MusicState state, MusicCardCoverSlot slot, RectF coverRect) {
        Bitmap coverImage = state.getCoverImage();
        // For example, a 200 px square slot with cornerRatio 0.1 gives 20 px corners.
        float cornerRadius = Math.max(Math.min(coverRect.width(), coverRect.height()) * slot.getCornerRatio(), 0f);
        if (coverImage != null) {
            canvas.save();
            android.graphics.Path roundedRect = new android.graphics.Path();
            roundedRect.addRoundRect(coverRect, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW);
            canvas.clipPath(roundedRect);
            drawBitmapCover(canvas, coverImage, coverRect);
            canvas.restore();
        } else {
            Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bgPaint.setColor(parseColorOr(Color.BLACK, slot.getPlaceholderHex()));
            canvas.drawRoundRect(coverRect, cornerRadius, cornerRadius, bgPaint);
        }
    }

    public static RectF getCoverSlotRect(RectF cardRect, MusicCardCoverSlot slot) {
        // The slot is always a square, sized from the card's shorter side and at least 1 px, even
        // for a zero ratio.
        float size = Math.max(Math.min(cardRect.width(), cardRect.height()) * slot.getSizeRatio(), 1f);
        float centerX = cardRect.left + cardRect.width() * slot.getCenterX();
        float centerY = cardRect.top + cardRect.height() * slot.getCenterY();
        return new RectF(
                centerX - size / 2f,
                centerY - size / 2f,
                centerX + size / 2f,
                centerY + size / 2f
        );
    }

    /**
     * 获取当前状态在屏幕视图中的精确矩形
     */
    public static RectF getCoverRect(MusicState state) {
        // Returns null when there is no player or the photo area is empty. Callers treat null as
        // "draw nothing".
        if (!state.getHasPlayer()) return null;
        RectF photoRect = state.getPhotoRect();
        if (photoRect.isEmpty()) return null;

        MusicStickerTransform transform = state.getPlayerTransform();
        // The card width is a fraction of the photo width. For example, a 1000 px photo with
        // transform width 0.4 gives 400 px, and a non-positive result yields null.
        float size = photoRect.width() * transform.getWidth();
        if (size <= 0f) return null;

        float finalWidth, finalHeight;
        Bitmap customBmp = state.getCustomPlayerBitmap();
        if (customBmp != null) {
            // A custom bitmap sets the aspect ratio. A 400 px wide card from a 2:1 bitmap is 200
            // px tall; otherwise the style's own aspect ratio applies.
            float aspect = (float) customBmp.getWidth() / customBmp.getHeight();
            finalWidth = size;
            finalHeight = size / aspect;
        } else {
            float aspect = state.getPlayerStyle().getAspectRatio();
            finalWidth = size;
            finalHeight = size / aspect;
        }

        // The transform position is the card centre as a fraction of the photo rect, so (0.5, 0.5)
        // centres the card on the photo.
        float cx = photoRect.left + transform.getPosition().x * photoRect.width();
        float cy = photoRect.top + transform.getPosition().y * photoRect.height();

        return new RectF(
                cx - finalWidth / 2,
                cy - finalHeight / 2,
                cx + finalWidth / 2,
                cy + finalHeight / 2
        );
    }

    /**
     * Falls back to a density of 3 when resources or their display metrics are not available.
     */
    public static float getDensity() {
        return resources != null && resources.getDisplayMetrics() != null
                ? resources.getDisplayMetrics().density
                : 3f;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so any Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
