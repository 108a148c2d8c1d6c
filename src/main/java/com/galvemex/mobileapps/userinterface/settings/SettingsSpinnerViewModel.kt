/*
 * Drives the settings' waiting spinner (SettingsSpinnerFragment), shown without a way to cancel
 * while the hearing devices apply a change made in the settings (joining or splitting the sides,
 * forgetting the devices). The devices report no end of such a change to the settings screens, so
 * the spinner closes itself once the change has had time to take effect: SPINNER_DURATION_MS after
 * it was started (shown). A stop before then cancels the pending close. The app's container keeps
 * one instance, which each shown spinner uses through its onClose callback.
 */
package com.galvemex.mobileapps.userinterface.settings

import android.os.Handler
import android.os.Looper
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class SettingsSpinnerViewModel : ViewModelBase() {

    private val handler = Handler(Looper.getMainLooper())
    private val closeRunnable = Runnable { onClose?.invoke() }

    /** Closes the spinner that is shown; set by the spinner while it is shown. */
    var onClose: (() -> Unit)? = null

    override fun start() {
        super.start()
        handler.removeCallbacks(closeRunnable)
        handler.postDelayed(closeRunnable, SPINNER_DURATION_MS)
    }

    override fun stop() {
        handler.removeCallbacks(closeRunnable)
        super.stop()
    }

    companion object {
        const val SPINNER_DURATION_MS = 3000L
    }
}
