/*
 * The source a streaming program plays, and the index of the program slot it streams into.
 */
package com.galvemex.mobilesdk.services.remotecontrol

data class StreamingSourceInfo(val sourceType: StreamingSourceType, val programIndex: Int)
