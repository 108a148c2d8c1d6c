/*
 * The private label a device is sold under, from the label in its descriptor. The core's label
 * numbers map one to one; labels the core does not report (MIRACLE_EAR) stay reachable for data
 * read elsewhere, and UNKNOWN stands for anything else.
 */
package com.galvemex.mobilesdk.services.common

import com.galvemex.mobilecore.DevicePrivateLabel

enum class PrivateLabel {
    NO,
    NHS,
    LAPPERRE,
    SPEC_SAVER,
    VISTA,
    COSTCO,
    ARGOSY,
    ISTOK,
    HANSATON,
    SELECTIC,
    NOVA_SENSE,
    AMPLIFON,
    COSTCO_KIRKLAND,
    RELATE,
    MIRACLE_EAR,
    UNKNOWN;

    companion object {
        internal fun from(label: DevicePrivateLabel): PrivateLabel = when (label) {
            DevicePrivateLabel.No -> NO
            DevicePrivateLabel.NHS -> NHS
            DevicePrivateLabel.Lapperre -> LAPPERRE
            DevicePrivateLabel.SpecSaver -> SPEC_SAVER
            DevicePrivateLabel.UnitronGenericPL -> VISTA
            DevicePrivateLabel.Costco -> COSTCO
            DevicePrivateLabel.Argosy -> ARGOSY
            DevicePrivateLabel.Istok -> ISTOK
            DevicePrivateLabel.Balance -> HANSATON
            DevicePrivateLabel.Selectic -> SELECTIC
            DevicePrivateLabel.NovaSense -> NOVA_SENSE
            DevicePrivateLabel.Amplifon -> AMPLIFON
            DevicePrivateLabel.CostcoKirkland -> COSTCO_KIRKLAND
            DevicePrivateLabel.Relate -> RELATE
        }
    }
}
