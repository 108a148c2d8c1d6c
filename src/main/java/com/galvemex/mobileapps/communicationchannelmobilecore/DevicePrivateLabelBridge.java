package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Private label a device is sold under; NO for none, UNKNOWN for a label without its own value.
 */
public enum DevicePrivateLabelBridge {
    NO,
    NHS,
    LAPPERRE,
    SPEC_SAVER,
    UNITRON_GENERIC_PL,
    COSTCO,
    ARGOSY,
    ISTOK,
    BALANCE,
    SELECTIC,
    NOVA_SENSE,
    AMPLIFON,
    COSTCO_KIRKLAND,
    RELATE,
    MIRACLE_EAR,
    UNKNOWN
}
