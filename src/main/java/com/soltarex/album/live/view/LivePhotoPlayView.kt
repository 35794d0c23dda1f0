/*
 * Shows a live photo as a cover image with a SurfaceView video laid over it, plays the clip on a
 * short tap, and stops it on completion, surface loss, touch cancel or when playback is disabled.
 * Touches are split by pointer count: one finger drives tap timing, long-press timing and panning
 * through moveView, while two fingers run a scale-gesture pass over the LivePhotoZoomHelper state
 * that calls back into onScaleChanged, onZoomReset and canZoom. Scale and pan are applied to cover
 * and video together so the two stay aligned, using baseScale, the pinch pivot and the
 * translations captured when the gesture starts. play() needs a player from initPlayer() and a
 * non-null videoFile; it sets the data source and prepares, then attaches the surface and starts
 * only if the surface exists. When the player reports prepared, the video is made visible 150 ms
 * later and the window colour mode follows whether cachedBitmap carries a gainmap.
 */
package com.soltarex.album.live.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.soltarex.album.R
import com.soltarex.album.api.data.FileCompat
import com.soltarex.album.live.player.LivePhotoRedPlayerImpl
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.ScreenUtils
import config.ConfigStore
import app.media.ImageSize
import app.device.MediaHelper
import app.config2.ToggleOptions
import bus.EventBus
import livephoto2.LivePhotoBean
import app.livephoto.LivePhotoMediaPlayer
import app.livephoto.LivePhotoPlayer
import app.livephoto.LivePhotoPlayerCallback
import app.livephoto5.LivePhotoDecoder
import log.Logger2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Arrays

class LivePhotoPlayView : FrameLayout {

    /**
     * Picks the LivePhotoPlayer that initPlayer builds and the branch setPlayerDataSource takes: a
     * file descriptor with start and end offsets for MEDIA_PLAYER, a path for RED_PLAYER.
     */
    enum class PlayerType {
        MEDIA_PLAYER,
        RED_PLAYER
    }

    /**
     * With attachToRoot true, inflate returns the root it attached to, so this holds this layout
     * itself; initView finds the cover and video views inside it.
     */
    @JvmField val rootView: View
    /**
     * Runs the long-press timer on the main thread; postDelayed and removeCallbacks must use this
     * same handler for the cancel to take effect.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Read once at construction from the config store, with true as the default when no value is
     * stored.
     */
    val coverBackup: Boolean = ConfigStore.manager.getNonNullValue("andr_live_cover_backup", BooleanTypeToken().type, true)
    /**
     * initPlayer attaches this callback to each player it creates.
     */
    private val playerListener: LivePhotoPlayerCallback = object : LivePhotoPlayerCallback {
        override fun onPrepared() {
            Logger2.info(TAG, "onPrepared called")
            val hideRunnable = Runnable {
                videoView?.visibility = View.VISIBLE
                setWindowColorMode(cachedBitmap)
            }
            // The reveal runnable is kept here, and stopPlayback clears this reference when its
            // video animation ends.
            pendingRunnable = hideRunnable
            coverView.postDelayed(hideRunnable, 150)
        }

        override fun onComplete() {
            Logger2.debug(TAG, "play video complete")
            // Stopping also resets the player and brings the cover back to full opacity, so a
            // finished clip ends on the still image.
            stopPlayback()
        }

        override fun onError() {}
    }

