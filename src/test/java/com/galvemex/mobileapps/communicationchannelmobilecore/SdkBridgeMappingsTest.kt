/*
 * Checks the extension functions that turn SDK private labels, brands and errors into the
 * communication channel's bridge enums.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore

import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.toDeviceBrandBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.toDevicePrivateLabelBridge
import com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery.toDiscoveryStateFailedReasonBridge
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PrivateLabel
import com.galvemex.mobilesdk.services.discovery.DiscoveryFailureReason
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the SDK's values become the bridge's */
class SdkBridgeMappingsTest {
    @Test
    fun labelsAndBrandsMapToTheirBridgeNames() {
        // Labels do not map by equal names: VISTA becomes UNITRON_GENERIC_PL and HANSATON becomes
        // BALANCE. A renamed value on either side therefore needs its mapping changed by hand.
        assertEquals(DevicePrivateLabelBridge.UNITRON_GENERIC_PL, PrivateLabel.VISTA.toDevicePrivateLabelBridge())
        assertEquals(DevicePrivateLabelBridge.BALANCE, PrivateLabel.HANSATON.toDevicePrivateLabelBridge())
        assertEquals(DeviceBrandBridge.ADVANCEDBIONICS, MainBrand.ADVANCED_BIONICS.toDeviceBrandBridge())
    }

    @Test
    fun onlyADiscoveryFailureKeepsItsReason() {
        // Only SMError.DiscoveryFailure carries a DiscoveryFailureReason to translate, so any
        // other error, here an InternalError, gives UNKNOWN.
        assertEquals(DiscoveryStateFailedReasonBridge.BLE_SCAN_ERROR, SMError.DiscoveryFailure(DiscoveryFailureReason.BleScanError).toDiscoveryStateFailedReasonBridge())
        assertEquals(DiscoveryStateFailedReasonBridge.UNKNOWN, SMError.InternalError("x").toDiscoveryStateFailedReasonBridge())
    }
}
