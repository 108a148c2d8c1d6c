/*
 * The colours that change with the phone's light or dark theme, as the screens read them from
 * LocalColors.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import androidx.compose.ui.graphics.Color

/**
 * One set of theme colours. OptimaTheme picks LightTheme or DarkTheme and maps brandPrimary,
 * background and dialogContainer into the Material colour scheme. ThemeTextStyles.of takes its
 * text colours from primaryText, secondaryText, brandPrimary and brandPrimaryDark.
 */
data class ThemeColors(
    val background: Color,
    val dialogContainer: Color,
    val itemBackground: Color,
    val cardBorder: Color,
    val placeholder: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val brandPrimary: Color,
    val brandPrimaryDark: Color,
    val sliderGradientLeft1: Color,
    val sliderGradientLeft2: Color,
    val sliderGradientRight1: Color,
    val sliderGradientRight2: Color,
) {
    companion object {
        /**
         * The light values reuse the fixed Colors for item background, primary and secondary text
         * and brand, so changing one of those Colors entries also changes this theme.
         */
        val LightTheme = ThemeColors(
            background = Color.White,
            dialogContainer = Color.White,
            itemBackground = Colors.cardBackground,
            cardBorder = Color(0xFFDADCE0),
            placeholder = Color(0xFFBDBDBD),
            primaryText = Colors.brandDarkGrey,
            secondaryText = Colors.onBackgroundTertiary,
            brandPrimary = Colors.brandPrimaryColor,
            brandPrimaryDark = Color(0xFF004A5C),
            sliderGradientLeft1 = Color(0xFF4F8FE6),
            sliderGradientLeft2 = Color(0xFF1F5FB5),
            sliderGradientRight1 = Color(0xFFE8605A),
            sliderGradientRight2 = Color(0xFFB5312B),
        )
        /**
         * Every dark value is a literal. Each dark slider gradient's second colour equals the
         * first colour of the matching light gradient. The Material dark scheme gets only primary,
         * background and surface from here, so its other roles keep the library defaults.
         */
        val DarkTheme = ThemeColors(
            background = Color(0xFF121212),
            dialogContainer = Color(0xFF1E1E1E),
            itemBackground = Color(0xFF2A2A2A),
            cardBorder = Color(0xFF3A3A3A),
            placeholder = Color(0xFF616161),
            primaryText = Color.White,
            secondaryText = Color(0xFFBDBDBD),
            brandPrimary = Color(0xFF4FB3CC),
            brandPrimaryDark = Color(0xFF8FD3E3),
            sliderGradientLeft1 = Color(0xFF7AAEF0),
            sliderGradientLeft2 = Color(0xFF4F8FE6),
            sliderGradientRight1 = Color(0xFFF08C87),
            sliderGradientRight2 = Color(0xFFE8605A),
        )
    }
}
