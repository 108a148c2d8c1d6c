/*
 * Backs the videos screen. It holds the row view models it shares with the RecyclerView adapter,
 * the internet connection state, and whether any videos exist. Callers must call initializeViews
 * with the fragment binding before start. start checks that, refreshes the connection state and
 * registers two observers; stop unregisters them. Video collection updates are posted to the main
 * thread, where they either replace changed rows in place or rebuild the list. Each connectivity
 * change to a connected state submits a new video request.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.patientinsights.SupportMediaService
import com.galvemex.mobileapps.patientinsights.Video
import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.mobileapps.platformabstraction.WebConnectivity
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.databinding.VideosFragmentBinding

class VideosViewModel(
        private val activityManager: ActivityManager,
        internal val factory: VideoListItemViewModelFactory,
        private val supportMediaService: SupportMediaService,
        private val webConnectivity: WebConnectivity
) : ViewModelBase() {

    private lateinit var videosRecyclerView: RecyclerView
    /**
     * Set only by initializeViews and checked by start.
     */
    private var areViewsInitialized = false

    val videoListItemViewModels: ObservableArrayList<VideoListItemViewModel> = ObservableArrayList()

    /**
     * The adapter holds this same list instance, so edits to videoListItemViewModels show once the
     * adapter is notified.
     */
    internal var videosAdapter: VideoListItemAdapter = VideoListItemAdapter(videoListItemViewModels)

    /**
     * The first value is read at construction, and start reads it again in case it changed while
     * stopped. The private setter raises the connectedToInternet binding ID so bound views update.
     */
    @get: Bindable var isConnectedToInternet: Boolean = webConnectivity.isConnectedToInternet
        private set(value) {
            field = value
            notifyPropertyChanged(BR.connectedToInternet)
        }

    /**
     * Starts true, so the screen treats videos as available until the first collection update
     * arrives.
     */
    val areVideosAvailable = ObservableBoolean(true)

    private val webConnectivityObserver: WebConnectivityObserver = WebConnectivityObserver()
    private val supportVideosCollectionChangedObserver: SupportVideosCollectionChangedObserver = SupportVideosCollectionChangedObserver()

    override fun start() {
        super.start()
        ensureViewsAreInitialized()
        // Read before the observers are registered, so the state is current before any change
        // callback.
        isConnectedToInternet = webConnectivity.isConnectedToInternet
        registerObservers()
    }

    override fun stop() {
        super.stop()
        unregisterObservers()
    }

    fun initializeViews(binding: VideosFragmentBinding) {
        videosRecyclerView = binding.videosVideolist
        videosRecyclerView.adapter = videosAdapter
        videosRecyclerView.layoutManager = LinearLayoutManager(activityManager.currentActivity)

        areViewsInitialized = true
    }

    private fun registerObservers() {
        webConnectivity.registerObserver(webConnectivityObserver)
        supportMediaService.registerObserverGetSupportVideosAsync(supportVideosCollectionChangedObserver)
    }

    private fun unregisterObservers() {
        webConnectivity.unregisterObserver(webConnectivityObserver)
        supportMediaService.unregisterObserverGetSupportVideosAsync(supportVideosCollectionChangedObserver)
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    inner class SupportVideosCollectionChangedObserver : com.galvemex.mobileapps.patientinsights.SupportVideosCollectionChangedObserver() {
        override fun onCollectionChanged(videos: ArrayList<Video>?) {
            // All list and adapter changes run on the main thread, where RecyclerView adapter
            // updates must happen.
            ThreadHelper.postOnMainThread(Runnable {
                // A null or empty collection sets this to false and leaves the existing rows
                // untouched.
                areVideosAvailable.set(videos?.isNotEmpty() ?: false)
                if (areVideosAvailable.get()) {
                    val currentCount = videoListItemViewModels.size

                    // With an equal count, rows are compared by position using Video equality. For
                    // example, with 3 rows and a new list that differs only at index 1, only row 1
                    // is recreated and notified.
                    if (videos != null && currentCount == videos.size) {
                        // Update items that have changed
                        videos.forEachIndexed { index, video ->
                            if (video != videoListItemViewModels[index].video) {
                                videoListItemViewModels[index] = factory.createVideoListItemViewModel(video)
                                videosAdapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        // Any count change clears and rebuilds every row, then refreshes the whole
                        // adapter. For example, 2 rows and 3 incoming videos give 3 new view
                        // models.
                        videoListItemViewModels.clear()
                        videos?.forEach {
                            videoListItemViewModels.add(factory.createVideoListItemViewModel(it))
                        }
                        videosAdapter.notifyDataSetChanged()
                    }
                }
            })
        }
    }

    private inner class WebConnectivityObserver : com.galvemex.mobileapps.platformabstraction.WebConnectivityObserver() {
        override fun onConnectivityStateChanged(connectionType: WebConnectionType) {
            // Every connection type except NOT_CONNECTED counts as connected. Unlike the
            // collection observer, this sets the property on whatever thread delivers the
            // callback.
            isConnectedToInternet = connectionType != WebConnectionType.NOT_CONNECTED
            if (isConnectedToInternet) {
                // The result arrives through the collection observer, which rebuilds or patches
                // the rows.
                supportMediaService.submitGetSupportVideosRequestAsync()
            }
        }
    }
}
