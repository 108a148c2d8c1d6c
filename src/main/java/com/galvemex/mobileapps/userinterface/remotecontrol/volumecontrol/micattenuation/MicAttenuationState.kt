package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

/** The microphones' mute state of the left side, the right side and both together. */
data class MicAttenuationState(
    val left: MicAttenuationSide = MicAttenuationSide(),
    val right: MicAttenuationSide = MicAttenuationSide(),
    val both: MicAttenuationSide = MicAttenuationSide()
) {
    val isOneSideAttenuated: Boolean get() = left.isAttenuated || right.isAttenuated
}
