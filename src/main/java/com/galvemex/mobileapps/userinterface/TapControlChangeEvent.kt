/*
 * Analytics event for a double-tap setting change, sending one fixed event name per
 * DoubleTapAction value.
 */
package com.galvemex.mobileapps.userinterface

import com.galvemex.mobileapps.analytics.DefinedAnalyticsEvent
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction

internal class TapControlChangeEvent(doubleTapAction: DoubleTapAction) : DefinedAnalyticsEvent(
    when (doubleTapAction) {
        DoubleTapAction.NONE -> "tc_off"
        DoubleTapAction.STREAMPAUSERESUME -> "tc_pause_resume_streaming"
        DoubleTapAction.VOICEASSISTANT -> "tc_voice_assistant"
    },
)
