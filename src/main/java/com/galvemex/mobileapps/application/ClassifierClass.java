package com.galvemex.mobileapps.application;

/**
 * Sound class that the classifier of a hearing device recognises.
 */
public enum ClassifierClass {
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
    SPEECH_IN_LOUD_NOISE_DNN_NR
}
