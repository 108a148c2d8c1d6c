/*
 * Adapts the required-interface result receiver to an optional callback, reposting each received
 * ApplyFittingError to the main thread before invoking it; with no callback, results are dropped.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.applyadjustment

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper
import com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingError

class ApplyFittingResultReceiver(
    private val onReceiveResult: ((error: ApplyFittingError) -> Unit)? = null) : com.galvemex.mobileapps.userinterface.requiredinterface.ApplyFittingResultReceiver() {

    override fun receive(error: ApplyFittingError) {
        ThreadHelper.postOnMainThread{
            onReceiveResult?.invoke(error)
        }
    }
}
