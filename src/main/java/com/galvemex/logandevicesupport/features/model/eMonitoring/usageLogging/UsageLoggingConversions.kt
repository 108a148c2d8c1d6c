/*
 * Converts decoded usage logging device objects into their serializable models, field by field.
 */
package com.galvemex.logandevicesupport.features.model.eMonitoring.usageLogging

import com.galvemex.communicationtypes.generated.UsageLoggingGhostAutomatVoiceDetection

/**
 * Builds the model by copying all 26 receiver properties with named arguments. There are eight
 * situations, each split into own, other and no voice: the four conversation kinds, noise, music,
 * quiet and auto stereo zoom. Two more fields record algorithmOutputInvalid and algorithmDisabled.
 * Kotlin applies no implicit numeric conversion here, so each model parameter must accept its
 * source property's type as is.
 */
fun UsageLoggingGhostAutomatVoiceDetection.toLds() = LdsUsageLoggingGhostAutomatVoiceDetection(
    conversationOneOnOneOwnVoice = conversationOneOnOneOwnVoice,
    conversationOneOnOneOtherVoice = conversationOneOnOneOtherVoice,
    conversationOneOnOneNoVoice = conversationOneOnOneNoVoice,
    conversationSmallGroupOwnVoice = conversationSmallGroupOwnVoice,
    conversationSmallGroupOtherVoice = conversationSmallGroupOtherVoice,
    conversationSmallGroupNoVoice = conversationSmallGroupNoVoice,
    conversationLargeGroupOwnVoice = conversationLargeGroupOwnVoice,
    conversationLargeGroupOtherVoice = conversationLargeGroupOtherVoice,
    conversationLargeGroupNoVoice = conversationLargeGroupNoVoice,
    conversationNoiseOwnVoice = conversationNoiseOwnVoice,
    conversationNoiseOtherVoice = conversationNoiseOtherVoice,
    conversationNoiseNoVoice = conversationNoiseNoVoice,
    noiseOwnVoice = noiseOwnVoice,
    noiseOtherVoice = noiseOtherVoice,
    noiseNoVoice = noiseNoVoice,
    musicOwnVoice = musicOwnVoice,
    musicOtherVoice = musicOtherVoice,
    musicNoVoice = musicNoVoice,
    quietOwnVoice = quietOwnVoice,
    quietOtherVoice = quietOtherVoice,
    quietNoVoice = quietNoVoice,
    autoStereoZoomOwnVoice = autoStereoZoomOwnVoice,
    autoStereoZoomOtherVoice = autoStereoZoomOtherVoice,
    autoStereoZoomNoVoice = autoStereoZoomNoVoice,
    algorithmOutputInvalid = algorithmOutputInvalid,
    algorithmDisabled = algorithmDisabled,
)
