package com.galvemex.mobilecore.extensions

import android.os.Handler

/** asyncCond with the handler as argument */
fun asyncCond(handler: Handler, work: () -> Unit) = handler.asyncCond(work)

/** syncCond with the handler as argument */
fun <T> syncCond(handler: Handler, work: () -> T): T = handler.syncCond(work)
