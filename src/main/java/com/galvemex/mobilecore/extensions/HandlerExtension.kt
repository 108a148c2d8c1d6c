/*
 * Run work on a Handler's thread: asyncCond runs it inline when already on that looper and posts
 * it otherwise, while syncCond blocks the caller until the result returns.
 */
package com.galvemex.mobilecore.extensions

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking

fun Handler.asyncCond(work: () -> Unit) {
    if (looper == Looper.myLooper()) {
        work()
    } else {
        post { work() }
    }
}

fun <T> Handler.syncCond(work: () -> T): T {

    val handlerDispatcher = asCoroutineDispatcher()

    return runBlocking(handlerDispatcher.immediate) {
        work()
    }
}

fun Handler.assertIsCurrent() {
    assert(looper == Looper.myLooper())
}
