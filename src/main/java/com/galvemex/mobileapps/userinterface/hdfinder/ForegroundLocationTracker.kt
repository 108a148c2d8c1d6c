/*
 * Collects the wearer's location for the device finder each time the app comes to the foreground
 * (the manager decides whether it may: finder on, permission granted).
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galvemex.hdfinder.api.HDFinderManager
import com.galvemex.hdfinder.api.LocationCollectionContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch

@Singleton
class ForegroundLocationTracker @Inject constructor(
    private val hdFinderManager: HDFinderManager,
) : DefaultLifecycleObserver {

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            hdFinderManager.collectLocationIfPossible(LocationCollectionContext.FOREGROUND)
        }
    }
}
