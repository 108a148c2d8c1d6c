/*
 * How this app's More screen opens its entries: whether the warnings-and-info screen shows its
 * title when opened from there.
 */
package com.galvemex.mobileapps.userinterface.more

data class MoreScreenConfig(val displayFdaWarningTitle: Boolean)
