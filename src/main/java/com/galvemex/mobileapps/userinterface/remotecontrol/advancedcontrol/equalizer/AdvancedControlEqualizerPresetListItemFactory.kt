/*
 * Builds the items of the advanced controls' equalizer preset list: one item per preset the
 * devices offer, marked when the devices' equalizer bands are that preset's. Selecting an item
 * sets its preset on the devices through the RemoteControlManager; the marks follow from the
 * devices' bands, not from the tap.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer

import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.common.utility.launchCatching
import com.galvemex.mobileapps.userinterface.remotecontrol.panel.nameResource
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerBands
import com.galvemex.mobilesdk.services.remotecontrol.EqualizerPresetType
import kotlinx.coroutines.CoroutineScope

class AdvancedControlEqualizerPresetListItemFactory(private val remoteControlManager: RemoteControlManager) {

    /** One preset of the list. [select] sets it on the devices in [scope]. */
    inner class AdvancedControlEqualizerPresetListItemViewModel(
        val preset: EqualizerPresetType,
        val isSelected: Boolean,
        private val scope: CoroutineScope,
    ) {
        /** The preset's display name (a string resource). */
        val nameResourceId: Int get() = preset.nameResource()

        fun select() {
            scope.launchCatching { remoteControlManager.whileStarted { setEqualizerPreset(preset) } }
        }
    }

    /**
     * The items for [availablePresets] in their order; the one whose bands equal [currentBands]
     * is selected (none when the bands were set by hand).
     */
    fun create(
        availablePresets: List<EqualizerPresetType>,
        currentBands: EqualizerBands?,
        scope: CoroutineScope,
    ): List<AdvancedControlEqualizerPresetListItemViewModel> =
        availablePresets.map { preset ->
            AdvancedControlEqualizerPresetListItemViewModel(preset, preset.bands == currentBands, scope)
        }
}
