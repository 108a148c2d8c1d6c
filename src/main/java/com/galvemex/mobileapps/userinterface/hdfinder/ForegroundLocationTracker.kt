/*
 * Collects the wearer's location for the device finder each time the app comes to the foreground
 * (the manager decides whether it may: finder on, permission granted), and, in the finder's scope,
 * has the phone's location updates requested while the finder is on and the app in front.
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import com.galvemex.hdfinder.usecase.location.TrackLocationStateUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@Singleton
class ForegroundLocationTracker @Inject constructor(
    private val hdFinderManager: HDFinderManager,
    trackLocationStateUseCase: TrackLocationStateUseCase,
    hdFinderScope: CoroutineScope,
) : DefaultLifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        trackLocationStateUseCase().launchIn(hdFinderScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            hdFinderManager.collectLocationIfPossible(LocationCollectionContext.FOREGROUND)
        }
    }
}
