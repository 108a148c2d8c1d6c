/*
 * Whether the volume slider is split into left and right: kept on the phone for the real devices,
 * in memory for demo mode, and the default storage follows demo mode.
 */
package com.galvemex.mobileapps.application.storage

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.application.util.ObservableBooleanState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

interface VolumeControlStorage {
    fun isSliderSplitFlow(): Flow<Boolean>
    fun saveIsSliderSplit(isSplit: Boolean)
}

/**
 * Single instance, because each ObservableBooleanState reads the store only when it is created; a
 * second instance would not see the first one's writes.
 */
@Singleton
class PersistentVolumeControlStorage @Inject constructor(stateFactory: ObservableBooleanState.Factory) : VolumeControlStorage {
    /**
     * Reads false when the key was never stored.
     */
    private val isSliderSplit = stateFactory.create(IS_SLIDER_SPLIT_KEY, false)

    override fun isSliderSplitFlow(): Flow<Boolean> = isSliderSplit.state
    override fun saveIsSliderSplit(isSplit: Boolean) = isSliderSplit.set(isSplit)

    private companion object {
        const val IS_SLIDER_SPLIT_KEY = "volume_control_is_slider_split"
    }
}

/**
 * Kept in memory only: it starts unsplit on every launch and never touches the persistent key.
 */
@Singleton
class DemoVolumeControlStorage @Inject constructor() : VolumeControlStorage {
    private val isSliderSplit = MutableStateFlow(false)

    override fun isSliderSplitFlow(): Flow<Boolean> = isSliderSplit
    override fun saveIsSliderSplit(isSplit: Boolean) {
        isSliderSplit.value = isSplit
    }
}

class VolumeControlStorageImpl @Inject constructor(
    demoService: DemoService,
    private val realVolumeControlStorage: PersistentVolumeControlStorage,
    private val demoVolumeControlStorage: DemoVolumeControlStorage,
) : VolumeControlStorage {
    /**
     * A state flow, so current can read the mode at once without suspending.
     */
    private val isDemoModeEnabled = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    /**
     * Worked out again on every access, so a mode change between two saves sends them to different
     * storages.
     */
    private val current get() = if (isDemoModeEnabled.value) demoVolumeControlStorage else realVolumeControlStorage

    /**
     * Switches to the other storage's flow whenever the mode changes. For example, with real
     * storage split and demo unsplit, turning demo mode on makes the flow emit false.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun isSliderSplitFlow(): Flow<Boolean> = isDemoModeEnabled.flatMapLatest {
        if (it) demoVolumeControlStorage.isSliderSplitFlow() else realVolumeControlStorage.isSliderSplitFlow()
    }

    /**
     * Writes only to the storage of the mode at call time; the other one keeps its value.
     */
    override fun saveIsSliderSplit(isSplit: Boolean) = current.saveIsSliderSplit(isSplit)
}
