package com.galvemex.mobileapps.patientinsights

data class ForeignKeyArrayDto(val keys: ArrayList<Int>)
