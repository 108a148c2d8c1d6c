/*
 * The program resolvers of ProgramUtility as properties, as the volume control's carousel reads them.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection

import androidx.compose.ui.unit.TextUnit
import com.galvemex.mobileapps.application.remotecontrol.program.Program

val Program.drawable: Int get() = getDrawable()
val Program.drawableImage: Int get() = getDrawableImage()
val Program.drawableIcon: Int get() = getDrawableIcon()
val Program.fontSize: TextUnit get() = getFontSize()
val Program.isBluetoothHfp: Boolean get() = isBluetoothHfp()
