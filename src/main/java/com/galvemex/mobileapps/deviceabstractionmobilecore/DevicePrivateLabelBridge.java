package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Private label a device is sold under; NO for none.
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
    RELATE
}