    /**
     * Both initPlayer and setPlayerDataSource read this, so it must hold the same value across the
     * two calls or the data source goes down the wrong branch.
     */
    var playerType: PlayerType = PlayerType.MEDIA_PLAYER
    /**
     * Assigned in initView, which the constructor calls, so it is set before any other method can
     * run.
     */
    lateinit var coverView: ImageView
    /**
     * May stay null if the layout has no videoView; setVideoViewFallback retries the lookup on
     * another root.
     */
    @JvmField var videoView: SurfaceView? = null
    var player: LivePhotoPlayer? = null
    /**
     * Only calculateImageSize reads this; while it is null that method returns the -1 by -1
     * sentinel size.
     */
    internal var mDataSource: LivePhotoDecoder? = null
    var videoInfo: LivePhotoBean? = null
    /**
     * Passed to setWindowColorMode when the video is revealed, so the HDR decision follows this
     * bitmap rather than the cover drawable.
     */
    var cachedBitmap: Bitmap? = null
    /**
     * play() does nothing while this is null; calculateImageSize also reads its EXIF orientation.
     */
    var videoFile: FileCompat? = null
    private var gestureDetector: LivePhotoZoomHelper? = null
    /**
     * Only the RED_PLAYER branch passes this on; the media player path takes a descriptor and has
     * no decoder switch.
     */
    var useSoftDecoder: Boolean = true
    var mute: Boolean = false
    internal var pendingRunnable: Runnable? = null
    /**
     * The cover scale captured at ACTION_DOWN; pinch factors from the zoom helper multiply it, so
     * a second pinch continues from the first one's result.
     */
    private var baseScale = 1f
    /**
     * Set true once two pointers are seen and cleared on the next single-finger ACTION_DOWN; while
     * true, a pan that reaches an edge is not handed to the parent.
     */
    private var multiTouch = false
    /**
     * How far, in pixels, the finger may move from the down point before the gesture counts as a
     * drag.
     */
    private val touchSlop = ViewConfiguration.getTouchSlop()
    /**
     * A press released within 300 ms without a drag counts as a tap.
     */
    private val tapTimeout = 300L
    /**
     * Posted 400 ms after ACTION_DOWN; once it runs, drag detection is skipped for the rest of
     * that press.
     */
    private val longPressRunnable = Runnable { isLongPressed = true }
    private var tapDownTime = 0L
    private var tapUpTime = 0L
    private var mIsDragDetected = false
    var sourceType = "album_preview"
    var livePlayEnabled = true
    /**
     * 1 after surfaceCreated, 2 after surfaceDestroyed. It starts at 2, so play() will not attach
     * or start the player before the surface exists.
     */
    private var surfaceState = 2
    var isLongPressed = false
    /**
     * Raw screen coordinates measure drag distance against touchSlop, while lastX and lastY are
     * view-local and give the per-move pan deltas.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Invoked only for taps when sourceType is POST_PREVIEW.
     */
    var onTapListener: (() -> Unit)? = null
    constructor(context: Context): this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    /**
     * Every constructor ends here, so inflation and initView run exactly once per instance
     * whichever constructor the framework uses.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        rootView = LayoutInflater.from(context).inflate(R.layout.capa_layout_livephoto_view, this, true)
        initView(rootView)
    }

    /**
     * Sizes cover and video to the largest box with the bitmap's aspect ratio that fits the
     * cover's current size. Example: cover 1080x1920 (ratio 0.5625) and bitmap 3000x4000 (0.75,
     * wider) gives resetViewSize(1080, 4000*1080/3000) = 1080x1440; a narrower bitmap is fitted to
     * the full height instead. Any exception, such as a missing drawable, is printed and the sizes
     * stay as they were.
     */
    private fun fitViewSizeToCover() {
        try {
            val width = coverView.width
            val height = coverView.height
            val ratio = width.toFloat() / height
            val bitmap = coverView.drawable.toBitmap()
            setWindowColorMode(bitmap)
            val bitmapWidth = bitmap.width
            val bitmapHeight = bitmap.height
            Logger2.info(TAG, "setDataSource, bitmapWidth is $bitmapWidth, bitmapHeight is $bitmapHeight")
            if (bitmapWidth.toFloat() / bitmapHeight < ratio) {
                resetViewSize(bitmapWidth * height / bitmapHeight, height)
            } else {
                resetViewSize(width, bitmapHeight * width / bitmapWidth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing unless MediaHelper lists the device. It then changes the top activity's window,
     * which may not be the one hosting this view. HDR is chosen only on API 34 and above when the
     * bitmap has a gainmap; a null bitmap, an older API or no gainmap all fall back to the default
     * mode.
     */
    fun setWindowColorMode(bitmap: Bitmap?) {
        if (!MediaHelper.isOppoUhdrDevice()) {
            Logger2.info(TAG, "not in UHDR device list, return")
            return
        }
        Logger2.debug(TAG, "setWindowColorMode() called with: bitmap = $bitmap")
        val activity = XYUtilsCenter.getActivityLifecycle().getTopActivity()
        val window = activity?.window
        Logger2.info(TAG, "window is $window")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val isHdr = bitmap?.hasGainmap() == true
            if (isHdr) {
                window?.setColorMode(ActivityInfo.COLOR_MODE_HDR)
                Logger2.info(TAG, "setColorMode HDR")
                return
            }
        }
        window?.setColorMode(ActivityInfo.COLOR_MODE_DEFAULT)
        Logger2.info(TAG, "setColorMode default")
    }

    /**
     * Decodes only the bounds from mDataSource, swaps width and height when the EXIF orientation
     * of videoFile is a quarter turn, then scales the result to the screen width. Example:
     * 4000x3000 with ROTATE_90 becomes 3000x4000; on a 1080-wide screen the height is
     * 4000*1080/3000 = 1440, and since neither limit is exceeded the result is 1080x1440 at 90
     * degrees.
     */
    fun calculateImageSize(): ImageSize {
        val imageSize: ImageSize
        Logger2.debug(TAG, "calculateImageSize() called")
        val it: InputStream? = mDataSource?.openStream()
        if (it != null) {
            val shareDir = videoFile
            Logger2.debug("DecodeUtils", "getImageSize() called with: input = $it, processRotate = true")
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // use closes the data-source stream after the bounds decode, so the EXIF read below
            // needs its own stream from videoFile.
            it.use { input -> BitmapFactory.decodeStream(input, null, options) }
            val openInputStream = shareDir?.openInputStream()
            if (openInputStream == null) {
                // Without a videoFile stream, the rotation is taken as 0 and the raw decoded
                // bounds are used.
                imageSize = ImageSize(options.outWidth, options.outHeight, 0)
            } else {
                val readPictureDegree2: Int
                val exifInterface = openInputStream.use { input -> ExifInterface(input) }
                readPictureDegree2 = try {
                    val attributeInt = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // Flips and other values count as 0.
                    val rotationAngle = when (attributeInt) {
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270
                        else -> 0
                    }
                    Logger2.debug("DecodeUtils", "readPictureDegree() called with: exifInterface = $exifInterface, degree is $rotationAngle")
                    rotationAngle
                } catch (e: IOException) {
                    Logger2.error("DecodeUtils", "readPictureDegree meet throwable, e is $e")
                    0
                }
                Logger2.debug("DecodeUtils", "getImageSize called, rotationAngle is $readPictureDegree2")
                val rotationAngle = readPictureDegree2
                // Only 90 and 270 swap the axes; 180 keeps the same width and height.
                val isQuarterTurn = rotationAngle == 90 || rotationAngle == 270
                val rotatedWidth = if (isQuarterTurn) options.outHeight else options.outWidth
                val rotatedHeight = if (isQuarterTurn) options.outWidth else options.outHeight
                imageSize = ImageSize(rotatedWidth, rotatedHeight, rotationAngle)
            }
            var realWidth = ScreenUtils.getScreenWidth(context)
            var realHeight = imageSize.rotatedHeight * realWidth / imageSize.rotatedWidth
            // Past 1080 wide or 1920 tall, the size is rescaled to 960 wide at the same aspect
            // ratio. Example: a 1440-wide screen with a 3:4 image gives height 1920, so the height
            // becomes 1920*960/1440 = 1280 and the width 960.
            if (realWidth > 1080 || realHeight > 1920) {
                realHeight = realHeight * 960 / realWidth
                realWidth = 960
            }
            Logger2.debug(TAG, "calculateImageSize() called，realWidth is $realWidth, realHeight is $realHeight, rotation is ${imageSize.rotationAngle}")
            return ImageSize(realWidth, realHeight, imageSize.rotationAngle)
        }
        return ImageSize(-1, -1, 0)
    }

    /**
     * Each call builds a new player and drops the reference to the previous one without stopping
     * it. Until this runs, every player?. call elsewhere does nothing.
     */
    fun initPlayer() {
        Logger2.debug(TAG, "initPlayer() called， playerType is $playerType")
        player = when (playerType) {
            PlayerType.MEDIA_PLAYER -> LivePhotoMediaPlayer()
            PlayerType.RED_PLAYER -> LivePhotoRedPlayerImpl(context)
        }
        player?.setListener(playerListener)
    }

    /**
     * Binds the cover and video views, tracks the surface lifecycle in surfaceState, and builds
     * the zoom helper whose listener applies pinch scale to both views.
     */
    fun initView(rootView: View) {
        Logger2.info(TAG, "initView called")
        // The non-null assertion throws if the inflated layout has no coverView.
        coverView = rootView.findViewById<ImageView>(R.id.coverView)!!
        videoView = rootView.findViewById(R.id.videoView)
        Logger2.info(TAG, "videoView is $videoView")
        videoView?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                Logger2.debug(TAG, "surfaceCreated() called with: holder = $holder")
                surfaceState = 1
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                Logger2.debug(TAG, "surfaceChanged() called with: holder = $holder, format = $format, width = $width, height = $height")
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                Logger2.debug(TAG, "surfaceDestroyed() called with: holder = $holder")
                surfaceState = 2
                // A destroyed surface cannot show video, so playback stops and the cover returns.
                stopPlayback()
            }
        })

        gestureDetector = LivePhotoZoomHelper(rootView.context, object : LivePhotoZoomHelper.LivePhotoZoomListener {
            override fun onScaleChanged(zoomHelper: LivePhotoZoomHelper) {
                Logger2.debug("MyScale", " scale: ${zoomHelper.computeScale()} ")
                // The helper reports a factor relative to the start of the pinch; multiplying by
                // baseScale turns it into an absolute scale. Example: baseScale 2 and factor 0.4
                // give 0.8, which is then snapped to 1.
                val newScale = baseScale * zoomHelper.computeScale()

                // 缩放比例明显小于 1 时，回到 1
                val scaleReset = Math.abs(newScale - 1) > 0.01f
                val adjustedScale = if (scaleReset && newScale < 1) 1f else newScale


                // Only scales from 1 up to just below 10 are applied. A value less than 0.01 below
                // 1 is neither snapped nor applied, and 10 or more is ignored, so the view keeps
                // its previous scale.
                if (adjustedScale >= 1.0f && adjustedScale < 10f) {
                    applyScaleAroundPivot(coverView, pinchPivotX, pinchPivotY, adjustedScale)
                    videoView?.let { video ->
                        applyScaleAroundPivot(video, pinchPivotX, pinchPivotY, adjustedScale)
                    }
                }
                // Reports true only while the cover sits at exactly scale 1.
                if (coverView.scaleX == 1f) {
                    scaleListener?.invoke(true)
                } else {
                    scaleListener?.invoke(false)
                }
            }

            // Animates pan and scale back to zero and 1 over 200 ms, but only when the cover is
            // already at scale 1; a zoomed-in view keeps its pan when the pinch ends.
            override fun onZoomReset() {
                if (coverView.scaleX == 1f) {
                    val cover = coverView
                    // 为 coverView 创建平移动画
                    val translationXAnimator = PropertyValuesHolder.ofFloat("translationX", cover.translationX, 0f)
                    val translationYAnimator = PropertyValuesHolder.ofFloat("translationY", cover.translationY, 0f)
                    val scaleXAnimator = PropertyValuesHolder.ofFloat("scaleX", cover.scaleX, 1f)
                    val scaleYAnimator = PropertyValuesHolder.ofFloat("scaleY", cover.scaleY, 1f)

                    // 同时执行 coverView 的平移和缩放动画
                    val coverAnimatorSet = ObjectAnimator.ofPropertyValuesHolder(cover, translationXAnimator, translationYAnimator, scaleXAnimator, scaleYAnimator)
                    coverAnimatorSet.duration = 200  // 设置动画时长
                    coverAnimatorSet.interpolator = AccelerateDecelerateInterpolator()  // 设置插值器
                    coverAnimatorSet.start()  // 启动动画

                    val translationXAnimatorVideo = PropertyValuesHolder.ofFloat("translationX", videoView?.translationX ?: 0f, 0f)
                    // Apart from translationX, the video's start values come from the cover, which
                    // applyScaleAroundPivot and moveView change together with the video.
                    val translationYAnimatorVideo = PropertyValuesHolder.ofFloat("translationY", cover.translationY, 0f)
                    val scaleXAnimatorVideo = PropertyValuesHolder.ofFloat("scaleX", cover.scaleX, 1f)
                    val scaleYAnimatorVideo = PropertyValuesHolder.ofFloat("scaleY", cover.scaleY, 1f)

                    val videoAnimatorSet = ObjectAnimator.ofPropertyValuesHolder(videoView, translationXAnimatorVideo, translationYAnimatorVideo, scaleXAnimatorVideo, scaleYAnimatorVideo)
                    videoAnimatorSet.duration = 200  // 设置动画时长
                    videoAnimatorSet.interpolator = AccelerateDecelerateInterpolator()  // 设置插值器
                    videoAnimatorSet.start()  // 启动动画
                }
            }

            override fun canZoom(): Boolean {
                // Zoom cannot start while the clip is playing; a null player counts as not
                // playing.
                return player?.isPlaying() != true
            }
        })
    }



