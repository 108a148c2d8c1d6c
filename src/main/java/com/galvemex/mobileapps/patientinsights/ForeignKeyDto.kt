package com.galvemex.mobileapps.patientinsights

/** A key into one of the session's tables. */
data class ForeignKeyDto(val key: Int)
