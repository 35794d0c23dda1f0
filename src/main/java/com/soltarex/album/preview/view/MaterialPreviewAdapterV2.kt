/*
 * Feeds a RecyclerView of full-screen previews, one page per media item, using a still-image page
 * (or a Fresco-driven gif), a video page with a per-mille seek bar, or a live-photo page.
 * getItemViewType maps each item's mediaType to a layout, onCreateViewHolder inflates it, and
 * onBindViewHolder routes the holder to image decoding, video path resolution and player setup, or
 * live-photo loading. Image and gif work runs on the io scheduler and returns to the main thread,
 * and a view's tag decides whether a late result still applies. Live-photo holders subscribe to
 * the event bus on attach and unsubscribe on detach; video holders subscribe once, when created.
 */
package com.soltarex.album.preview.view

import android.app.Activity
import android.content.ContentUris
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui2.ViewAnimUtil

import bus.EventBus


import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.soltarex.album.R
import com.soltarex.album.api.data.Item
import com.soltarex.album.live.view.LivePhotoPlayView
import com.soltarex.album.preview.holder.LivePhotoItemHolder
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.meltezo.bitmap_utils.test.XYBitmapSubscriber
import com.lorvodex.library.videoedit.XavPlayerView
import com.lorvodex.library.videoedit.globalModel.RERunTime
import com.lorvodex.library.videoedit.media.XavAVFileInfo
import com.lorvodex.library.videoedit.utils.XavAVFileInfoUtil
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.DisplayUtils
import com.lorvodex.widgets.XYImageView

import util.DimensionUtils

import app.event.BoolFlagEvent
import app.event.BoolStateEvent
import app.event.BoolToggleEvent
import app.event.MaterialItemPlayEvent

import io.reactivex.schedulers.Schedulers

import app.imagecache.BitmapLruCache

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.callback.ActionLambda
import app.callback.PanelActionFunction
import app.ui2.ClickBinder
import app.callback.HolderRunnable
import app.callback.SwitchFunction0
import app.album.repo.DispatchFunction

import app.callback2.AdapterClickListener
import app.callback2.ActionDispatcher

import com.lorvodex.utils.core.ScreenUtils

import log.Logger2

import app.media3.MediaMetadata

import app.album.decode.LivePhotoViewHolderConfig
import app.album.decode.PreviewCallbackFunction
import app.album.decode.PreviewClickListener
import app.album.decode.VideoPreviewTouchListener

import skin.res.SkinResources

import kotlinx.coroutines.CoroutineScope
import app.callback.loadImageCoroutine

import material.select.SelectState

import transition.PreviewTransitions

import com.soltarex.album.api.data.FileCompat
import app.ui2.MediaTypes
import com.meltezo.bitmap_utils.XhsBitmapUtils

/**
 * items is read by position on every bind and count, and the adapter holds the list itself, so any
 * change to it needs the matching RecyclerView notify call to keep positions in step.
 */
