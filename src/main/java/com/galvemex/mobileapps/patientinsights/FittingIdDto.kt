/*
 * java.util.Date is mutable, and data class equality compares it by its millisecond time.
 */
package com.galvemex.mobileapps.patientinsights

data class FittingIdDto(val modificationDate: java.util.Date)
