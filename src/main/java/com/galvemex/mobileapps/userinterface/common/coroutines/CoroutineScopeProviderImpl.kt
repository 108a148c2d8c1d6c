/*
 * The app's scope: main thread, one failing child does not cancel the others.
 */
package com.galvemex.mobileapps.userinterface.common.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import javax.inject.Inject

class CoroutineScopeProviderImpl @Inject constructor() : CoroutineScopeProvider {
    override val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