class MaterialPreviewAdapterV2(
    val items: ArrayList<out Item>,
    val firstFrameCallback: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked with (true, true) when a video page is bound, when a video holder is created and
     * when a drag starts on a playing video; its Boolean result is not used anywhere in this
     * adapter.
     */
    var playStateListener: ((autoPause: Boolean, notifyFragment: Boolean) -> Boolean)? = null
    /**
     * Read when a video holder is created and when one is bound: it gates the flag and state event
     * subscriptions made in the holder's init and the progress-bar margin adjustment, so a change
     * reaches only holders created afterwards.
     */
    var eventObserverEnabled: Boolean = false
    var recyclerView: RecyclerView? = null
    /**
     * Set true after any live-photo bind; nothing in this adapter sets it back to false.
     */
    var livePhotoBound = false
    /**
     * findWindow reads this first and falls back to the tracker's top activity when it yields no
     * window.
     */
    val activity: Activity? = null
    // 控制GIF检测开关
    var gifDetectionEnabled: Boolean = true
    /**
     * Only the value "photo" changes behaviour: with it, items of mediaType 2 get the still-image
     * layout instead of the live-photo layout.
     */
    var mediaFilter: String = "all"
    /**
     * Scratch date shared by every video holder; updateTimeLabels overwrites its time before each
     * format call, so its value between calls means nothing.
     */
    val currentDate = Date()
    /**
     * Pinned to UTC so a millisecond count formats as elapsed minutes and seconds with no local
     * offset added; only minutes and seconds are printed, so 3,725,000 ms (1 h 2 min 5 s) shows as
     * 02:05.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Collects the event-bus subscriptions of every video holder in one adapter-wide container
     * rather than one per holder.
     */
    val disposables = CompositeDisposable()
    val livePhotoConfig = LivePhotoViewHolderConfig(true, 2)

    /**
     * Chooses between the gif path and the still path; still images go to
     * ImagePreviewHolder.bindFrame. With gifDetectionEnabled false, every item, gif or not, goes
     * through bindFrame. The cast requires an ImagePreviewHolder, and onBindViewHolder's fallback
     * branch also calls this.
     */
    fun bindImageHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isGif: Boolean
        val item = items[position]
        val imageHolder = holder as ImagePreviewHolder
        imageHolder.item = item
        if (gifDetectionEnabled) {
            // The mime type comes from the file path and is compared case-insensitively, so
            // IMAGE/GIF counts as a gif too.
            val mime = MediaTypes.getMimeType(item.filePath)
            isGif = mime != null && mime.equals("image/gif", ignoreCase = true)
        } else {
            isGif = false
        }
        val root = imageHolder.frame
        if (isGif) {
            // A PhotoView left in this recycled frame by an earlier still-image bind is removed,
            // so only the gif view remains.
            val photoView = findImageView(root, false)
            if (photoView != null) {
                root.removeView(photoView)
            }
            val gifTargetRef = Ref.ObjectRef<ImageView>()
            gifTargetRef.element = findImageView(root, true)
            // An existing drawee view from an earlier bind is reused, and one is created only when
            // the frame has none.
            if (gifTargetRef.element == null) {
                // A plain drawee view: the gif page does not zoom.
                val photoDraweeView = SimpleDraweeView(root.context)
                gifTargetRef.element = photoDraweeView
                photoDraweeView.setOnClickListener(PreviewClickListener(this, 1))
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                layoutParams.gravity = Gravity.CENTER
                root.addView(photoDraweeView, layoutParams)
            }
            // The tag records which file this view now shows; the consumer below compares it, so a
            // late result for a view already rebound to another file is dropped.
            gifTargetRef.element.tag = item.filePath
            // MediaStore uri of the item, if it has a MediaStore id
            val mediaId = item.id
            val filePath = item.filePath
            // Ids of zero or below have no MediaStore row, so no fallback uri is built; otherwise
            // the video or images collection is picked by the path's media type.
            val fallbackUri: Uri? = if (mediaId <= 0L) {
                null
            } else if (MediaTypes.isVideo(filePath)) {
                ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), mediaId)
            } else {
                ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId)
            }
            val widthRef = Ref.IntRef()
            widthRef.element = -1
            val heightRef = Ref.IntRef()
            heightRef.element = -1
            // heightRef gets the display width (the gif's width capped at the screen width) and
            // widthRef the height kept to the aspect ratio; true means the gif is small enough to
            // animate.
            val source = Observable.create<Boolean> { emitter ->
                val size = XhsBitmapUtils.getImageSize(item.filePath)
                // Example: a 400 by 300 gif on a 1080-pixel-wide screen gives heightRef min(1080,
                // 400) = 400 and widthRef 400 * 300 / 400 = 300; a zero width sets widthRef to 0
                // instead of dividing by zero.
                heightRef.element = Math.min(ScreenUtils.getScreenWidth(root.context), size.imageRotatedWidth)
                widthRef.element = if (size.imageRotatedWidth > 0) heightRef.element * size.imageRotatedHeight / size.imageRotatedWidth else 0
                // isValidImage is true only for large images, so the emitted value is true for
                // small ones: 400 * 300 * 4 = 480,000, far below the limit, so true is emitted.
                emitter.onNext(!isValidImage(size.imageRotatedWidth, size.imageRotatedHeight))
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // The subscription is tied to the context's lifecycle when the context is a
            // ScopeProvider; otherwise UNBOUND lets it run until the work completes.
            val scopeProvider = root.context as? ScopeProvider
            val proxy = source.`as`(AutoDispose.autoDisposable<Boolean>(scopeProvider ?: ScopeProvider.UNBOUND))
            // A gif still shown by the view is played through Fresco; one too large goes the still
            // image way.
            val resultConsumer = { small: Boolean ->
                val target = gifTargetRef.element
                if (target.tag == item.filePath) {
                    // Only a drawee view can take a Fresco controller, and handing over the old
                    // controller lets Fresco reuse it. The item's own uri is preferred and the
                    // MediaStore uri is used only when that is null.
                    if (small && target is SimpleDraweeView) {
                        target.controller = Fresco.newDraweeControllerBuilder().setOldController(target.controller)
                            .setUri(item.getFileCompat().getUsefulUri() ?: fallbackUri).setAutoPlayAnimations(true).build()
                    } else {
                        // A large gif, or a target that is not a drawee view, is shown as a still
                        // image; bindFrame removes the drawee view again and builds the PhotoView.
                        imageHolder.bindFrame(root, item)
                    }
                }
            }
            // Errors, including a failed size read, are only logged, and the view stays as it was.
            val errorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
            proxy.subscribe(Consumer { resultConsumer.invoke(it) }, Consumer { errorHandler.invoke(it) })
        } else {
            imageHolder.bindFrame(root, item)
        }
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Maps mediaType to a layout: 0 gives image (0), 1 gives video (1), 2 gives live photo (2)
     * unless mediaFilter is "photo", and any other value gives image. Example: mediaType 2 under
     * the "photo" filter returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        val mediaType: Int
        if (this.items[position].mediaType == 0) {
            mediaType = 0
        } else {
            if (this.items[position].mediaType == 1) {
                mediaType = 1
            } else {
                val filter = this.mediaFilter
                mediaType = if (this.items[position].mediaType == 2 && filter != "photo") 2 else 0
            }
        }
        return mediaType
    }

    /**
     * Branches on the holder's class rather than on the view type, so the path taken follows
     * whichever holder onCreateViewHolder made for this position. Timings are logged in
     * milliseconds per step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val startTime = System.currentTimeMillis()
        Logger2.debug(
            "MaterialPreviewAdapterV2",
            "onBindViewHolder() called with: holder = $holder, position = $position"
        )
        if (holder is ImagePreviewHolder) {
            bindImageHolder(holder, position)
        } else if (holder is VideoPreviewHolderV2) {
            val data = items[position]
            val videoHolder = holder
            val bindStart = SystemClock.elapsedRealtime()
            // The play button is shown again on every bind, since the drag and pause handlers fade
            // it out while a video plays and a recycled holder can still be in that state.
            ViewAnimUtil.fadeInDefault(videoHolder.playButton)
            playStateListener?.invoke(true, true)
            videoHolder.item = data
            val logTag = videoHolder.logTag
            Logger2.debug(logTag, "videoPlayBtn show cost is " + (SystemClock.elapsedRealtime() - bindStart))
            val pathStart = SystemClock.elapsedRealtime()
            val item = data as? Item
            val mediaId = data.id
            val filePath = data.filePath
            // Same MediaStore rule as the gif path: a positive id gives a content uri in the video
            // or images collection; anything else gives null and so an empty videoPath.
            val mediaUri: Uri? = if (mediaId <= 0L) {
                null
            } else if (MediaTypes.isVideo(filePath)) {
                ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), mediaId)
            } else {
                ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), mediaId)
            }
            var videoPath = mediaUri?.toString() ?: ""
            // Without a MediaStore uri, resolve a playable path from the item itself
            if (videoPath.isEmpty()) {
                if (item != null) {
                    val context = videoHolder.rootView.context
                    videoPath = item.path
                    val itemContentUri = item.getFileCompat().contentUri
                    if (videoPath.isEmpty()) {
                        videoPath = ""
                    } else {
                        var resolvedPath: String
                        try {
                            // The extension is the text after the last dot, lowercased; a path
                            // with no dot or ending in a dot has none. Example: clip.MP4 gives
                            // mp4, mime video/mp4, so isVideo is true.
                            val dotIndex = videoPath.lastIndexOf('.')
                            val extension = if (dotIndex >= 0 && dotIndex != videoPath.length - 1) {
                                videoPath.substring(dotIndex + 1).lowercase(Locale.US)
                            } else {
                                null
                            }
                            val mimeType = if (extension == null) {
                                null
                            } else {
                                val lowerExtension = extension.lowercase(Locale.US)
                                    android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
                            }
                            val isVideo = mimeType?.startsWith("video/") ?: false
                            // A non-video path is kept only when it decodes to a non-zero size;
                            // otherwise localPath becomes empty so the item's content uri can be
                            // tried instead.
                            val localPath = if (!isVideo) {
                                val size = XhsBitmapUtils.getImageSize(videoPath)
                                if (size.imageRotatedWidth == 0 || size.imageRotatedHeight == 0) "" else videoPath
                            } else {
                                videoPath
                            }
                            // The content uri replaces the local path only when the local path was
                            // rejected and the content uri decodes to a non-zero size. Since
                            // videoPath is non-empty here, a video path is never rejected and
                            // always keeps precedence.
                            resolvedPath = if (itemContentUri != null && itemContentUri.isNotEmpty()) {
                                if (localPath.isEmpty() && (isVideo || XhsBitmapUtils.getImageSize(
                                        itemContentUri
                                    ).let { it.imageRotatedWidth != 0 && it.imageRotatedHeight != 0 })
                                ) {
                                    itemContentUri
                                } else {
                                    localPath
                                }
                            } else {
                                localPath
                            }
                        } catch (e: Exception) {
                            Logger2.errorThrowable("FileCompat", e.localizedMessage ?: "", e)
                            resolvedPath = videoPath
                        }
                        // An empty result leaves videoPath at item.path.
                        if (resolvedPath.isNotEmpty()) {
                            videoPath = resolvedPath
                        }
                    }
                } else {
                    videoPath = data.filePath
                }
            }
            Logger2.debug(logTag, "get videoPath  cost is " + (SystemClock.elapsedRealtime() - pathStart))
            Logger2.debug(
                logTag,
                "loadResource called, videoPath is $videoPath, backupPath is ${data.filePath}"
            )
            val loadStart = SystemClock.elapsedRealtime()
            // data.filePath goes to the player as a secondary path next to the resolved one, and
            // the saved position is reset to 0 so a recycled player starts from the beginning.
            val backupPath = data.filePath
            val playView = videoHolder.playerView
            Logger2.debug("CapaLocalVideoPlayView", "load resource $videoPath, backupPath is $backupPath")
            val xavPlayer: XavPlayerView? = playView.xavPlayerView
            if (xavPlayer != null) {
                Logger2.debug("XavPlayerView", "init path $videoPath")
                xavPlayer.filePath = videoPath
                xavPlayer.secondaryPath = backupPath
                xavPlayer.savedPosition = 0L
            }
            // Files whose colour primaries are SMPTE 431 or 432 get window mode 1 and all others
            // 0, including a null info when the file cannot be read.
            val info = XavAVFileInfoUtil.getAVFileInfoFromFile(videoPath, XavAVFileInfo.IoDirection.OUT_UnKnown)
            val colorPrimaries = info?.colorPrimaries
            val colorSpaceMode =
                if (colorPrimaries != XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_SMPTE431
                    && colorPrimaries != XavAVFileInfo.ColorPrimaries.EXavCOL_PRI_SMPTE432
                ) {
                    0
                } else {
                    1
                }
            playView.xavPlayerView?.setColorSpaceWindowMode(colorSpaceMode)
            playView.setPosition(0)
            Logger2.debug(logTag, "loadResource called cost time is " + (SystemClock.elapsedRealtime() - loadStart))
            val marginStart = SystemClock.elapsedRealtime()
            // The bottom margin depends on the current selection: a list that exists and is empty
            // gives 54 dp, a non-empty or null list gives 154 dp.
            if (this.eventObserverEnabled) {
                val selectedItems: List<Item>? = SelectState.selectedItems
                val noSelection = selectedItems != null && selectedItems.isEmpty()
                adjustProgressMargin(videoHolder.progressLayout, noSelection)
            }
            Logger2.debug(
                logTag,
                "adjustProgressLayoutBottomMargin cost is " + (SystemClock.elapsedRealtime() - marginStart)
            )
            val progressStart = SystemClock.elapsedRealtime()
            // The seek bar works in per-mille of the duration, so it is reset to 0 of 1000 and the
            // labels to 00:00 and the item's recorded duration until playback reports real values.
            val duration = data.duration
            val progressBar: ProgressBar = videoHolder.progressSeekBar
            progressBar.progress = 0
            progressBar.max = 1000
            videoHolder.updateTimeLabels(0L, duration)
            Logger2.debug(logTag, "videoDurationFromItemData is $duration")
            Logger2.debug(logTag, "updateProgress cost is " + (SystemClock.elapsedRealtime() - progressStart))
            Logger2.debug(logTag, "bindVideoDataV2 called, cost is " + (SystemClock.elapsedRealtime() - bindStart))
        } else if (holder is LivePhotoItemHolder) {
            val data = items[position]
            val liveHolder = holder
            Logger2.debug(
                "LivePhotoItemHolder",
                "onBindDataView() called with: data = $data, position = $position"
            )
            // Views are looked up on every bind and stored on the holder before any loading
            // starts, so later steps and callbacks read them from the holder.
            val rootView = liveHolder.rootView
            val livePhotoViewContainer = rootView.findViewById<FrameLayout>(R.id.livePhotoViewContainer)!!
            liveHolder.playView = rootView.findViewById(R.id.livePhotoView)
            liveHolder.muteIconView = rootView.findViewById(R.id.livePhotoMuteImageIv)
            val config = livePhotoConfig
            liveHolder.autoPlay = config.supportLivePhotoSound
            liveHolder.enabled = config.supportLivePhotoMute
            liveHolder.playView?.useSoftDecoder = config.supportLivePhotoSoftDecode
            // index is refreshed on every bind, even when the item is unchanged and the rest is
            // skipped.
            liveHolder.index = position
            val item = data as? Item
            if (item != null) {
                liveHolder.item = item
                // mediaId holds the file path last loaded into this holder; a rebind with the same
                // path skips the image load and all status and mute setup below.
                if (liveHolder.mediaId != item.filePath) {
                    liveHolder.mediaId = item.filePath
                    val livePhotoView: LivePhotoPlayView = liveHolder.playView!!
                    Logger2.debug("LivePhotoItemHolder", "LivePhotoItemHolder: $liveHolder loadImage")
                    // Loading is launched on the main dispatcher in a scope created here for this
                    // one call, and receives the holder to report back to.
                    CoroutineScope(Dispatchers.Main).launch { loadImageCoroutine(livePhotoView, item, liveHolder) }
                    Logger2.debug(
                        "LivePhotoItemHolder",
                        "setLivePhotoStatus() called with: view = $livePhotoViewContainer, item = $item"
                    )
                    val livePhotoStatus = livePhotoViewContainer.findViewById<TextView>(R.id.livePhotoStatus)!!
                    liveHolder.playView?.setLivePhotoPlayStatus(item.enabled)
                    // The status label gets a throttled click handler bound to this item, holder
                    // and label.
                    ClickBinder.bindThrottledClick(
                        livePhotoStatus,
                        PanelActionFunction(0, item, liveHolder, livePhotoStatus)
                    )
                    livePhotoStatus.background = SkinResources.getDrawable(R.drawable.capa_album_livephoto_background_new)
                    livePhotoStatus.setTextColor(SkinResources.getColor(R.color.capa_white))
                    val liveIconRes = R.drawable.capa_album_item_live_photo
                    val drawable = SkinResources.getDrawable(liveIconRes)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // setCompoundDrawables keeps the label's existing right and bottom drawables;
                    // the call after it then sets the icon by resource id with intrinsic bounds
                    // and clears the other three sides.
                    livePhotoStatus.setCompoundDrawables(
                        drawable,
                        null,
                        livePhotoStatus.compoundDrawables[1],
                        livePhotoStatus.compoundDrawables[3]
                    )
                    livePhotoStatus.setCompoundDrawablesWithIntrinsicBounds(
                        liveIconRes,
                        0,
                        0,
                        0
                    )
                    ViewAnimUtil.fadeInDefault(livePhotoStatus)
                    liveHolder.updateLiveToggle(livePhotoStatus, item.enabled)
                    // Scale changes on the play view are forwarded to a handler bound to the
                    // status label.
                    liveHolder.playView?.setScaleListener { ActionLambda(livePhotoStatus, 1).invoke(it) }
                    liveHolder.liveTagText = livePhotoStatus
                    val autoPlay = liveHolder.autoPlay
                    val enabled = liveHolder.enabled
                    val item2 = liveHolder.item
                    Logger2.debug(
                        "LivePhotoItemHolder",
                        "setLivePhotoMuteStatus() supportLivePhotoSound is $autoPlay, supportLivePhotoMute is $enabled, livePhotoSound is ${item2?.isValid}"
                    )
                    // With mute support off, the mute icon fades out; with it on, a holder
                    // runnable is posted to the icon's queue to run after 150 ms.
                    if (!liveHolder.enabled) {
                        liveHolder.muteIconView?.let { ViewAnimUtil.fadeOut(it) }
                    } else {
                        liveHolder.muteIconView?.postDelayed(HolderRunnable(liveHolder, 1), 150L)
                    }
                    Logger2.debug("LivePhotoItemHolder", "LivePhotoItemHolder: $liveHolder onBindDataView")
                }
            }
            this.livePhotoBound = true
        } else {
            bindImageHolder(holder, position)
        }
        Logger2.debug(
            "MaterialPreviewAdapterV2",
            "onBind cost " + (System.currentTimeMillis() - startTime)
        )
    }

    /**
     * View type 0 and any unknown type inflate the photo layout; 1 starts the video runtime with
     * the parent's context and then inflates the video layout; 2 inflates the live-photo layout.
     * None of the layouts are attached to the parent here.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val startTime = System.currentTimeMillis()
        Logger2.debug(
            "MaterialPreviewAdapterV2",
            "onCreateViewHolder() called with: parent = $parent, viewType = $viewType"
        )
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.capa_material_preview_photo_item, parent, false)
                Logger2.debug("MaterialPreviewAdapterV2", "imageHolder cost is " + (System.currentTimeMillis() - startTime))
                viewHolder = ImagePreviewHolder(view)
            }
            1 -> {
                // The video runtime is started for each video holder created, before the holder's
                // init builds its player listeners.
                RERunTime.start(parent.context)
                viewHolder = VideoPreviewHolderV2(
                    LayoutInflater.from(parent.context).inflate(R.layout.capa_material_preview_video_item_v2, parent, false)
                )
                Logger2.debug("MaterialPreviewAdapterV2", "video Holder cost is " + (System.currentTimeMillis() - startTime))
            }
            2 -> {
                viewHolder = LivePhotoItemHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.capa_material_preview_livephoto_item, parent, false)
                )
            }
            else -> {
                viewHolder = ImagePreviewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.capa_material_preview_photo_item, parent, false)
                )
            }
        }
        return viewHolder
    }

    /**
     * Only live-photo holders subscribe here: play events always, delivered on the main thread,
     * and state events only when the holder's enabled flag is set. Each subscription goes into one
     * of the holder's own containers so detach can end it.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is LivePhotoItemHolder) {
            Logger2.debug("LivePhotoItemHolder", "onViewAttachedToWindow() called")
            Logger2.debug("LivePhotoItemHolder", "initObserver() called")
            val playEvents = EventBus.observe(MaterialItemPlayEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
            val playEventHandler = ActionDispatcher(holder, 1)
            val playErrorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
            val disposable = playEvents.subscribe(Consumer { playEventHandler.invoke(it) }, Consumer { playErrorHandler.invoke(it) })
            holder.primaryScheduler.add(disposable)
            // enabled is read at attach time, so a flag change while attached takes effect only at
            // the next attach.
            if (holder.enabled) {
                val stateEvents = EventBus.observe(BoolStateEvent::class.java)
                val stateHandler = ActionLambda(holder, 0)
                val stateErrorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
                val stateDisposable = stateEvents.subscribe(Consumer { stateHandler.invoke(it) }, Consumer { stateErrorHandler.invoke(it) })
                holder.secondaryScheduler.add(stateDisposable)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LivePhotoItemHolder) {
            Logger2.debug("LivePhotoItemHolder", "onViewDetachedFromWindow() called")
            Logger2.debug("LivePhotoItemHolder", "LivePhotoItemHolder: releaseObserver execute $holder")
            // This ends the event subscriptions from attach. The pending
            // hideRunnable is removed so it cannot run after detach.
            holder.primaryScheduler.dispose()
            holder.secondaryScheduler.clear()
            holder.playView?.removeCallbacks(holder.hideRunnable)
        }
    }

    /**
     * A recycled live-photo holder is destroyed. A video holder keeps its player view and
     * callback: they belong to the holder's own layout, and the next bind plays through them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        Logger2.debug(
            "MaterialPreviewAdapterV2",
            "onViewRecycled() called with: holder = $holder",
        )
        super.onViewRecycled(holder)
        if (holder is LivePhotoItemHolder) {
            holder.onDestroy()
        } else if (holder is VideoPreviewHolderV2) {
            Logger2.debug(
                "MaterialPreviewAdapterV2",
                "VideoPreviewHolderV2 onViewDetachedFromWindow called",
            )
        }
    }

    /**
     * Holds the frame that bindFrame and the gif path fill with either a PhotoView or a drawee
     * view; item is the last item bound and feeds the preview transition.
     */
    inner class ImagePreviewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view), PreviewAnimationCallback {

        val rootView: View
        val frame: FrameLayout
        var item: Item? = null

        init {
            rootView = view
            frame = view.findViewById<View>(R.id.itemRootView) as FrameLayout
        }

        /**
         * Animates the frame's PhotoView into place; nothing happens when no item was bound or
         * when the frame holds only a drawee view, as on a gif page.
         */
        override fun onPreviewTransition(
            activity: MaterialPreviewActivity,
            prev: CoordinateInfo,
            percentA: BitmapLruCache?,
            progressA: Float,
            touchState: SmartTouchLayout.ScaleMode
        ) {
            val itemSnapshot = this.item ?: return
            val frameSnapshot = this.frame
            val imageView = findImageView(frameSnapshot, false)
            imageView ?: return
            PreviewTransitions.animateScaleIn(
                activity, frameSnapshot, prev, percentA, progressA, itemSnapshot,
                SwitchFunction0(imageView, 0),
                DispatchFunction(imageView, 2)
            )
        }

        /**
         * Shows an item as a zoomable still: removes any gif drawee view, reuses or creates the
         * PhotoView, then loads http paths through Fresco and all others by a sampled local
         * decode. Both paths deliver their bitmap on the main thread.
         */
        fun bindFrame(
            layout: FrameLayout,
            item: MediaMetadata
        ) {
            val drawee = findImageView(layout, true)
            if (drawee != null) layout.removeView(drawee)
            val imageViewRef = Ref.ObjectRef<ImageView>()
            imageViewRef.element = findImageView(layout, false)
            val adapter = this@MaterialPreviewAdapterV2
            if (imageViewRef.element == null) {
                val photoView = PhotoView(layout.context)
                imageViewRef.element = photoView
                // Zoom is capped at five times; the click handler given to a new view here is
                // replaced by the one set below on every bind.
                photoView.setMaximumScale(5.0f)
                photoView.setOnClickListener(PreviewClickListener(adapter, 4))
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                lp.gravity = Gravity.CENTER
                layout.addView(imageViewRef.element, lp)
            }

            // The bitmap is cleared only when the tag names another file, so a recycled view does
            // not briefly show the old image while a rebind of the same file keeps its current
            // one.
            if (imageViewRef.element.tag != item.filePath) {
                imageViewRef.element.setImageBitmap(null)
            }
            imageViewRef.element.tag = item.filePath
            imageViewRef.element.setOnClickListener(PreviewClickListener(adapter, 0))
            // Any path starting with http, https included, goes to the Fresco pipeline and skips
            // the local decode.
            if (item.filePath.startsWith("http")) {
                val requestBuilder = ImageRequestBuilder.newBuilderWithSource(
                    Uri.parse(item.filePath)
                )
                val imageRequest = requestBuilder.build()
                val fetchDecodedImageDataSource =
                    Fresco.getImagePipeline().fetchDecodedImage(
                        imageRequest, ImageRequest.RequestLevel.FULL_FETCH
                    )
                // Both callbacks call firstFrameCallback, so the host hears back whether the
                // remote image loads or fails.
                val subscriber = object : XYBitmapSubscriber() {
                    public override fun onFailureImpl(throwable: Throwable?) {
                        Logger2.errorThrowable("MaterialPreviewAdapterV2", "remote image load failed", throwable ?: java.io.IOException("cannot load " + item.filePath))
                        adapter.firstFrameCallback?.invoke()
                    }

                    public override fun onNewResultImpl(imageBitmap: Bitmap) {
                        val view = imageViewRef.element
                        // The window's colour mode follows the bitmap before it is shown: HDR when
                        // it carries a gainmap on API 34 and above, default otherwise.
                        this@ImagePreviewHolder.applyColorMode(view, imageBitmap)
                        imageViewRef.element.setImageBitmap(imageBitmap)
                        Logger2.info(
                            "MaterialPreviewAdapterV2",
                            "preview width is ${imageViewRef.element.width}, preview height is ${imageViewRef.element.height}"
                        )
                        adapter.firstFrameCallback?.invoke()
                    }
                }
                // The immediate UI executor delivers results on the main thread, where the view
                // may be touched.
                fetchDecodedImageDataSource?.subscribe(
                    subscriber,
                    UiThreadImmediateExecutorService.getInstance()
                )
                return
            }

            val firstSizeRef = Ref.IntRef()
            val secondSizeRef = Ref.IntRef()
            // Decodes the item sampled down by powers of two to about the screen width; the refs get
            // the decoded width and height.
            val source = Observable.create<Bitmap> { emitter ->
                val bounds = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
                (item as Item).getFileCompat().openInputStream()?.use { android.graphics.BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                // Example: width 4000 on a 1080-pixel screen: 4000 / 2 = 2000 passes, so sample
                // becomes 2; 4000 / 4 = 1000 fails, so the decode runs at inSampleSize 2, about
                // 2000 pixels wide. The decoded width stays at or above the screen width unless
                // the source is narrower.
                while (bounds.outWidth / (sample * 2) >= ScreenUtils.getScreenWidth(layout.context)) sample *= 2
                val options = android.graphics.BitmapFactory.Options().apply { inSampleSize = sample }
                // A second stream is opened because the bounds pass consumed the first; a null
                // bitmap, from no stream or a failed decode, ends the observable with an error
                // that is only logged.
                val bitmap = (item as Item).getFileCompat().openInputStream()?.use { android.graphics.BitmapFactory.decodeStream(it, null, options) }
                if (bitmap == null) {
                    emitter.onError(java.io.IOException("cannot decode " + item.filePath))
                } else {
                    firstSizeRef.element = bitmap.width
                    secondSizeRef.element = bitmap.height
                    emitter.onNext(bitmap)
                    emitter.onComplete()
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val scopeProvider = layout.context as? ScopeProvider
            val proxy = source.`as`(AutoDispose.autoDisposable<Bitmap>(scopeProvider ?: ScopeProvider.UNBOUND))
            val resultHandler = PreviewCallbackFunction(imageViewRef, item, this, adapter, 0)
            proxy.subscribe({ resultHandler.invoke(it) }, { Logger2.errorThrowable("MaterialPreviewAdapterV2", "image decode failed", it) })
        }

        /**
         * Uses the adapter's activity window first, then the window of the tracker's top activity;
         * returns null when neither gives one.
         */
        fun findWindow(): Window? {
            val ownerActivity = this@MaterialPreviewAdapterV2.activity
            var window: Window? = ownerActivity?.window
            if (window == null) {
                val tracker = XYUtilsCenter.activityTracker
                if (tracker.topActivity != null) {
                    val topActivity = tracker.topActivity
                    window = topActivity?.window
                }
            }
            Logger2.info("MaterialPreviewAdapterV2", "window is $window")
            return window
        }

        /**
         * Only a visible view changes the window mode, so off-screen pages do not flip it.
         * Bitmap.hasGainmap needs API 34.
         */
        fun applyColorMode(imageView: ImageView, bitmap: Bitmap) {
            if (imageView.getGlobalVisibleRect(android.graphics.Rect())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && bitmap.hasGainmap()) {
                    val window = findWindow()
                    window?.colorMode = ActivityInfo.COLOR_MODE_HDR
                    Logger2.info("MaterialPreviewAdapterV2", "setColorMode HDR")
                } else {
                    Logger2.debug("MaterialPreviewAdapterV2", "isScreenWideColorGamut: false")
                    Logger2.debug("MaterialPreviewActivity", "set colorMode: COLOR_MODE_DEFAULT")
                    val window = findWindow()
                    window?.colorMode = ActivityInfo.COLOR_MODE_DEFAULT
                    val currentWindow = findWindow()
                    Logger2.debug("MaterialPreviewAdapterV2", "current colorMode: ${currentWindow?.colorMode}")
                }
            }
        }
    }

    /**
     * Video page holder: init wires the player, seek bar, play button and event subscriptions
     * once, and onBindViewHolder then points its player at a new path for each item.
     */
    inner class VideoPreviewHolderV2(
        view: View
    ) : RecyclerView.ViewHolder(view), PreviewAnimationCallback {
        var item: Item? = null
        val rootView: View
        val logTag: String
        val playerView: CapaLocalVideoPlayView
        val coverView: View
        val progressLayout: RelativeLayout
        val progressText: TextView
        val durationText: TextView
        val progressSeekBar: NestedAppCompatSeekBar
        val playButton: ImageButton
        val accessModeView: View

        /**
         * Formats both times through the shared date and the mm:ss UTC format; example: 75,000 ms
         * and 180,000 ms give 01:15 and 03:00.
         */
        fun updateTimeLabels(currentTime: Long, totalTime: Long) {
            currentDate.time = currentTime
            val timeString = this@MaterialPreviewAdapterV2.timeFormat.format(currentDate)
            progressText.setText(timeString)
            currentDate.time = totalTime
            val totalString = this@MaterialPreviewAdapterV2.timeFormat.format(currentDate)
            durationText.setText(totalString)
        }

        /**
         * Animates the cover image rather than the player; nothing happens until an item has been
         * bound.
         */
        override fun onPreviewTransition(
            activity: MaterialPreviewActivity,
            prev: CoordinateInfo,
            percentA: BitmapLruCache?,
            progressA: Float,
            touchState: SmartTouchLayout.ScaleMode
        ) {
            val itemSnapshot = this.item ?: return
            val coverId = R.id.videoCover
            val root = this.rootView
            val cover = root.findViewById<XYImageView>(coverId)
            val alphaUpdater = SwitchFunction0(cover, 0)
            val endCallback = DispatchFunction(cover, 2)
            PreviewTransitions.animateScaleIn(
                activity, root as ViewGroup, prev, percentA, progressA, itemSnapshot,
                alphaUpdater,
                endCallback
            )
        }

        init {
            this.rootView = view
            this.logTag = "VideoPreviewHolderV2"
            this.playerView = view.findViewById(R.id.capa_local_video_player)!!
            this.coverView = view.findViewById(R.id.coverView)!!
            this.progressLayout = view.findViewById(R.id.progressLayout)!!
            val stopImage = view.findViewById<ImageView>(R.id.videoStopImage)!!
            this.progressText = view.findViewById(R.id.progressTv)!!
            this.durationText = view.findViewById(R.id.durationTv)!!
            this.progressSeekBar = view.findViewById(R.id.videoProgress)!!
            this.playButton = view.findViewById(R.id.videoPlayBtn)!!
            this.accessModeView = view.findViewById(R.id.accessModeView)!!
            // Each time the page is attached, the progress controls and play button are shown at
            // once through zero-duration fades.
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    ViewAnimUtil.fadeIn(0L, progressLayout)
                    ViewAnimUtil.fadeIn(0L, playButton)
                }
                override fun onViewDetachedFromWindow(v: View) {}
            })
            stopImage.visibility = View.GONE
            this@MaterialPreviewAdapterV2.playStateListener?.invoke(true, true)
            // The current-time label starts 36 dp from its start edge; adjustProgressMargin later
            // sets a 12 dp left margin on it when event observation is on.
            val defaultMargin = DimensionUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36).toInt()
            this@VideoPreviewHolderV2.progressText.layoutParams?.let { lpRaw ->
                val mp = lpRaw as? ViewGroup.MarginLayoutParams
                mp?.marginStart = defaultMargin
                this@VideoPreviewHolderV2.progressText.layoutParams = lpRaw
            }
            val outerAdapter = this@MaterialPreviewAdapterV2
            // The cover and the play button share one click action bound to this holder and the
            // adapter.
            coverView.setOnClickListener(AdapterClickListener(2, this, outerAdapter))
            playButton.setOnClickListener(AdapterClickListener(2, this, outerAdapter))
            progressLayout.setOnTouchListener(VideoPreviewTouchListener(this))
            progressSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Whether playback was running when the drag began; read on release to decide
                // whether to resume.
                var wasPlaying: Boolean = false

                // Only user drags seek; progress set from playback callbacks has fromUser false,
                // so it never seeks back. Example: progress 250 on an 8,000 ms video gives 250 /
                // 1000 * 8000 = 2,000 ms.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        val position = progress / 1000.0f * playerView.getVideoDuration()
                        Logger2.debug(
                            logTag,
                            "user seek, onProgressChanged called, position is $progress, progress is $position, videoDuration is " + playerView.getVideoDuration()
                        )
                        val seekPosition = position.toLong()
                        updateTimeLabels(seekPosition, playerView.getVideoDuration())
                        playerView.seekTo(seekPosition)
                    }
                }

                // A playing video is paused for the drag and the listener is told (true, true); a
                // paused one is left alone.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    this.wasPlaying = playerView.isPlaying
                    Logger2.debug(logTag, "curPlayState is $wasPlaying")
                    if (wasPlaying) {
                        val playView = playerView
                        Logger2.debug("CapaLocalVideoPlayView", "pause called")
                        playView.xavPlayerView?.player?.pause()
                        outerAdapter.playStateListener?.invoke(true, true)
                    }
                }

                // Seeks to the released position and resumes only when the drag began during
                // playback; the play button then follows the player's real state. A null seek bar
                // ends the call without seeking.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (seekBar == null) {
                        return
                    }
                    Logger2.debug(logTag, "onStopTrackingTouch\uff0cseekBar.progress is ${seekBar.progress}")
                    val position = playerView.getVideoDuration() * seekBar.progress / 1000.0f
                    val seekPosition = position.toLong()
                    playerView.seekTo(seekPosition)
                    if (this.wasPlaying) {
                        Logger2.debug(logTag, "curPlayState is true, invoke playFromPosition $position")
                        playerView.playFromPosition(seekPosition)
                        if (playerView.isPlaying) {
                            ViewAnimUtil.fadeOut(playButton)
                        } else {
                            ViewAnimUtil.fadeInDefault(playButton)
                        }
                    }
                }
            })
            this.playerView.setPlayBackListener(object : CapaLocalVideoPlayView.PlayBackListener {
                override fun onPlayStart() {
                    Logger2.debug(logTag, "notifyVideoFirstFramePresented()")
                    outerAdapter.firstFrameCallback?.invoke()
                }

                // Pause events set the play button by the player's actual state rather than
                // assuming playback stopped.
                override fun onPlayPause() {
                    Logger2.debug(logTag, "notifyPlaybackStopped()")
                    if (playerView.isPlaying) {
                        ViewAnimUtil.fadeOut(playButton)
                    } else {
                        ViewAnimUtil.fadeInDefault(playButton)
                    }
                }

                // At end of stream the page rewinds: button shown, bar and labels reset to zero,
                // player seeked to 0.
                override fun onPlayComplete() {
                    Logger2.debug(logTag, "notifyPlaybackEOF()")
                    Logger2.debug(logTag, "resetPlayerViewOnVideoEnd")
                    ViewAnimUtil.fadeInDefault(playButton)
                    progressSeekBar.progress = 0
                    updateTimeLabels(0L, playerView.getVideoDuration())
                    playerView.seekTo(0L)
                }

                // Converts the millisecond position to per-mille, rounding up: 2,001 ms of 8,000
                // gives 250.125 and so 251. With a zero duration the division gives Infinity or
                // NaN, which toInt turns into Int.MAX_VALUE or 0.
                override fun onPlayProgress(l: Long) {
                    val videoDuration = playerView.getVideoDuration()
                    val positionValue = l.toDouble()
                    val progressPercent = positionValue / playerView.getVideoDuration()
                    Logger2.debug(
                        logTag,
                        "onVideoProgressUpdate called, position is $l, videoDuration is $videoDuration, progressPercent is $progressPercent"
                    )
                    progressSeekBar.progress = Math.ceil(positionValue / playerView.getVideoDuration() * 1000).toInt()
                    updateTimeLabels(l, playerView.getVideoDuration())
                }
            })
            // Subscriptions made here go into the adapter-wide container, so recycling this holder
            // does not end them.
            val disposables = outerAdapter.disposables
            // Flag and state events are subscribed only when eventObserverEnabled is set at
            // creation; toggle events always are.
            if (outerAdapter.eventObserverEnabled) {
                val flagEvents = EventBus.observe(BoolFlagEvent::class.java)
                val flagHandler = ActionLambda(this, 3)
                val flagErrorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
                disposables.add(flagEvents.subscribe(Consumer { flagHandler.invoke(it) }, Consumer { flagErrorHandler.invoke(it) }))
                val stateEvents = EventBus.observe(BoolStateEvent::class.java)
                val stateHandler = DispatchFunction(this, 4)
                val stateErrorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
                disposables.add(stateEvents.subscribe(Consumer { stateHandler.invoke(it) }, Consumer { stateErrorHandler.invoke(it) }))
            }
            val toggleEvents = EventBus.observe(BoolToggleEvent::class.java)
            val toggleHandler = ActionDispatcher(this, 3)
            val toggleErrorHandler = { e: Throwable -> Logger2.errorThrowable("MaterialPreviewAdapterV2", "event stream failed", e) }
            disposables.add(toggleEvents.subscribe(Consumer { toggleHandler.invoke(it) }, Consumer { toggleErrorHandler.invoke(it) }))
        }

        /**
         * Reads the position back from the seek bar, rounding up: progress 251 on an 8,000 ms
         * video gives 251 / 1000 * 8000 = 2,008 ms. A missing bar counts as progress 0.
         */
        fun getCurPositionFromSeekBar(): Long {
            val progressBar: ProgressBar? = this.progressSeekBar
            val position = Math.ceil((progressBar?.progress ?: 0).toDouble() / 1000 * playerView.getVideoDuration())
            Logger2.debug("MaterialPreviewAdapterV2", "getCurPositionFromSeekBar called, position is $position")
            return position.toLong()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val indexValue = 0

        /**
         * Scans every child and returns the last match: a SimpleDraweeView when inUsage is true, a
         * PhotoView when false, and null when there is none.
         */
        fun findImageView(parent: FrameLayout, inUsage: Boolean): ImageView? {
            var photoView: View? = null
            val count = parent.childCount
            var i = 0
            while (i < count) {
                val child = parent.getChildAt(i)
                if (inUsage && child is SimpleDraweeView) {
                    photoView = child
                }
                if (!inUsage && child is PhotoView) {
                    photoView = child
                }
                i++
            }
            return photoView as ImageView?
        }

        /**
         * True when width times height times four exceeds 100,000,000, computed in Long so large
         * sizes cannot overflow Int. Example: 5000 by 5000 gives exactly 100,000,000 and so false;
         * 5001 by 5000 gives true.
         */
        fun isValidImage(
            width: Int,
            height: Int
        ): Boolean {
            return width.toLong() * height * 4L > 100000000L
        }

        /**
         * Keeps the aspect ratio while aiming at an area of 25,000,000 pixels. Example: 8000 by
         * 4000 has ratio 2, height sqrt(12,500,000) truncated to 3535, and width 2 * 3535 = 7070.
         */
        fun computeBitmapSize(width: Int, height: Int): Pair<Int, Int> {
            val aspectRatio = width.toDouble() / height
            val targetHeight = Math.sqrt(25000000.0 / aspectRatio).toInt()
            val targetWidth = (aspectRatio * targetHeight).toInt()
            Logger2.info(
                "BitmapSizeLimitReset",
                "width $targetWidth height $targetHeight"
            )
            return Pair(targetWidth, targetHeight)
        }

        /**
         * share true sets a 54 dp bottom margin and false 154 dp; the current-time label gets a 12
         * dp left margin either way. Both layout params are assigned back so the views lay out
         * again.
         */
        fun adjustProgressMargin(progressLayout: RelativeLayout, share: Boolean) {
            val lp = progressLayout.layoutParams as ViewGroup.MarginLayoutParams
            val progressTv = progressLayout.findViewById<TextView>(R.id.progressTv)!!
            val tvLp = progressTv.layoutParams as ViewGroup.MarginLayoutParams
            if (share) {
                lp.bottomMargin = DisplayUtils.dpToPx(54.0f)
            } else {
                lp.bottomMargin = DisplayUtils.dpToPx(154.0f)
            }
            tvLp.leftMargin = DisplayUtils.dpToPx(12.0f)
            progressTv.layoutParams = tvLp
            progressLayout.layoutParams = lp
        }
    }
}
