/*
 * Runs the home screen: a deck of destination cards plus an optional splash that plays a muted
 * raw-resource video on a TextureView. onCreate picks a starting card that differs from last
 * launch's when possible, then either sets up the splash with a 5-second timeout or hides it at
 * once and queues the privacy dialog. The splash runnables, tap, video completion and playback
 * errors all end in dismissSplash, which the dismissed flag lets run only once. The MediaPlayer
 * and its Surface belong to this activity and are freed by releasePlayer from the
 * surface-destroyed callback, the no-splash path and onDestroy.
 */
package com.soltarex.dooo0t.home

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.album.decode.ValueSupplier
import app.album.media.IndexedAction
import app.home.DeckFadeAnimatorListener
import app.home.DotHomeInfoListener
import app.home.DotHomePreparedListener
import app.home.DotHomeStepTask
import app.home.HomeSection
import app.media.IntentHelper
import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.databinding.ActivityDotHomeBinding
import com.soltarex.dooo0t.privacy.PrivacyAgreementDialog
import storage.CounterStore

class DotHomeActivity : AppCompatActivity() {

    lateinit var binding: ActivityDotHomeBinding

    /**
     * Set once the splash is dismissed or skipped. dismissSplash, hideOverlay and startVideo
     * return early when it is true, so late video or timer callbacks do nothing.
     */
    @JvmField
    var dismissed = false
    private var alphaAnimator: ObjectAnimator? = null

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null

    companion object {
        /**
         * Kept in the companion so it outlives single activity instances in the same process:
         * after the first instance shows the splash, later ones skip it.
         */
        @JvmField
        var splashShown = false

        /**
         * Candidate starting cards; MORE is left out, so it is never picked as the initial card.
         */
        @JvmField
        val homeDestinations = listOf(
            HomeSection.EDITOR, HomeSection.BEDROOM, HomeSection.ASCII, HomeSection.MUSIC, HomeSection.COLLAGE,
        )

        /**
         * Stores a lowercase tag for the section. MORE returns from the whole function before
         * putString runs, so the previously stored tag stays.
         */
        @JvmStatic
        fun rememberLastEditor(destination: HomeSection) {
            CounterStore.getInstance().putString(
                "_app_last_editor_key", when (destination) {
                    HomeSection.EDITOR -> "editor"
                    HomeSection.BEDROOM -> "bedroom"
                    HomeSection.MUSIC -> "music"
                    HomeSection.ASCII -> "ascii"
                    HomeSection.COLLAGE -> "collage"
                    HomeSection.MORE -> return
                },
            )
        }
    }

    @JvmField
    val hideSplashRunnable = Runnable { dismissSplash() }

    /**
     * Posted in onCreate with a 5000 ms delay, so the splash closes even if the video never
     * finishes or reports an error.
     */
    @JvmField
    val skipSplashRunnable = Runnable { dismissSplash() }

    @JvmField
    val hideOverlayRunnable = Runnable { hideOverlay() }

