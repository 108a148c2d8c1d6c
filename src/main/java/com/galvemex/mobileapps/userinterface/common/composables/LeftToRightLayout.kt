/*
 * Lays its content out left to right whatever the phone's language direction, for controls whose
 * ends mean the same on every screen (sliders, the equalizer).
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun LeftToRightLayout(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr, content = content)
}
