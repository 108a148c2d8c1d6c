package com.galvemex.mobileapps.userinterface.common.utility

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringArrayResource

/**
 * Converts string array resource containing color codes (#RRGGBB or #AARRGGBB)
 * to a list of colors.
 */
@Composable
fun colorsFromStringArrayResource(id: Int): List<Color> =
    stringArrayResource(id).map { Color(android.graphics.Color.parseColor(it)) }
