/*
 * These tests check Scan against a fake ScanManager and named observers, all writing into one
 * calls list. The fake records start and stop calls and keeps the listener Scan gives it. report
 * clears the list and invokes one listener callback. It then idles the main looper, so work queued
 * there runs before the calls are read.
 */
package com.galvemex.remotesupport.model.scan

import android.os.Looper
import com.galvemex.remotesupport.common.dto.Distributor
import com.galvemex.remotesupport.common.dto.FittingType
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.dto.HearingSystemType
import com.galvemex.remotesupport.common.dto.Position
import com.galvemex.remotesupport.common.error.RemoteSupportError
import com.galvemex.remotesupport.manager.scan.ScanManager
import com.galvemex.remotesupport.manager.scan.ScanManagerListener
import com.galvemex.remotesupport.model.configuration.RSConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan runs while observers are bound, and relays the manager's state and devices to them */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private val calls = mutableListOf<String>()
    private val manager = object : ScanManager {
        // Set by Scan through setScanListener; reading it before that throws.
        lateinit var listener: ScanManagerListener
        override fun setScanListener(listener: ScanManagerListener) { this.listener = listener }
        override fun startScan(parameters: Map<String, String>) { calls.add("start $parameters") }
        override fun stopScan() { calls.add("stop") }
    }
    /**
     * The configuration's map reaches startScan, where it shows as {rssi=-80}.
     */
    private val scan = Scan(manager, RSConfiguration(mapOf("rssi" to "-80")))

    private inner class Observer(val name: String) : ScanObserver {
        // Records the state and the serial numbers of the devices given, or null when there are
        // none, and accepts by returning true.
        override fun initializeScan(state: GeneralState, devices: ArrayList<ScannedDevice>?): Boolean {
            calls.add("$name init $state ${devices?.map { it.serialNumber }}"); return true
        }
        override fun onDidChangeScan(state: GeneralState, error: RemoteSupportError?) { calls.add("$name $state $error") }
        override fun onDidAdd(device: ScannedDevice) { calls.add("$name add ${device.serialNumber} ${device.position}") }
        override fun onDidRemove(device: ScannedDevice) { calls.add("$name remove ${device.serialNumber}") }
        override fun onDidPressButton(device: ScannedDevice) { calls.add("$name button ${device.serialNumber}") }
    }

    /**
     * Only the calls made during this one callback are returned.
     */
    private fun report(block: ScanManagerListener.() -> Unit): List<String> {
        calls.clear()
        manager.listener.block()
        shadowOf(Looper.getMainLooper()).idle()
        return calls.toList()
    }

    /**
     * Reports a LEFT device with the given serial number; the other arguments are fixed.
     */
    private fun add(serialNumber: String) = report {
        didAddDevice(serialNumber, 1, "fw", "hw", "p", Position.LEFT, FittingType.DEFAULT, -60, 80, Distributor.PHONAK, HearingSystemType.UNKNOWN)
    }

    @Test
    fun startsForTheFirstObserverAndStopsAfterTheLast() {
        val a = Observer("a")
        scan.bindObserver(a)
        // Binding the first observer initializes it with STOPPED and no devices, tells it
        // STARTING, and then starts the manager.
        assertEquals(listOf("a init STOPPED null", "a STARTING null", "start {rssi=-80}"), calls)
        assertEquals(listOf("a STARTED null"), report { didChangeState(GeneralState.STARTED, null) })
        assertEquals(listOf("a add 1 LEFT"), add("1"))
        assertEquals(listOf("a button 1"), report { didPressButton("1") })
        // A press from serial number "2", which was never added, reaches no observer.
        assertEquals(emptyList<String>(), report { didPressButton("2") })

        calls.clear()
        val b = Observer("b")
        scan.bindObserver(b)
        scan.unbindObserver(a)
        scan.unbindObserver(b)
        // The second observer gets the running state and the device seen so far without a new
        // start. Stop comes only after the last observer is unbound.
        assertEquals(listOf("b init STARTED [1]", "stop"), calls)
        // The scan is stopped once the manager says so; a new observer starts it again
        report { didChangeState(GeneralState.STOPPED, null) }
        calls.clear()
        scan.bindObserver(a)
        // After STOPPED, binding again repeats the same sequence as the first bind.
        assertEquals(listOf("a init STOPPED null", "a STARTING null", "start {rssi=-80}"), calls)
    }

    @Test
    fun aFailedStartIsToldAndNotRetried() {
        scan.bindObserver(Observer("a"))
        // Told with the error, and no new start follows
        assertEquals(listOf("a STOPPED no adapter"), report { didChangeState(GeneralState.STOPPED, RemoteSupportError("no adapter")) })
    }
}
