package com.galvemex.mobileapps.userinterface.common.serviceobservers

import com.galvemex.mobileapps.application.CanExecuteState
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

/**
 * Hands the double-tap sync state to the handler on the main thread; a null state is passed on as it is.
 */
class DoubleTapServiceObserver(
  private val syncDoubleTapConfigurationCanExecuteHandler: (CanExecuteState?) -> Unit
) : com.galvemex.mobileapps.application.DoubleTapServiceObserver() {
    override fun onStateChanged(syncDoubleTapConfigurationCanExecute: CanExecuteState?) {
        ThreadHelper.postOnMainThread(Runnable { syncDoubleTapConfigurationCanExecuteHandler(syncDoubleTapConfigurationCanExecute) })
    }
}
