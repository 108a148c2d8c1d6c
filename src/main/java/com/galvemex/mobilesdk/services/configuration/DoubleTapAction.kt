/*
 * What a double tap on a device does.
 */
package com.galvemex.mobilesdk.services.configuration

enum class DoubleTapAction {
    NONE,
    VOICEASSISTANT,
    STREAMPAUSERESUME,
}
