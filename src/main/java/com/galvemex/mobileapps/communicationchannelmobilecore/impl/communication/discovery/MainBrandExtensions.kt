/*
 * Converts a device's SDK main brand to the bridge brand enum.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceBrandBridge
import com.galvemex.mobilesdk.services.common.MainBrand

internal fun MainBrand.toDeviceBrandBridge(): DeviceBrandBridge {
    // UNDEFINED keeps its own bridge value, while any MainBrand not listed falls through the else
    // branch to UNKNOWN. For example, ADVANCED_BIONICS becomes ADVANCEDBIONICS.
    return when (this){
        MainBrand.PHONAK -> DeviceBrandBridge.PHONAK
        MainBrand.UNITRON -> DeviceBrandBridge.UNITRON
        MainBrand.ADVANCED_BIONICS -> DeviceBrandBridge.ADVANCEDBIONICS
        MainBrand.HANSATON -> DeviceBrandBridge.HANSATON
        MainBrand.VISTA -> DeviceBrandBridge.VISTA
        MainBrand.SENNHEISER -> DeviceBrandBridge.SENNHEISER
        MainBrand.UNDEFINED -> DeviceBrandBridge.UNDEFINED
        else -> DeviceBrandBridge.UNKNOWN
    }
}
