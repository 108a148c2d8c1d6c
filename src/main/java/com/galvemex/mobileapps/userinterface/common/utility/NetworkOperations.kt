/*
 * Runs a call to a web service off the caller's thread, on the IO dispatcher; what the call gives
 * or throws reaches the caller.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> networkOperation(call: suspend () -> T): T = withContext(Dispatchers.IO) { call() }