    // 首先，我们移动视图的时候，可以移动图片，但是不能把图片移出界
    // 其次，我们移动视图的时候，当移到图片处于边界的时候，可以进行翻页

    fun moveView(view: View, offsetX: Float, offsetY: Float): Boolean {
        val rootLocation = IntArray(2)
        view.getLocationOnScreen(rootLocation)

        val bounds = Rect()
        this.getGlobalVisibleRect(bounds)

        val left = rootLocation[0]
        val top = rootLocation[1]

        val right = left + (view.width * view.getScaleX())
        val bottom = top + (view.height * view.getScaleY())

        Logger2.debug("MyScale", "move location: ${Arrays.toString(rootLocation)}  bounds: $bounds" + "offsetX: $offsetX  offsetY: $offsetY left: $left right: $right top: $top bottom: $bottom")
        // 相比 bounds.right 还有多少距离
        if (offsetX < 0) { // 向左滑动
            if (right + offsetX >= bounds.right) {
                view.setTranslationX(view.getTranslationX() + offsetX)
            }
        } else { // 向右滑动
            if (left + offsetX <= bounds.left) {
                view.setTranslationX(view.getTranslationX() + offsetX)
            }
        }

        // 向上滑动
        // 相比 bounds.bottom 还有多少距离
        if (offsetY < 0) {
            if (bottom + offsetY >= bounds.bottom) {
                view.setTranslationY(view.getTranslationY() + offsetY)
            }
        } else { // 向下滑动
            // 相比 bounds.top 还有多少距离
            if (top + offsetY <= bounds.top) {
                view.setTranslationY(view.getTranslationY() + offsetY)
            }
        }


        // 检查是否已经移到边界
        val isAtLeftEdge = left <= bounds.left && left + offsetX > bounds.left
        val isAtRightEdge = right >= bounds.right && right + offsetX < bounds.right
        val isScrollingLeft = right < bounds.right && offsetX < 0
        val isScrollingRight = left > bounds.left && offsetX > 0

        // 如果已经到达边界或进一步滚动将超出边界，则不进行扭转
        return isAtLeftEdge || isAtRightEdge || isScrollingLeft || isScrollingRight
    }


