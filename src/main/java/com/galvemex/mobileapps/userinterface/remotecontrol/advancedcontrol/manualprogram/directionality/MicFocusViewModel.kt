/*
 * The mic focus slider of the advanced controls, over the devices' directionality control. It holds
 * the slider of the included AdvancedcontrolMicfocusBinding layout: the devices' value of the
 * control and whether the active program offers it, through the RemoteControlManager; changes are
 * previews when hosted by an optional app program preview.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.directionality

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.PreviewSliderViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class MicFocusViewModel @Inject constructor(
    remoteControlManager: RemoteControlManager,
    analyticsLogger: AnalyticsLogger,
    programNameTranslationManager: ProgramNameTranslationManager
) : PreviewSliderViewModelBase(remoteControlManager, analyticsLogger, programNameTranslationManager) {

    override val valueFlow: Flow<Double> get() = remoteControlManager.directionalityControlValue

    override val availableFlow: Flow<Boolean> get() = remoteControlManager.directionalityControlAvailable

    override val analyticsEvent: Event get() = Event.micFocusSliderAdjusted

    override suspend fun RemoteControlActions.setValue(value: Double) = setDirectionalityControlValue(value)

    override suspend fun RemoteControlActions.previewValue(value: Double) = setDirectionalityControlPreviewValue(value)

    /**
     * Ties the view model to the slider of [binding]; must be called before start().
     */
    fun initializeViews(binding: AdvancedcontrolMicfocusBinding, isOap: Boolean = false, analyticsHostDescription: String) {
        initializeViews(binding.advancedcontrolMicfocusSlider, isOap, analyticsHostDescription)
    }
}