    private val surfaceListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) = startVideo(st)
        // Re-fits the video after a resize. While no player exists both sizes are 0, and
        // applyVideoAspect ignores them.
        override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) =
            applyVideoAspect(mediaPlayer?.videoWidth ?: 0, mediaPlayer?.videoHeight ?: 0)
        // Returning true tells the TextureView to release the SurfaceTexture itself; the player is
        // freed first so it stops drawing into it.
        override fun onSurfaceTextureDestroyed(st: SurfaceTexture) = true.also { releasePlayer() }
        override fun onSurfaceTextureUpdated(st: SurfaceTexture) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws edge to edge behind transparent system bars; the light-status-bar flag asks for
        // dark status icons.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        binding = ActivityDotHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.homeDeck.onOpenDestination = OpenDestinationFunction(this)

        // Start the deck on a random destination, avoiding the one shown last time when possible
        val deck = binding.homeDeck
        val lastShown = CounterStore.getInstance().getString("_app_last_home_deck_shown_key", "")
        // Drops last launch's card by name, e.g. if MUSIC was shown last, one of the other four is
        // drawn. ifEmpty falls back to the full list.
        val candidates = homeDestinations.filter { it.name != lastShown }.ifEmpty { homeDestinations }
        val initial = candidates.random()
        // Saved before the deck is shown, so the next launch avoids this card too.
        CounterStore.getInstance().putString("_app_last_home_deck_shown_key", initial.name)
        // indexOfFirst gives -1 when the deck has no card for this section, and the deck is then
        // left as it is.
        val index = deck.cards.indexOfFirst { it.destination == initial }
        if (index >= 0) {
            // Jumps without animation: any running animation is cancelled and previous and
            // selected both point to the card with the transition complete.
            deck.animator?.cancel()
            deck.previousIndex = index
            deck.scrollPosition = index.toDouble()
            deck.direction = 0
            deck.transitionProgress = 1f
            deck.selectedIndex = index
            deck.invalidate()
        }

        val skipSplash = intent?.getBooleanExtra("extra_skip_splash", false) ?: false
        val showSplash = !skipSplash && !splashShown
        // Marked before the splash is built, so a second instance created meanwhile skips it.
        if (showSplash) splashShown = true

        if (showSplash) {
            binding.homeDeck.idleAnimator?.cancel()
            // Intro progress starts at 0 so dismissSplash can animate the deck in from 0 to 1.
            binding.homeDeck.introProgress = 0f
            binding.homeDeck.invalidate()
            binding.splashContainer.visibility = View.VISIBLE
            binding.splashContainer.alpha = 1f
            binding.splashContainer.translationY = 0f
            binding.splashContainer.setOnClickListener { dismissSplash() }
            binding.ivSplashPlaceholder.visibility = View.VISIBLE
            binding.videoSplash.visibility = View.VISIBLE
            binding.videoSplash.alpha = 1f
            binding.videoSplash.isOpaque = false
            binding.videoSplash.surfaceTextureListener = surfaceListener

            handler.postDelayed(skipSplashRunnable, 5000L)
            // If the texture already exists, onSurfaceTextureAvailable will not fire for it, so
            // playback is started directly; startVideo's player check stops a second start.
            if (binding.videoSplash.isAvailable) startVideo(binding.videoSplash.surfaceTexture)
        } else {
            // No splash: marking it dismissed first turns later splash callbacks into no-ops
            // before the views are hidden and the player is freed.
            dismissed = true
            handler.removeCallbacks(hideSplashRunnable)
            handler.removeCallbacks(skipSplashRunnable)
            handler.removeCallbacks(hideOverlayRunnable)
            binding.splashContainer.setOnClickListener(null)
            binding.splashContainer.clearAnimation()
            binding.splashContainer.visibility = View.GONE
            binding.splashContainer.alpha = 0f
            binding.splashContainer.translationY = 0f
            binding.videoSplash.visibility = View.GONE
            binding.ivSplashPlaceholder.visibility = View.GONE
            releasePlayer()

            // Posted so the dialog opens after the current layout pass instead of during onCreate.
            binding.root.post { showPrivacyDialog() }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.homeDeck.loadCardLabels()
    }

    fun dismissSplash() {
        if (dismissed) return
        dismissed = true
        handler.removeCallbacks(hideSplashRunnable)
        handler.removeCallbacks(skipSplashRunnable)
        handler.removeCallbacks(hideOverlayRunnable)

        binding.splashContainer.setOnClickListener(null)

        val deck = binding.homeDeck
        deck.idleAnimator?.cancel()
        // Animates from the current intro progress, 0 after splash setup, to 1 over 850 ms with a
        // slight overshoot. It is stored as idleAnimator so later cancel calls also stop it.
        val introAnim = ValueAnimator.ofFloat(deck.introProgress, 1f).apply {
            duration = 850L
            interpolator = OvershootInterpolator(0.72f)
            addUpdateListener { a ->
                deck.introProgress = a.animatedValue as Float
                deck.invalidate()
            }
            addListener(DeckFadeAnimatorListener(deck))
        }
        introAnim.start()
        deck.idleAnimator = introAnim

        alphaAnimator?.cancel()
        // The fade takes 180 ms while the slide below takes 350 ms, so the splash is invisible
        // before it finishes moving.
        alphaAnimator = ObjectAnimator.ofFloat(binding.splashContainer, View.ALPHA, 0f).apply {
            duration = 180L
            interpolator = DecelerateInterpolator()
            start()
        }

        // Slides down 50 dp, e.g. 150 px at density 3. DotHomeStepTask(this, 1) runs when the
        // slide ends.
        binding.splashContainer.animate()
            .translationY(50f * resources.displayMetrics.density)
            .setDuration(350L)
            .setInterpolator(AccelerateInterpolator())
            .withLayer()
            .withEndAction(DotHomeStepTask(this, 1))
            .start()
    }

    fun hideOverlay() {
        if (dismissed) return
        // The placeholder image is hidden only while the video view is visible and the splash is
        // still up.
        if (binding.videoSplash.visibility == View.VISIBLE) {
            binding.ivSplashPlaceholder.visibility = View.GONE
            handler.removeCallbacks(hideOverlayRunnable)
        }
    }

    private fun startVideo(surfaceTexture: SurfaceTexture?) {
        // The player check keeps the direct call in onCreate and the texture-available callback
        // from creating two players.
        if (surfaceTexture == null || dismissed || mediaPlayer != null) return
        val s = Surface(surfaceTexture).also { surface = it }
        val uri = Uri.parse("android.resource://$packageName/${R.raw.onboarding_android}")

        mediaPlayer = MediaPlayer().apply {
            setSurface(s)
            setVolume(0f, 0f)
            setDataSource(this@DotHomeActivity, uri)
            setOnInfoListener(DotHomeInfoListener(this@DotHomeActivity))
            setOnPreparedListener(DotHomePreparedListener(this@DotHomeActivity))
            setOnCompletionListener { dismissSplash() }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { _, _, _ ->
                dismissSplash()
                true
            }
            prepareAsync()
        }
    }

    /**
     * Scales the TextureView content about its centre so the stretched video keeps its own aspect
     * ratio. Example: view 1080x1920 (0.5625) and video 1920x1080 (1.78) give sx=1 and sy≈0.316,
     * so the frame is about 607 px tall and centred. A zero size, before layout or before the
     * player knows its size, leaves the transform unchanged.
     */
    fun applyVideoAspect(vw: Int, vh: Int) {
        val tw = binding.videoSplash.width
        val th = binding.videoSplash.height
        if (tw <= 0 || th <= 0 || vw <= 0 || vh <= 0) return

        val targetAr = tw.toFloat() / th.toFloat()
        val videoAr = vw.toFloat() / vh.toFloat()

        val sx: Float; val sy: Float
        if (videoAr > targetAr) { sx = 1f; sy = targetAr / videoAr }
        else { sx = videoAr / targetAr; sy = 1f }

        val matrix = Matrix().apply { setScale(sx, sy, tw / 2f, th / 2f) }
        binding.videoSplash.setTransform(matrix)
    }

    fun releasePlayer() {
        // The listener is detached first so a later texture-destroyed callback cannot call back in
        // here.
        binding.videoSplash.surfaceTextureListener = null
        mediaPlayer?.apply {
            // Callbacks are cleared before stop and release, so no late event reaches the
            // activity. isPlaying and stop can throw in some player states, hence the catch.
            setOnPreparedListener(null)
            setOnCompletionListener(null)
            setOnErrorListener(null)
            setOnInfoListener(null)
            try { if (isPlaying) stop() } catch (_: Throwable) {}
            release()
        }
        // Both fields are nulled, so calling this again only clears the listener.
        mediaPlayer = null
        surface?.release()
        surface = null
    }

    fun showPrivacyDialog() {
        // Returns early once the privacy store holds the agreement marker. Otherwise the builder's
        // callbacks, plus IndexedAction(10), go into the dialog's constructor.
        if (CounterStore.of("_app_privacy_key").contains("_app_privacy_agree_info")) return
        val builder = PrivacyAgreementDialog.Builder(this)
        builder.onAgree = ValueSupplier(8)
        builder.onPrivacyPolicyClick = IntentHelper(8)
        PrivacyAgreementDialog(
            builder.context,
            builder.onAgree,
            builder.onDisagree,
            IndexedAction(10),
            builder.onPrivacyPolicyClick,
            builder.onRefuse,
        ).show()
    }

    override fun onDestroy() {
        // All pending runnables are removed before the player is freed, so none can run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
        alphaAnimator?.cancel()
        releasePlayer()
        super.onDestroy()
    }
}
