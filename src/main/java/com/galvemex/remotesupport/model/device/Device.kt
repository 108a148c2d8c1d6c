/*
 * Base of the remote support device models: each gives a serial number, and the nested enums
 * describe what a scan reports.
 */
package com.galvemex.remotesupport.model.device

/** A hearing device as the remote support models know it */
abstract class Device {
    abstract val serialNumber: String

    enum class Position { LEFT, RIGHT }

    enum class FittingType { UNKNOWN, DEFAULT, CUSTOMER, LOCKED }

    enum class Distributor {
        NONE, PHONAK, UNITRON, KIND, LAPPERRE, NHS, QUEBEC, SPECSAVER, VIA, LAPPERREBRAND, UNITRONGENERICPL,
        COSTCO, ARGOSYBRAND, ISTOK, BALANCE, VA, AUDIONOVA, ADVANCEDBIONICS, AMPLIFON
    }

    enum class HearingSystemType { UNKNOWN, BIMODAL }
}
