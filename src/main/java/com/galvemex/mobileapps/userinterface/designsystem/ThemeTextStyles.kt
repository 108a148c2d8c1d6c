/*
 * The text styles the screens read from LocalTextStyle, coloured for the current theme.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Named text styles for one theme. OptimaTheme provides them through LocalTextStyle and builds
 * them from the same ThemeColors it provides through LocalColors, so screens under OptimaTheme get
 * text colours that match their surface colours. Each style sets only colour, font size and, for
 * some, weight; every other attribute keeps the TextStyle default.
 */
data class ThemeTextStyles(
    val title: TextStyle,
    val titleSmall: TextStyle,
    val programTitle: TextStyle,
    val buttonTitle: TextStyle,
    val buttonDescription: TextStyle,
    val body2Regular: TextStyle,
    val descriptionMedium: TextStyle,
    val descriptionSmall: TextStyle,
    val primaryDark15sp: TextStyle,
    val brandPrimaryDark13sp: TextStyle,
    val brandPrimaryDark17sp: TextStyle,
    val error: TextStyle,
    val ratingTitle: TextStyle,
    val ratingDescription: TextStyle,
    val ratingStep: TextStyle,
    val ratingBanner: TextStyle,
) {
    companion object {
        /**
         * Builds a new set on every call, and OptimaTheme calls it each time it composes. Sizes
         * run from 13sp to 22sp, and styles without a fontWeight use the default weight. error is
         * the one style whose colour does not come from the theme, so it looks the same in light
         * and dark. Example: of(ThemeColors.DarkTheme).title is bold, white and 22sp.
         */
        fun of(colors: ThemeColors) = ThemeTextStyles(
            title = TextStyle(color = colors.primaryText, fontSize = 22.sp, fontWeight = FontWeight.Bold),
            titleSmall = TextStyle(color = colors.primaryText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
            programTitle = TextStyle(color = colors.primaryText, fontSize = 17.sp, fontWeight = FontWeight.Medium),
            buttonTitle = TextStyle(color = colors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
            buttonDescription = TextStyle(color = colors.secondaryText, fontSize = 13.sp),
            body2Regular = TextStyle(color = colors.primaryText, fontSize = 15.sp),
            descriptionMedium = TextStyle(color = colors.secondaryText, fontSize = 15.sp),
            descriptionSmall = TextStyle(color = colors.secondaryText, fontSize = 13.sp),
            primaryDark15sp = TextStyle(color = colors.primaryText, fontSize = 15.sp),
            brandPrimaryDark13sp = TextStyle(color = colors.brandPrimaryDark, fontSize = 13.sp),
            brandPrimaryDark17sp = TextStyle(color = colors.brandPrimaryDark, fontSize = 17.sp),
            error = TextStyle(color = androidx.compose.ui.graphics.Color(0xFFC62828), fontSize = 13.sp),
            ratingTitle = TextStyle(color = colors.primaryText, fontSize = 20.sp, fontWeight = FontWeight.Bold),
            ratingDescription = TextStyle(color = colors.secondaryText, fontSize = 15.sp),
            ratingStep = TextStyle(color = colors.brandPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
            ratingBanner = TextStyle(color = colors.primaryText, fontSize = 15.sp, fontWeight = FontWeight.Medium),
        )
    }
}
