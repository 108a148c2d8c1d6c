/*
 * Product identification of a hearing device as the app keeps it: firmware version and hardware
 * type, both as text.
 */
package com.galvemex.mobileapps.application

data class ProductId(val firmwareVersion: String, val hardwareType: String)
