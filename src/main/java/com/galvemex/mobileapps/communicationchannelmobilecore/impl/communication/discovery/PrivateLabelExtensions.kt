/*
 * Converts the SDK's private-label value into the bridge's private-label enum. Most labels map to
 * a bridge constant of the same name, but VISTA and HANSATON map to differently named constants.
 * Any label not listed falls through to UNKNOWN.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore.impl.communication.discovery

import com.galvemex.mobileapps.communicationchannelmobilecore.DevicePrivateLabelBridge
import com.galvemex.mobilesdk.services.common.PrivateLabel

internal fun PrivateLabel.toDevicePrivateLabelBridge(): DevicePrivateLabelBridge =
    when (this) {
        PrivateLabel.NO -> DevicePrivateLabelBridge.NO
        PrivateLabel.NHS -> DevicePrivateLabelBridge.NHS
        PrivateLabel.LAPPERRE -> DevicePrivateLabelBridge.LAPPERRE
        PrivateLabel.SPEC_SAVER -> DevicePrivateLabelBridge.SPEC_SAVER
        // VISTA becomes UNITRON_GENERIC_PL, not a same-named constant.
        PrivateLabel.VISTA -> DevicePrivateLabelBridge.UNITRON_GENERIC_PL
        PrivateLabel.COSTCO -> DevicePrivateLabelBridge.COSTCO
        PrivateLabel.ARGOSY -> DevicePrivateLabelBridge.ARGOSY
        PrivateLabel.ISTOK -> DevicePrivateLabelBridge.ISTOK
        // HANSATON becomes BALANCE, not a same-named constant.
        PrivateLabel.HANSATON -> DevicePrivateLabelBridge.BALANCE
        PrivateLabel.SELECTIC -> DevicePrivateLabelBridge.SELECTIC
        PrivateLabel.NOVA_SENSE -> DevicePrivateLabelBridge.NOVA_SENSE
        PrivateLabel.AMPLIFON -> DevicePrivateLabelBridge.AMPLIFON
        PrivateLabel.COSTCO_KIRKLAND -> DevicePrivateLabelBridge.COSTCO_KIRKLAND
        PrivateLabel.RELATE -> DevicePrivateLabelBridge.RELATE
        PrivateLabel.MIRACLE_EAR -> DevicePrivateLabelBridge.MIRACLE_EAR
        else -> DevicePrivateLabelBridge.UNKNOWN
    }
