package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.selection.data

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.TextUnit

/** One program card of the volume control's program carousel. */
data class CarouselItem(
    val id: Int = 0,
    val text: String = "",
    val isSelected: Boolean = false,
    val isAutomaticAssistant: Boolean = false,
    @DrawableRes val drawableImage: Int = 0,
    @DrawableRes val drawable: Int = 0,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val isOptionalProgram: Boolean = false,
    val isUserAdjustable: Boolean = true,
)
