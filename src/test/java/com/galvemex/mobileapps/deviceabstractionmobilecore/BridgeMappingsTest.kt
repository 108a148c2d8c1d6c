/*
 * Checks the device abstraction layer's conversions from core types into bridge types and back:
 * pairing results, failure and disconnect reasons, connection states, brand codes, option bit
 * flags and array contexts. Each assertion feeds one value through a bridge constructor or
 * converter and compares the value it gets back. Unmatched or null inputs fall to an UNKNOWN or
 * UNDEFINED value instead of failing.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore

import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.ConnectionDisconnectReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.connection.ConnectionStateBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DeviceBrandBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.DiscoveryStateFailedReasonBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.discovery.toDeviceOptionsBridge
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairingFailedException
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.communication.pairing.PairingResult
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.ArrayContext
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.samaccess.CommunicationFailureReasonBridge
import com.galvemex.mobilecore.ConnectionState
import com.galvemex.mobilecore.DisconnectReason
import com.galvemex.mobilecore.PairingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How the bridges translate the core's results, reasons and flags */
class BridgeMappingsTest {
    @Test
    fun pairingFailuresKeepTheirReasonOnlyWhenTheCoreGaveOne() {
        // A PairingFailedException with a core reason keeps that reason and the serial number
        // passed with it. The handle stays null.
        val failed = PairingResult(PairingFailedException(PairingService.PairingFailedReason.Aborted), "123")
        assertEquals(PairingErrorReason.ABORTED, failed.error.reason)
        assertEquals("123", failed.error.serialNumber)
        assertNull(failed.handle)
        // Any other exception type still gives an error, but its reason is UNKNOWN.
        assertEquals(PairingErrorReason.UNKNOWN, PairingResult(IllegalStateException(), "123").error.reason)
        // A result built from handle bytes alone has no error.
        assertNull(PairingResult(byteArrayOf(1)).error)
    }

    @Test
    fun reasonsWithoutTheirOwnBridgeValueBecomeUnknownOrUndefined() {
        // A null core reason maps to UNKNOWN in both bridges; it does not throw.
        assertEquals(CommunicationFailureReasonBridge.UNKNOWN, CommunicationFailureReasonBridge(null))
        assertEquals(DiscoveryStateFailedReasonBridge.UNKNOWN, DiscoveryStateFailedReasonBridge(null))
        assertEquals(ConnectionDisconnectReasonBridge.REMOTE_USER_TERMINATED_CONNECTION, ConnectionDisconnectReasonBridge(DisconnectReason.RemoteTerminated))
        // A disconnect reason with no bridge counterpart, such as Overruled, falls to UNDEFINED,
        // whereas the failure-reason bridges above use UNKNOWN.
        assertEquals(ConnectionDisconnectReasonBridge.UNDEFINED, ConnectionDisconnectReasonBridge(DisconnectReason.Overruled))
        assertEquals(ConnectionStateBridge.OPEN, ConnectionStateBridge(ConnectionState.Connected))
        // Brand codes are plain integers: 3 is expected to give ADVANCEDBIONICS, and a code with
        // no brand, 7 here, gives UNDEFINED.
        assertEquals(DeviceBrandBridge.ADVANCEDBIONICS, DeviceBrandBridge(3))
        assertEquals(DeviceBrandBridge.UNDEFINED, DeviceBrandBridge(7))
    }

    @Test
    fun optionFlagsAndArrayContextsConvert() {
        // The mask 0b1010, decimal 10, has two bits set. It yields exactly two options, in the
        // order the list shows.
        assertEquals(listOf(DeviceOptionsBridge.HAS_VOLUME_CONTROL, DeviceOptionsBridge.HAS_MAGNETIC_DETECTOR), toDeviceOptionsBridge(0b1010))
        // The bridge's count is a Short, so the core's 40000 does not fit and wraps to 40000 -
        // 65536 = -25536.
        assertEquals(-25536, ArrayContext(com.galvemex.mobilecore.ArrayContext(2, 40000))!!.count.toInt())
        // Converting a bridge ArrayContext back gives a core ArrayContext equal to one built with
        // the same two values, so the round trip keeps both fields.
        assertEquals(com.galvemex.mobilecore.ArrayContext(2, 5), ArrayContext(ArrayContext(2, 5.toShort())))
        // A null input gives null. The cast selects the overload that takes a bridge ArrayContext.
        assertNull(ArrayContext(null as ArrayContext?))
    }
}
