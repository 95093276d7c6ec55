/*
 * Plays one video whose stream address arrives in the launching intent, with a scrolling list of
 * related widgets next to or below it. onCreate builds the presenter, inflates the layout, turns
 * the extras into an ItemWidget, starts the embedded player on its URL, sizes the player for the
 * current orientation and then asks the presenter to load the page by the item's id. The
 * PlayerContracts.View callbacks swap the stateful layout between progress and content, and fill
 * the RecyclerView with the widgets, the player row first. Orientation and fullscreen changes
 * share the fullscreen flag and two layout helpers: a stacked 16:9 player in portrait, or a 60/40
 * side-by-side split in landscape. Lifecycle callbacks are forwarded to both the presenter and the
 * player view, and the cast helpers can load the same item on a remote device.
 */
package com.cyritra.app.Player.View

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.BaseVideo.BaseVideoActivity
import com.cyritra.app.Models.ItemWidget
import com.cyritra.app.Models.Widget
import com.cyritra.app.Player.ExpandedControlsActivity
import com.cyritra.app.Player.PlaybackLocation
import com.cyritra.app.Player.PlaybackState
import com.cyritra.app.Player.PlayerContracts
import com.cyritra.app.Player.PlayerPresenter
import com.cyritra.app.R
import com.cyritra.app.UXClasses.Layout.LayoutAdapter
import com.cyritra.app.databinding.ActivityPlayerBinding
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.images.WebImage
import com.valsafen.android.api.ValsaFenView
import com.valsafen.android.api.event.EventListener
import com.valsafen.android.api.event.player.EndedEvent
import com.valsafen.android.api.event.player.ErrorEvent
import com.valsafen.android.api.event.player.PauseEvent
import com.valsafen.android.api.event.player.PlayEvent
import com.valsafen.android.api.event.player.PlayerEventTypes
import com.valsafen.android.api.event.player.PlayingEvent
import com.valsafen.android.api.player.Player
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.TypedSource
import com.cyritra.app.ViewModel.WidgetViewModel
import com.cyritra.app.Models.getFormattedDate

class PlayerActivity : BaseVideoActivity(), PlayerContracts.View {

    /**
     * Log tag for most messages here; a few logs use their own literal tags instead.
     */
    private val TAG = "PlayerActivity"
    var valsaFenView: ValsaFenView? = null
    var valsaFen: Player? = null
    private var isShowingTrackSelectionDialog = false
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * lateinit, so it is read only after onCreate has assigned it from the extras; every later use
     * depends on that early return path having been skipped.
     */
    lateinit var itemWidget: ItemWidget
    var binding: ActivityPlayerBinding? = null
    var presenter: PlayerContracts.Presenter? = null
    /**
     * Starts as an empty string and is replaced only when the item carries a non-null urlAddress,
     * so createPlayer never sees null here.
     */
    var url: String? = ""
    var valueInPixels: Int? = null

    var fullscreenButton: ImageView? = null
    /**
     * True between fullscreenShow and fullscreenHide; the fullscreen button and
     * onConfigurationChanged both branch on it.
     */
    var fullscreen = false
    var pipmode = false
    var adapter: LayoutAdapter? = null


    private var mSessionManagerListener: SessionManagerListener<CastSession>? = null
    private var mCastSession: CastSession? = null
    private var castContext: CastContext? = null
    private var castPlayer: CastPlayer? = null
    private var mLocation: PlaybackLocation? = null
    private var mPlaybackState: PlaybackState? = null
    private var mSelectedMedia: MediaInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before any content is shown, so the window is marked
        // secure from the start and Android keeps it out of screenshots, screen recordings and
        // non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )

        super.onCreate(savedInstanceState)

        // basePresenter is given the same instance, and the presenter is wired to this view before
        // it receives the extras in its onCreate.
        if(presenter == null) {
            presenter = PlayerPresenter()
            basePresenter = presenter
            presenter?.view = this
            presenter?.onCreate(intent.extras)
        }


