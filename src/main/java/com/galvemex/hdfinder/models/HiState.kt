/*
 * The connection phase of one hearing instrument.
 */
package com.galvemex.hdfinder.models

enum class HiState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
}
