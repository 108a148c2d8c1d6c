/*
 * Holds a set of Long counters, one for each pairing of a sound category with a voice state (own,
 * other or none), plus counters for invalid algorithm output and a disabled algorithm. The class
 * has no behaviour of its own; kotlinx.serialization generates its serializer, which maps each
 * property to the capitalised key given in its SerialName.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is a non-null Long with no default, so decoding needs all 26 keys, and a missing
 * key makes kotlinx.serialization throw rather than fill in zero. The SerialName strings, not the
 * Kotlin names, are the keys in the serialized form. Renaming a property therefore leaves that
 * form unchanged, but editing a SerialName changes it.
 */
@Serializable
data class LdsUsageLoggingGhostAutomatVoiceDetection (
    @SerialName("ConversationOneOnOneOwnVoice")
    val conversationOneOnOneOwnVoice: Long,
    @SerialName("ConversationOneOnOneOtherVoice")
    val conversationOneOnOneOtherVoice: Long,
    @SerialName("ConversationOneOnOneNoVoice")
    val conversationOneOnOneNoVoice: Long,
    @SerialName("ConversationSmallGroupOwnVoice")
    val conversationSmallGroupOwnVoice: Long,
    @SerialName("ConversationSmallGroupOtherVoice")
    val conversationSmallGroupOtherVoice: Long,
    @SerialName("ConversationSmallGroupNoVoice")
    val conversationSmallGroupNoVoice: Long,
    @SerialName("ConversationLargeGroupOwnVoice")
    val conversationLargeGroupOwnVoice: Long,
    @SerialName("ConversationLargeGroupOtherVoice")
    val conversationLargeGroupOtherVoice: Long,
    @SerialName("ConversationLargeGroupNoVoice")
    val conversationLargeGroupNoVoice: Long,
    @SerialName("ConversationNoiseOwnVoice")
    val conversationNoiseOwnVoice: Long,
    @SerialName("ConversationNoiseOtherVoice")
    val conversationNoiseOtherVoice: Long,
    @SerialName("ConversationNoiseNoVoice")
    val conversationNoiseNoVoice: Long,
    @SerialName("NoiseOwnVoice")
    val noiseOwnVoice: Long,
    @SerialName("NoiseOtherVoice")
    val noiseOtherVoice: Long,
    @SerialName("NoiseNoVoice")
    val noiseNoVoice: Long,
    @SerialName("MusicOwnVoice")
    val musicOwnVoice: Long,
    @SerialName("MusicOtherVoice")
    val musicOtherVoice: Long,
    @SerialName("MusicNoVoice")
    val musicNoVoice: Long,
    @SerialName("QuietOwnVoice")
    val quietOwnVoice: Long,
    @SerialName("QuietOtherVoice")
    val quietOtherVoice: Long,
    @SerialName("QuietNoVoice")
    val quietNoVoice: Long,
    @SerialName("AutoStereoZoomOwnVoice")
    val autoStereoZoomOwnVoice: Long,
    @SerialName("AutoStereoZoomOtherVoice")
    val autoStereoZoomOtherVoice: Long,
    @SerialName("AutoStereoZoomNoVoice")
    val autoStereoZoomNoVoice: Long,
    @SerialName("AlgorithmOutputInvalid")
    val algorithmOutputInvalid: Long,
    @SerialName("AlgorithmDisabled")
    val algorithmDisabled: Long,
)
