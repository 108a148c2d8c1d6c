package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

/** A side's microphones: whether they are muted, and whether muting can be used there. */
data class MicAttenuationSide(
    val isAttenuated: Boolean = false,
    val isAvailable: Boolean = false
)
