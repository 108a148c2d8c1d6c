/*
 * Passes each fitting identifier hash, which may be null, to a required closure posted to the main
 * thread.
 */
package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class FittingIdentifierHashServiceObserver(
  private val onStateChangedClosure: (fittingIdentifierHash: String?) -> Unit
) : com.galvemex.mobileapps.application.FittingIdentifierHashServiceObserver() {
    override fun onStateChanged(fittingIdentifierHash: String?) {
        ThreadHelper.postOnMainThread(Runnable { onStateChangedClosure(fittingIdentifierHash) })
    }

}
