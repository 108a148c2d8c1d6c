/*
 * Reads the phone's own sound settings that disturb hearing-device streaming: touch sounds and
 * screen-lock sounds. A setting the system has not stored reads as off.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import android.provider.Settings

object SystemAudioManager {
    // Settings.System.LOCKSCREEN_SOUNDS_ENABLED is hidden from the SDK; this is its key.
    private const val LOCKSCREEN_SOUNDS_ENABLED = "lockscreen_sounds_enabled"

    fun areTouchSoundsEnabled(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.SOUND_EFFECTS_ENABLED, 0) != 0

    fun areLockScreenSoundsEnabled(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, LOCKSCREEN_SOUNDS_ENABLED, 0) != 0
}
