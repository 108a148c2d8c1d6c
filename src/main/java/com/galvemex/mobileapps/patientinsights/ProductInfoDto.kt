/*
 * Product part of the session info: the hiType text and whether it is rechargeable.
 */
package com.galvemex.mobileapps.patientinsights

data class ProductInfoDto(val hiType: String, val isRechargeable: Boolean)
