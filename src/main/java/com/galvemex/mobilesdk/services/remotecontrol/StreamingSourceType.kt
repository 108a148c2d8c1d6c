/*
 * The kinds of source a streaming program can play; NONE means no streaming source.
 */
package com.galvemex.mobilesdk.services.remotecontrol

enum class StreamingSourceType {
    NONE,
    BLUETOOTH_A2DP,
    BLUETOOTH_HFP,
    AIR_STREAM_MIC,
    TV_CONNECTOR,
    MEDIA_STREAMER,
    AUDIO_BROADCAST,
    ROGER_SCHOOL_02,
    ROGER_ADULT_03,
}