    fun getScaleListener(): ((Boolean) -> Unit)? {
        return scaleListener;
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pointerCount = event.pointerCount
        if (pointerCount == 1) {
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    tapUpTime = System.currentTimeMillis()
                    handler.removeCallbacks(longPressRunnable)
                    isLongPressed = false
                    Logger2.debug(TAG, "MotionEvent.ACTION_UP invoke，enableLivePhotoOpt true， mIsDragDetected is $mIsDragDetected, cost is ${tapUpTime - tapDownTime}, tapTimeout is $tapTimeout")
                    // A tap needs no drag detected and a press under tapTimeout. Events with two
                    // pointers never reach this branch, so a pinch does not count as a tap.
                    if (!mIsDragDetected && tapUpTime - tapDownTime < tapTimeout) {
                        when (sourceType) {
                            ALBUM_PREVIEW -> {
                                // The posted event carries whether the player was already playing
                                // before this tap.
                                EventBus.post(ToggleOptions(player?.isPlaying() ?: false, false))
                                Logger2.debug(TAG, "handlePlayLivePhoto called, type is single_tab")
                                if (!livePlayEnabled) {
                                    Logger2.info(TAG, "can not play now, status is $livePlayEnabled, hasScale is ${coverView.scaleX != 1f}")
                                } else if (player?.isPlaying() == true) {
                                    Logger2.debug(TAG, "handlePlayLivePhoto called, playing now")
                                } else {
                                    play()
                                }
                            }
                            // Taps do nothing for this source type.
                            SLIDES_POST_PREVIEW -> {
                            }
                            POST_PREVIEW -> {
                                onTapListener?.invoke()
                            }
                        }
                    }
                    Logger2.debug(TAG, "set mIsDragDetected false")

                    mIsDragDetected = false
                    // The parent may intercept again once the finger lifts.
                    parent.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_DOWN -> {
                    tapDownTime = System.currentTimeMillis()
                    multiTouch = false
                    downRawX = event.rawX
                    downRawY = event.rawY
                    lastX = event.x
                    lastY = event.y

                    // Captured here so a following pinch multiplies from the scale the cover has
                    // now.
                    baseScale = coverView.scaleX
                    handler.postDelayed(longPressRunnable, 400)
                    // Blocks the parent from intercepting so this view gets the moves it needs for
                    // pan and drag detection.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val currentX = event.rawX
                    val currentY = event.rawY
                    // firstMove is set by the two-finger branch; after a pinch, the first
                    // single-finger move only records its position, so the delta is not measured
                    // from a stale point.
                    if (firstMove){
                        lastX = event.x
                        lastY = event.y
                        firstMove=false
                    }else {
                        val dx = event.x - lastX
                        val dy = event.y - lastY

                        lastX = event.x
                        lastY = event.y
                        // 滑动
                        if (moveView(coverView, dx, dy) and moveView(videoView!!, dx, dy)&&!multiTouch) {
                            parent.requestDisallowInterceptTouchEvent(false)
                            Logger2.info(TAG, "moveImpl true")
                            return false
                        }
                    }

                    // 判断是否为拖动
                    if (!isLongPressed) {
                        val slop = touchSlop.toFloat()
                        // Distance is measured from the down point, not per event, so slow
                        // movement still counts as a drag once it passes touchSlop in total.
                        if (Math.abs(currentX - downRawX) > slop || Math.abs(currentY - downRawY) > slop) {
                            handler.removeCallbacks(longPressRunnable)
                            isLongPressed = false
                            mIsDragDetected = true

                            Logger2.info(TAG, "mIsDragDetected = true called ")
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    Logger2.debug(TAG, "MotionEvent.ACTION_CANCEL invoke")
                    handler.removeCallbacks(longPressRunnable)
                    isLongPressed = false
                    mIsDragDetected = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    Logger2.debug(TAG, "stop video by pointer up")
                    // A cancelled gesture also stops playback, unlike a normal lift.
                    stopPlayback()
                }
            }
        } else if (pointerCount == 2) {
            if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                // Subtracting the insets turns the finger midpoint from this view's coordinates
                // into the centred cover's. Example: a 2000-tall view with a 1440-tall cover has
                // topInset 280, so a midpoint at y 1000 becomes pivot 720.
                this.pinchPivotX = (event.getX(0) + event.getX(1)) / 2f-leftInset
                this.pinchPivotY = (event.getY(0) + event.getY(1)) / 2f-topInset
                // Pan at pinch start; applyScaleAroundPivot adds its pivot correction to these
                // values instead of to the live translation.
                initTranslationX = coverView.translationX
                initTranslationY = coverView.translationY
            }
            firstMove = true
            multiTouch = true
            handler.removeCallbacks(longPressRunnable)
            isLongPressed = false
            val zoomHelper = gestureDetector
            if (zoomHelper != null) {
                // 双指缩放手势识别：计算焦点与跨度，并回调缩放开始、变化与结束
                val actionMasked = event.actionMasked
                if (zoomHelper.quickScaleEnabled) {
                    zoomHelper.gestureDetector.onTouchEvent(event)
                }
                val count = event.pointerCount
                val isStylusButtonDown = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
                // Anchored mode 2 lasts only while the stylus primary button is held; releasing it
                // ends the stream.
                val anchoredScaleCancelled = zoomHelper.anchoredScaleMode == 2 && !isStylusButtonDown
                val streamComplete = actionMasked == MotionEvent.ACTION_UP ||
                    actionMasked == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled
                val listener = zoomHelper.listener
                // An active zoom is ended through onZoomReset when the stream starts or finishes;
                // a finished stream returns at once without computing a span.
                if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
                    if (zoomHelper.inProgress) {
                        listener.onZoomReset()
                        zoomHelper.inProgress = false
                        zoomHelper.initialSpan = 0f
                        zoomHelper.anchoredScaleMode = 0
                    } else if (zoomHelper.isInDoubleTapMode() && streamComplete) {
                        zoomHelper.inProgress = false
                        zoomHelper.initialSpan = 0f
                        zoomHelper.anchoredScaleMode = 0
                    }
                    if (streamComplete) {
                        return true
                    }
                }
                if (!zoomHelper.inProgress && zoomHelper.stylusScaleEnabled && !zoomHelper.isInDoubleTapMode() &&
                    !streamComplete && isStylusButtonDown
                ) {
                    zoomHelper.anchoredScaleStartX = event.x
                    zoomHelper.anchoredScaleStartY = event.y
                    zoomHelper.anchoredScaleMode = 2
                    zoomHelper.initialSpan = 0f
                }
                // Any change in the set of pointers rebases the spans below, so adding or lifting
                // a finger does not show up as a jump in scale.
                val configChanged = actionMasked == MotionEvent.ACTION_DOWN ||
                    actionMasked == MotionEvent.ACTION_POINTER_UP ||
                    actionMasked == MotionEvent.ACTION_POINTER_DOWN || anchoredScaleCancelled
                val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
                // The pointer being lifted is left out of both focus and span, and the divisor
                // shrinks to match. Example: with two pointers and one lifting, the focus is the
                // other pointer and the span is 0.
                val skipIndex = if (pointerUp) event.actionIndex else -1
                val divisor = if (pointerUp) count - 1 else count
                val focusX: Float
                val focusY: Float
                if (zoomHelper.isInDoubleTapMode()) {
                    focusX = zoomHelper.anchoredScaleStartX
                    focusY = zoomHelper.anchoredScaleStartY
                    zoomHelper.eventAboveAnchor = event.y < focusY
                } else {
                    var sumX = 0f
                    var sumY = 0f
                    for (i in 0 until count) {
                        if (skipIndex != i) {
                            sumX = event.getX(i) + sumX
                            sumY = event.getY(i) + sumY
                        }
                    }
                    focusY = sumY / divisor
                    focusX = sumX / divisor
                }
                var devSumX = 0f
                var devSumY = 0f
                for (i in 0 until count) {
                    if (skipIndex != i) {
                        devSumX = Math.abs(event.getX(i) - focusX) + devSumX
                        devSumY = Math.abs(event.getY(i) - focusY) + devSumY
                    }
                }
                // Twice the mean distance from the focus on each axis, combined by hypot outside
                // anchored mode. Example: fingers at (100,100) and (300,100) give focus (200,100),
                // spanX 200, spanY 0, span 200.
                val spanX = devSumX / divisor * 2f
                var span = devSumY / divisor * 2f
                if (!zoomHelper.isInDoubleTapMode()) {
                    span = Math.hypot(spanX.toDouble(), span.toDouble()).toFloat()
                }
                val wasInProgress = zoomHelper.inProgress
                val minSpan = zoomHelper.minSpan
                // A span under minSpan or a pointer change ends the current zoom; initialSpan is
                // set so that restarting needs fresh movement beyond spanSlop.
                if (!zoomHelper.isInDoubleTapMode() && zoomHelper.inProgress && (span < minSpan || configChanged)) {
                    listener.onZoomReset()
                    zoomHelper.inProgress = false
                    zoomHelper.initialSpan = span
                }
                if (configChanged) {
                    zoomHelper.currentSpan = span
                    zoomHelper.previousSpan = span
                    zoomHelper.initialSpan = span
                }
                val spanSlop = zoomHelper.spanSlop
                val minSpanToStart = if (zoomHelper.isInDoubleTapMode()) spanSlop else minSpan
                // Starting needs a span of at least minSpanToStart, and either a zoom just ended
                // in this event or the span has moved past spanSlop from initialSpan; canZoom can
                // still refuse.
                if (!zoomHelper.inProgress && span >= minSpanToStart &&
                    (wasInProgress || Math.abs(span - zoomHelper.initialSpan) > spanSlop)
                ) {
                    zoomHelper.currentSpan = span
                    zoomHelper.previousSpan = span
                    zoomHelper.inProgress = listener.canZoom()
                }
                // Only move events report scale; while no zoom is active, previousSpan follows
                // currentSpan so a later start has no backlog.
                if (actionMasked == MotionEvent.ACTION_MOVE) {
                    zoomHelper.currentSpan = span
                    if (zoomHelper.inProgress) {
                        listener.onScaleChanged(zoomHelper)
                    } else {
                        zoomHelper.previousSpan = zoomHelper.currentSpan
                    }
                }
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger2.debug(TAG, "onAttachedToWindow called,")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger2.debug(TAG, "onDetachedFromWindow called")
    }

    /**
     * Told after each scale change whether the cover is back at scale 1.
     */
    private var scaleListener:  ((Boolean) -> Unit)? = null
    private var firstMove=false
    /**
     * Pinch midpoint in cover coordinates, set on ACTION_POINTER_DOWN and read by onScaleChanged.
     */
    private var pinchPivotX = 0f
    private var pinchPivotY = 0f
    private var initTranslationX=0f
    private var initTranslationY=0f

    fun setScaleListener(listener: ((Boolean) -> Unit)?) {
        scaleListener = listener
    }

    /**
     * Disabling stops playback unless the player reports it is not playing, so a null player also
     * leads to a stop. Enabling only allows later taps to play; it does not start anything.
     */
    fun setLivePhotoPlayStatus(canPlay: Boolean) {
        Logger2.debug(TAG, "setLivePhotoPlayStatus() called with: canPlay = $canPlay")
        livePlayEnabled = canPlay
        if (!canPlay) {
            Logger2.debug(TAG, "stop() called")
            if (player?.isPlaying() != false) {
                stopPlayback()
            }
        }
    }

    /**
     * Runs initView only while videoView is missing. That rebinds coverView, adds another surface
     * callback and replaces the zoom helper.
     */
    fun setVideoViewFallback(itemRootView: View) {
        if (videoView == null) {
            Logger2.info(TAG, "videoView is null , setVideoFallback called")
            initView(itemRootView)
        }
    }


    /**
     * Gives video and cover the same size. The insets that centre them inside this view are
     * updated only once this view has a measured size. Example: a 1080x2000 view with a 1080x1440
     * video gives leftInset 0 and topInset 280.
     */
    fun resetViewSize(videoWidth: Int, videoHeight: Int) {
        Logger2.debug(
            "LivePhotoPlayView",
            "resetViewSize() called with: width = $videoWidth, height = $videoHeight, videoView is $videoView"
        )
        videoView?.let { video ->
            val layoutParams = video.layoutParams as LayoutParams
            layoutParams.width = videoWidth
            layoutParams.height = videoHeight
            video.layoutParams = layoutParams
        }

        val coverLayoutParams = coverView.layoutParams as LayoutParams
        coverLayoutParams.width = videoWidth
        coverLayoutParams.height = videoHeight
        coverView.layoutParams = coverLayoutParams
        if (width != 0 && height != 0) {
            leftInset = (width - videoWidth) / 2
            topInset = (height - videoHeight) / 2
        }
    }
    private var leftInset=0
    private var topInset=0

    fun setPlayerDataSource(file: FileCompat, mute: Boolean) {
        when (playerType) {
            PlayerType.MEDIA_PLAYER -> {
                Logger2.info(TAG, "setPlayerDataSource, playerType is media_player")
                // Prefers the descriptor of the stream that FileCompat opens; otherwise opens the
                // path directly, and if that file is missing it returns, leaving the player
                // without a source.
                var inputStream = (file.openInputStream() as? FileInputStream) ?: run {
                    val realFile = File(file.path)
                    if (realFile.exists()) FileInputStream(realFile) else return
                }
                // On this manufacturer the stream is swapped for videoInfo's videoPath when that
                // file exists, and the first stream is closed.
                if (Build.MANUFACTURER.lowercase() == "vivo") {
                    val realPath = videoInfo?.videoPath
                    if (videoInfo != null && realPath != null && realPath.isNotEmpty()) {
                        val realFile = File(realPath)
                        if (realFile.exists()) {
                            inputStream.close()
                            inputStream = realFile.inputStream()
                        }
                    }
                }
                // With no videoInfo, the offset and size both default to 0. The player needs the
                // descriptor only during the call, so the stream is closed once the source is set.
                inputStream.use {
                    player?.setDataSourceFd(
                        it.fd,
                        videoInfo?.video?.start ?: 0L,
                        videoInfo?.video?.end ?: 0L
                    )
                }
            }

            PlayerType.RED_PLAYER -> {
                Logger2.info(TAG, "setPlayerDataSource, playerType is red_player")
                // Only this branch receives mute.
                player?.setDataSourcePath(context, file.path, useSoftDecoder, mute)
            }
        }
    }

    /**
     * Stops, resets and detaches the display, then brings the cover back to full opacity. The 250
     * ms animation changes no property; it only clears pendingRunnable when it ends, and it runs
     * only while the video is visible.
     */
    fun stopPlayback() {
        coverView.alpha = 1f
        coverView.visibility = VISIBLE
        Logger2.debug(TAG, "stop play live photo video")
        player?.stop()
        player?.reset()
        player?.setDisplay2(null)
        if (videoView?.visibility == VISIBLE) {
            videoView?.animate()?.setDuration(250)?.withEndAction {
                pendingRunnable = null
            }?.start()
        }
        // Posts a ToggleOptions event whose first value is false after every stop.
        EventBus.post(ToggleOptions(false, true))
    }




    /**
     * Scales the view and shifts it so the pivot point stays in place, relative to the pan and
     * baseScale captured at gesture start. Example: baseScale 1, newScale 2, width 1080 (centre
     * 540), initial translation 0 and pivotX 300 give translationX (1-2)*(300-540) = 240, and 540
     * + 2*(300-540) + 240 = 300 keeps the pivot fixed.
     */
    private fun applyScaleAroundPivot( targetView: View, pivotX: Float, pivotY: Float, newScale: Float) {
        val oldScale = targetView.scaleX
        // 避免重复计算
        if (Math.abs(newScale - oldScale) > 1e-6f) {

            val scaleRatio = newScale / baseScale // 总体缩放倍数

            // 计算缩放中心点相对于 view 中心点的偏移量
            val targetViewCenterX = targetView.width / 2.0f
            val targetViewCenterY = targetView.height / 2.0f
            val newPivotX=pivotX
            val newPivotY=pivotY

            // 计算 translationX 和 translationY 的调整值
            val translationX = (1 - scaleRatio) * (newPivotX - (targetViewCenterX+initTranslationX))
            val translationY = (1 - scaleRatio) * (newPivotY - (targetViewCenterY+initTranslationY))

            Logger2.debug("MyScale", "initTranslationX" +
                          initTranslationX  + " initTranslationY: " +
                          initTranslationY  + " newPivotX: " +
                          newPivotX + "newPivotY: " +
                          newPivotY + "   oldScaleX: " +
                          oldScale + "  mScaledRatio: " +
                          scaleRatio + "  translationX: " +
                          translationX + "  offsetY: " +
                          translationY
            )

            // 应用新的缩放比例和计算出的 translationX 和 translationY
            targetView.setScaleX(newScale)
            targetView.setScaleY(newScale)
            targetView.setTranslationX(initTranslationX+translationX)
            targetView.setTranslationY(initTranslationY+translationY)
        }
    }

    fun play() {
        Logger2.debug(TAG, "play() called with: position = -1")
        // A second tap while playing, or any tap while disabled, returns here.
        if ((player?.isPlaying() ?: false) || !livePlayEnabled) {
            return
        }
        Logger2.info(TAG, "playVideo called, toTime is -1, videoView is $videoView")
        videoFile?.let {file ->
            videoView?.visibility = View.VISIBLE
            // The source is set and the player prepared before the surface check, so with the
            // surface gone the player is left prepared but not started, and the video view already
            // visible.
            setPlayerDataSource(file, mute)
            player?.prepare()
            Logger2.debug(TAG, "playVideo surfaceState: $surfaceState")
            if (surfaceState == 2) {
                Logger2.error(TAG, "surfaceState is destroy, return")
                return
            }
            // The display is attached after prepare and before start; start only runs once a live
            // surface is set.
            player?.setDisplay2(videoView)
            Logger2.debug(TAG, "playVideo: toTime: -1")
            player?.start()
        }
    }
    companion object {
        private const val TAG: String = "LivePhotoPlayView"
        /**
         * sourceType values that onTouchEvent matches when deciding what a tap does.
         */
        private const val ALBUM_PREVIEW: String = "album_preview"
        private const val POST_PREVIEW: String = "post_preview"
        private const val SLIDES_POST_PREVIEW: String = "slides_post_preview"
    }

}
