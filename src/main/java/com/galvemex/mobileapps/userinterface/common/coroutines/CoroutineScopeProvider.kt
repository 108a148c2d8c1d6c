/*
 * Gives a class the coroutine scope it launches its work in, so that tests and the container can
 * choose it.
 */
package com.galvemex.mobileapps.userinterface.common.coroutines

import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeProvider {
    val coroutineScope: CoroutineScope
}
