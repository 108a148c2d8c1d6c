/*
 * The newer Bluetooth stack's scan for hearing devices, as a pairing sees it: scanning and bonding
 * share the radio, so a pairing pauses the scan for its whole attempt and resumes it afterwards.
 */
package com.galvemex.mobilecore.discovery

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class DiscoveryServiceImpl @Inject constructor() {
    private val _paused = MutableStateFlow(false)
    val paused: StateFlow<Boolean> = _paused

    fun pause() {
        _paused.value = true
    }

    fun resume() {
        _paused.value = false
    }
}