        // Guards the whole setup so the layout, player and listeners are built once per activity
        // instance.
        if(binding == null){
            binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
            fullscreenButton = findViewById(R.id.exo_fullscreen_icon)
            binding?.appBar?.search?.visibility = View.GONE
            // valsaFen must be taken from the inflated view here, before createPlayer, which
            // dereferences it with !!.
            valsaFen = binding!!.valsaFenView.player
            val extras = getIntent().extras
            if (extras != null) {
                val urlAddress = extras.getString("urlAddress")
                Log.i(TAG, "urlAddress $urlAddress")
                // A missing or blank address closes the screen, and return stops the rest of
                // setup, which would otherwise read the still-unassigned itemWidget.
                if (urlAddress.isNullOrBlank()) {
                    finish()
                    return
                }
                val date = getIntent().extras?.getString("date")
                // The "date" extra must be present, because !! throws a NullPointerException when
                // it is absent.
                getFormattedDate(date!!)
                itemWidget = ItemWidget.serializeArguments(getIntent().extras)
                Log.i("players", itemWidget.toString())
                if(itemWidget.urlAddress != null) {url = itemWidget.urlAddress}
                createPlayer()
            } else {
                finish()
                return
            }
            // Chooses the initial split: side by side in landscape, stacked in portrait.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setupVideoPlayerHeightLandscape()
            } else {
                setupVideoPlayerHeight()
            }
            fullscreenButton?.setOnClickListener {
                if (fullscreen) {
                    // After fullscreenHide, which unlocks rotation, so the lock is the last word.
                    fullscreenHide()
                    // Leaving fullscreen: phones are locked to portrait. Tablets go back to free
                    // rotation and get the landscape split re-applied, because fullscreenShow left
                    // the frame at match-parent.
                    if (!resources.getBoolean(R.bool.isTablet)) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    if (resources.getBoolean(R.bool.isTablet)) {

                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            setupVideoPlayerHeightLandscape()

                        }

                    }
                } else {
                    // Entering fullscreen: fullscreenShow locks landscape, then phones are
                    // reopened to any sensor orientation while tablets stay locked to landscape.
                    fullscreenShow()

                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                    if (resources.getBoolean(R.bool.isTablet)) {
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
            }
            presenter?.isLoadingData()


            Log.i("itemwidget", itemWidget.toString())
            // The item id must be non-null and numeric; otherwise !! or toInt() throws here.
            presenter?.loadData(itemWidget.id!!.toInt())
        }

    }



    /**
     * Any new intent delivered to this activity opens the expanded cast controls and closes this
     * screen instead of reloading the player.
     */
    override fun onNewIntent(intent: Intent) {
        Log.i("new","intent")
        super.onNewIntent(intent)

        startActivity(Intent(this, ExpandedControlsActivity::class.java))

        //this will finish current activity
        finish()

    }




    /**
     * Fullscreen landscape is left alone so the match-parent frame stays. Non-fullscreen landscape
     * gets the split on tablets, while phones only request full-sensor rotation. Portrait always
     * re-applies the stacked 16:9 layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            if (resources.getBoolean(R.bool.isTablet)) {
                setupVideoPlayerHeightLandscape()
            } else {
                if (!resources.getBoolean(R.bool.isTablet)) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupVideoPlayerHeight()
            if (resources.getBoolean(R.bool.isTablet)) {

            }
        }
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * binding is safe to dereference in these lifecycle calls because onCreate assigns it before
     * any early finish.
     */
    override fun onResume() {
        super.onResume()
        presenter?.onResume()
        binding!!.valsaFenView.onResume()
    }

    /**
     * The presenter is paused before super, and the cast session listener is removed, with the
     * cached session dropped, so no session callbacks reach a paused screen.
     */
    override fun onPause() {
        presenter?.onPause()
        super.onPause()
        castContext?.sessionManager?.removeSessionManagerListener(mSessionManagerListener,CastSession::class.java)
        mCastSession = null
        binding!!.valsaFenView.onPause()

    }

    /**
     * The presenter is released before the player view is torn down; the reference is nulled so
     * nothing here keeps calling it.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
        binding!!.valsaFenView.onDestroy()

    }

    /**
     * true shows the progress state, false swaps back to the content.
     */
    override fun showLoadingData(isLoading: Boolean) {
        Log.i(TAG,"showLoadingData $isLoading")
        if(isLoading) {
            binding?.statefulLayout?.showProgress()
        } else {
            binding?.statefulLayout?.showContent()
        }

    }

    /**
     * The content-player widget built from the current item is inserted at index 0 so it is always
     * the first row. The adapter needs a non-null presenter, and the list is attached only when
     * the RecyclerView exists in the layout.
     */
    override fun showPage(widgetViewModel: WidgetViewModel) {
        val widget = Widget.createContentPlayer(itemWidget)
        widgetViewModel.widgets.add(0, widget)
        adapter = LayoutAdapter(widgetViewModel, presenter!!)
        val rvHosts = findViewById<RecyclerView>(R.id.recyclerView)
        if (rvHosts != null ) {
            rvHosts.layoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
            rvHosts.adapter = adapter
        }
    }
    /**
     * Stacks player and list vertically and sizes the player to 16:9 of its measured width. The
     * work waits for the next global layout, when the width is known, and the listener removes
     * itself so it runs once per call. Example: width 1080 gives 1080 * 9 / 16 = 607 with integer
     * division.
     */
    private fun setupVideoPlayerHeight() {
        val frameLayout = findViewById<FrameLayout>(R.id.framelayout_activity)
        val land_por = findViewById<LinearLayout>(R.id.land_por)
        land_por.orientation = LinearLayout.VERTICAL
        val vto = frameLayout.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                Log.d("width", frameLayout.width.toString())
                frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The height comes from the frame's own width, so it follows whatever width the
                // parent gave it.
                val finalHeight = frameLayout.width * 9 / 16
                val layoutParamsBase = LinearLayout.LayoutParams(frameLayout.width, finalHeight)
                val layoutParamsContainer = LinearLayout.LayoutParams(frameLayout.width, LinearLayout.LayoutParams.MATCH_PARENT)
                layoutParamsBase.gravity = Gravity.CENTER
                binding?.framelayoutActivity?.layoutParams = layoutParamsBase
                binding?.frameLayoutContainer?.layoutParams = layoutParamsContainer

            }
        })
    }
    /**
     * Side-by-side layout: the player takes 6/10 and the list 4/10 of the screen width, both from
     * displayMetrics rather than from the measured frame. Example: 2400 px wide gives a 1440 px
     * player, a 960 px list and a 1440 * 9 / 16 = 810 px player height.
     */
    private fun setupVideoPlayerHeightLandscape() {
        val frameLayout = findViewById<FrameLayout>(R.id.framelayout_activity)
        val land_por = findViewById<LinearLayout>(R.id.land_por)
        land_por.orientation = LinearLayout.HORIZONTAL
        val vto = frameLayout.viewTreeObserver

        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                Log.d("width", frameLayout.width.toString())
                frameLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val playerWidth = resources.displayMetrics.widthPixels * 6 / 10
                val containerWidth = resources.displayMetrics.widthPixels * 4 / 10
                val finalHeight = playerWidth * 9 / 16
                val layoutParamsBase = LinearLayout.LayoutParams(playerWidth, finalHeight)
                val layoutParamsContainer = LinearLayout.LayoutParams(containerWidth, LinearLayout.LayoutParams.MATCH_PARENT)
                layoutParamsBase.gravity = Gravity.CENTER
                binding?.framelayoutActivity?.layoutParams = layoutParamsBase
                binding?.frameLayoutContainer?.layoutParams = layoutParamsContainer

            }
        })
    }
    /**
     * Hides the app bar and the list, makes the player frame fill the window and locks landscape.
     * systemUiVisibility is written twice, and the second value (immersive, navigation hidden,
     * fullscreen) is the one that stays.
     */
    private fun fullscreenShow() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        if (supportActionBar != null) supportActionBar?.hide()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        fullscreen = true
        fullscreenButton!!.setImageDrawable(
                ContextCompat.getDrawable(this,
                        R.drawable.fullscreen_close))
        binding?.appBar?.root?.visibility = View.GONE
        binding?.frameLayoutContainer?.visibility = View.GONE
        val layoutParamsBase = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT)
        binding?.framelayoutActivity?.layoutParams = layoutParamsBase
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Undoes the visibility changes and allows full-sensor rotation, but leaves the frame at
     * match-parent. Its size comes back from the caller's re-layout or from onConfigurationChanged
     * on the next rotation.
     */
    private fun fullscreenHide() {
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_VISIBLE
        decorView.systemUiVisibility = uiOptions
        if (supportActionBar != null) supportActionBar?.show()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        fullscreen = false
        fullscreenButton!!.setImageDrawable(
                ContextCompat.getDrawable(this,
                        R.drawable.fullscreen_open))
        binding?.appBar?.root?.visibility = View.VISIBLE
        binding?.frameLayoutContainer?.visibility = View.VISIBLE
    }

    /**
     * Builds a single typed source from url and sets it on valsaFen, which onCreate already took
     * from the inflated view. The listeners only log the play, playing, pause, ended and error
     * events, including the error detail.
     */
    private fun createPlayer() {
        val valsafenView = binding!!.valsaFenView
        val settings = valsafenView.settings
        settings.setFullScreenOrientationCoupled(true)
        Log.w(TAG, "createPlayer url=$url")
        trackSelector = DefaultTrackSelector(baseContext)
        val typedSource =
                TypedSource.Builder.typedSource(url!!)
        val sourceDescription =
                SourceDescription.Builder.sourceDescription(typedSource.build())
        Log.w(TAG, "sourceDescription=" + sourceDescription + " | valsaFen=" + valsaFen);

        valsaFen!!.setSource(sourceDescription.build())
        valsaFen!!.addEventListener(PlayerEventTypes.PLAY, object : EventListener<PlayEvent?> {
            override fun handleEvent(event: PlayEvent?) {
                Log.i(TAG, "Event: PLAY")
            }
        })
        valsaFen!!.addEventListener(PlayerEventTypes.PLAYING, object : EventListener<PlayingEvent?> {
            override fun handleEvent(event: PlayingEvent?) {
                Log.i(TAG, "Event: PLAYING")
            }
        })
        valsaFen!!.addEventListener(PlayerEventTypes.PAUSE, object : EventListener<PauseEvent?> {
            override fun handleEvent(event: PauseEvent?) {
                Log.i(TAG, "Event: PAUSE")
            }
        })
        valsaFen!!.addEventListener(PlayerEventTypes.ENDED, object : EventListener<EndedEvent?> {
            override fun handleEvent(event: EndedEvent?) {
                Log.i(TAG, "Event: ENDED")
            }
        })
        valsaFen!!.addEventListener(PlayerEventTypes.ERROR, object : EventListener<ErrorEvent> {
            override fun handleEvent(event: ErrorEvent) {
                Log.i(TAG, "Event: ERROR, error=" + event.error)
            }
        })
    }

    /**
     * Describes the current item for a cast receiver: title, description as album artist and an
     * image only when one is set. The stream is declared as buffered HLS ("application/x-mpegURL")
     * at the item's urlAddress.
     */
    private fun buildMediaQueueItem(): MediaQueueItem {
        Log.i(TAG, "buildMediaQueueItem() ")
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, itemWidget.title)
        movieMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, itemWidget.description)
        if (itemWidget.image != null) {
            Log.i(TAG, "builodMediaQueeee " + itemWidget.image)
            val uri: Uri = Uri.parse(itemWidget.image)
            movieMetadata.addImage(WebImage(uri))
        }
        // Parsing and turning back into a string passes the address through Uri; a null urlAddress
        // would fail in Uri.parse.
        val uri = Uri.parse(itemWidget.urlAddress)
        val url = uri.toString()
        val mediaInfo = MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegURL")
                .setMetadata(movieMetadata)
                .build()
        return MediaQueueItem.Builder(mediaInfo).build()
    }

    /**
     * Does nothing without a cast session or a remote media client. Otherwise it loads the queue
     * item's media with the given start position in milliseconds and the autoplay choice. The
     * callback is registered before load so the first status update after the request is not
     * missed.
     */
    private fun loadRemoteMedia(position: Long, autoPlay: Boolean) {
        Log.i(TAG, "loadRemoteMedia " + mCastSession)
        if (mCastSession == null) {
            return
        }
        val remoteMediaClient = mCastSession!!.remoteMediaClient
        if (remoteMediaClient != null) {
            Log.i(TAG, "loadRemoteMedia remoteMediaClient= " + remoteMediaClient);
            // Opens the expanded controls once the cast device reports a status, then stops listening
            remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val intent = Intent(activityContext, ExpandedControlsActivity::class.java)
                    Log.i(TAG, "onStatusUpdated intent " + intent)
                    startActivity(intent)
                    remoteMediaClient.unregisterCallback(this)
                }
            })
            val mediaQueueItem = buildMediaQueueItem()
            remoteMediaClient.load(
                    MediaLoadRequestData.Builder()
                        .setMediaInfo(mediaQueueItem.media)
                        .setAutoplay(autoPlay)
                        .setCurrentTime(position)
                        .build()
            )
        }
    }
}
