/*
 * Converts the SDK's web connection type into the app's own WebConnectionType, one constant to the
 * same-named constant.
 */
package com.galvemex.mobileapps.platformabstraction.webconnectivity.impl

import com.galvemex.mobileapps.platformabstraction.WebConnectionType
import com.galvemex.platformabstraction.webconnectivity.WebConnectionType as SdkWebConnectionType

internal fun SdkWebConnectionType.toWebConnectionType(): WebConnectionType {
    // This when has no else branch and covers every SDK constant, so a new SDK constant stops
    // compilation here until it is mapped.
    return when(this) {
        SdkWebConnectionType.NOT_CONNECTED -> WebConnectionType.NOT_CONNECTED
        SdkWebConnectionType.WIFI -> WebConnectionType.WIFI
        SdkWebConnectionType.WWAN -> WebConnectionType.WWAN
        SdkWebConnectionType.OTHER -> WebConnectionType.OTHER
        SdkWebConnectionType.UNKNOWN -> WebConnectionType.UNKNOWN
    }
}
