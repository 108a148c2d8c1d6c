/*
 * Runs suspend calls so that any Exception is logged under the AsyncCall tag and swallowed instead
 * of propagating. launchCatching applies the same handling inside a newly launched coroutine.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun runCatchingWithLogging(call: suspend () -> Unit) {
    try {
        call()
    } catch (ex: Exception) {
        Log.e("AsyncCall", "Failed to call", ex)
    }
}

fun CoroutineScope.launchCatching(call: suspend () -> Unit) {
    launch {
        runCatchingWithLogging(call)
    }
}

@JvmName("launchCatchingIn")
fun launchCatching(scope: CoroutineScope, call: suspend () -> Unit) = scope.launchCatching(call)
