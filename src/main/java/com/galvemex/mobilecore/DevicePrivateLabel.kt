/*
 * Names the private label a device carries by its integer code, 0 to 13, where 0 stands for no
 * label.
 */
package com.galvemex.mobilecore

enum class DevicePrivateLabel(val value: Int) {
    No(0),
    NHS(1),
    Lapperre(2),
    SpecSaver(3),
    UnitronGenericPL(4),
    Costco(5),
    Argosy(6),
    Istok(7),
    Balance(8),
    Selectic(9),
    NovaSense(10),
    Amplifon(11),
    CostcoKirkland(12),
    Relate(13);

    /**
     * So a code of 14 reads the same as an unlabelled device.
     */
    companion object {
        /** Unknown values fall back to No */
        fun from(findValue: Int): DevicePrivateLabel = values().firstOrNull { it.value == findValue } ?: No
    }
}
