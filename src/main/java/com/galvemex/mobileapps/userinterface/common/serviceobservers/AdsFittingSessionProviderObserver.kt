/*
 * Adapts the SessionProvider observer callbacks to optional lambdas. Each callback is re-posted to
 * the main thread through ThreadHelper, so the handlers run there and not on the caller's thread.
 * A lambda left null turns its event into a no-op.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.requiredinterface.FittingSession

class AdsFittingSessionProviderObserver(
    private val onDataChanged: (() -> Unit)? = null,
    private val onAvailabilityChanged: (() -> Unit)? = null,
    private val onNewlyAcknowledgedSession: ((FittingSession) -> Unit)? = null,
    private val onNewlyAppliedSession: ((FittingSession) -> Unit)? = null
) : SessionProvider.SessionObserver {

    override fun onDataSetChanged() {
        ThreadHelper.postOnMainThread(Runnable {
            onDataChanged?.invoke()
        })
    }

    /**
     * Either session may be null, and each handler fires only for a non-null one. Both run in one
     * posted runnable, acknowledged before applied.
     */
    override fun onFittingSessionsStateChanged(newlyAcknowledgedSession: FittingSession?, newlyAppliedSession: FittingSession?) {
        ThreadHelper.postOnMainThread(Runnable {
            newlyAcknowledgedSession?.let {
                onNewlyAcknowledgedSession?.invoke(it)
            }
            newlyAppliedSession?.let {
                onNewlyAppliedSession?.invoke(it)
            }
        })
    }

    override fun onAvailabilityChanged() {
        ThreadHelper.postOnMainThread(Runnable {
            onAvailabilityChanged?.invoke()
        })
    }
}
