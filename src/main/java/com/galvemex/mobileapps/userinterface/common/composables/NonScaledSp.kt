/*
 * A text size in sp that ignores the user's font scale: the value is divided by the current
 * font scale, so it renders at the same size whatever the system setting.
 */
package com.galvemex.mobileapps.userinterface.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun getNonScaledSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
