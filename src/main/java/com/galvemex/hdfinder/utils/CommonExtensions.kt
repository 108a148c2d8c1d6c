/*
 * Converts between Dp and pixels, using either the composition's density or the system display
 * density.
 */
package com.galvemex.hdfinder.utils

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

// Uses the system display density, not the composition's density
val Dp.toPixel get() = (value * Resources.getSystem().displayMetrics.density)

@Composable
fun dpToPx(dp: Dp) = with(LocalDensity.current) { dp.toPx() }

/**
 * For example, at density 2.0, 10 px gives 5.dp.
 */
@Composable
fun pxToDp(px: Int) = with(LocalDensity.current) { px.toDp() }
