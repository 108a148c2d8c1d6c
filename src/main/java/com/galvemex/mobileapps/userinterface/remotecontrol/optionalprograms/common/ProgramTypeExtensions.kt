/*
 * Whether a program is made for one kind of listening (an optional app program, or one that streams
 * a source) rather than for everyday listening; the equalizer's neutral preset is named after it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import com.galvemex.mobilesdk.services.remotecontrol.ProgramType
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceInfo
import com.galvemex.mobilesdk.services.remotecontrol.StreamingSourceType

internal fun ProgramType?.isProgramSpecific(streamingSourceInfo: StreamingSourceInfo?): Boolean =
    this is ProgramType.OptionalApp ||
        (streamingSourceInfo != null && streamingSourceInfo.sourceType != StreamingSourceType.NONE)
