/*
 * Fixed set of hearing instrument classifier class identifiers; NONE is declared first, so it has
 * ordinal zero and heads values().
 */
package com.galvemex.mobileapps.patientinsights;

/**
 * Identifiers for specific hearing instrument's classifier classes.
 */
public enum ClassifierClassDto {
    NONE,
    SPEECH_IN_QUIET,
    QUIET,
    SPEECH_IN_NOISE,
    NOISE,
    REVERBERENT_SPEECH,
    IN_CAR,
    MUSIC,
    AUTO_STEREO_ZOOM,
    CONVERSATION_ONE_ON_ONE,
    CONVERSATION_SMALL_GROUP,
    CONVERSATION_LARGE_GROUP,
    CONVERSATION_NOISE,
    NOISE_NO_SPEECH,
    SPEECH_IN_LOUD_NOISE_DNN_NR,
}
