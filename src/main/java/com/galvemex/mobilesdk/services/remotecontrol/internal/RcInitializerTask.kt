/*
 * Passes the captured connection states to the service's rcInitializerDelegate when a Timer runs
 * this task.
 */
package com.galvemex.mobilesdk.services.remotecontrol.internal

import java.util.TimerTask

internal class RcInitializerTask(private val service: BasicRemoteControlServiceImpl, private val deviceConnectionStates: Set<*>) : TimerTask() {
    override fun run() {
        service.rcInitializerDelegate(deviceConnectionStates)
    }
}
