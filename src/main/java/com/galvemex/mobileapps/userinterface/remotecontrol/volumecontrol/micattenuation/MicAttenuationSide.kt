package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation

import com.galvemex.mobileapps.userinterface.R

/** A side's microphones: whether they are muted, and whether muting can be used there. */
data class MicAttenuationSide(
    val isAttenuated: Boolean = false,
    val isAvailable: Boolean = false
) {
    /** The mute button's icon for this state. */
    val asIcon: Int get() = if (isAttenuated) R.drawable.mic_attenuation_on else R.drawable.mic_attenuation_off
}
