/*
 * The theme colours and text styles of the current composition, provided by OptimaTheme.
 * localColors and localTextStyle are the same locals under the names some screens use.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.compose.runtime.staticCompositionLocalOf
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.designsystem.ThemeTextStyles

val LocalColors = staticCompositionLocalOf { ThemeColors.LightTheme }
val LocalTextStyle = staticCompositionLocalOf { ThemeTextStyles.of(ThemeColors.LightTheme) }
@get:JvmName("getLowerLocalColors")
val localColors = LocalColors
@get:JvmName("getLowerLocalTextStyle")
val localTextStyle = LocalTextStyle
