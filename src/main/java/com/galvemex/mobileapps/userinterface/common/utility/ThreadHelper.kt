/*
 * Moves work to the main thread (callbacks of the device services arrive on other threads) and
 * guards blocking calls from running on it.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.os.Handler
import android.os.Looper

object ThreadHelper {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the action on the main thread: at once when already there, else posted in order. */
    @JvmStatic
    fun postOnMainThread(action: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    /** Throws IllegalStateException when called on the main thread. */
    @JvmStatic
    fun ensureNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "This call blocks and must not run on the main thread" }
    }
}
