/*
 * Hands objects of the app's reflective container to the Dagger graph: each @Provides method of the
 * bridge modules passes the class it binds to resolveWithLog. containerResolver is the app's
 * container; it is set once at start, before Dagger first asks for a bridged type. Every call
 * resolves again, so singletons of the container come back shared and its types new. A class that
 * the container does not hold is logged and fails with an IllegalStateException, since a Dagger
 * binding cannot be null.
 */
package com.galvemex.mobileapps.ditutility

import android.util.Log

object BridgeModuleMediator {
    private const val TAG = "BridgeModuleMediator"

    lateinit var containerResolver: ContainerResolver

    fun <T : Any> resolveWithLog(type: Class<T>): T =
        containerResolver.resolve(type) ?: "${type.name} is not registered in the container".let { message ->
            Log.e(TAG, message)
            throw IllegalStateException(message)
        }
}
