/*
 * The app's fixed brand and surface colours, the same in light and dark theme.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

object Colors {
    val brandPrimaryColor = Color(0xFF00677F)
    val brandDarkGrey = Color(0xFF3C3C3C)
    val cardBackground = Color(0xFFF2F4F5)
    val onBackgroundTertiary = Color(0xFF767676)
    val onBackgroundQuartery = Color(0xFF9E9E9E)
}

object BrandColor {
    val brandAccentColor = Color(0xFFE37222)
}
