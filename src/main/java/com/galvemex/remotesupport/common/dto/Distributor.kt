/*
 * Distributor values a scanned device can report, with the same names as Device.Distributor.
 */
package com.galvemex.remotesupport.common.dto

/** Distributor a scanned device reports */
enum class Distributor {
    NONE, PHONAK, UNITRON, KIND, LAPPERRE, NHS, QUEBEC, SPECSAVER, VIA, LAPPERREBRAND, UNITRONGENERICPL,
    COSTCO, ARGOSYBRAND, ISTOK, BALANCE, VA, AUDIONOVA, ADVANCEDBIONICS, AMPLIFON
}
