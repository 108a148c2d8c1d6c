/*
 * The speech enhancement slider of the advanced controls, over the devices' clarity control. It
 * holds the slider of the included AdvancedcontrolSpeechenhancementBinding layout: the devices'
 * value of the control and whether the active program offers it, through the RemoteControlManager;
 * changes are previews when hosted by an optional app program preview.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.manualprogram.clarity

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlActions
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.common.PreviewSliderViewModelBase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SpeechEnhancementViewModel @Inject constructor(
    remoteControlManager: RemoteControlManager,
    analyticsLogger: AnalyticsLogger,
    programNameTranslationManager: ProgramNameTranslationManager
) : PreviewSliderViewModelBase(remoteControlManager, analyticsLogger, programNameTranslationManager) {

    override val valueFlow: Flow<Double> get() = remoteControlManager.clarityControlValue

    override val availableFlow: Flow<Boolean> get() = remoteControlManager.clarityControlAvailable

    override val analyticsEvent: Event get() = Event.enhanceSpeechSliderAdjusted

    override suspend fun RemoteControlActions.setValue(value: Double) = setClarityControlValue(value)

    override suspend fun RemoteControlActions.previewValue(value: Double) = setClarityControlPreviewValue(value)

    /**
     * Ties the view model to the slider of [binding]; must be called before start().
     */
    fun initializeViews(binding: AdvancedcontrolSpeechenhancementBinding, isOap: Boolean = false, analyticsHostDescription: String) {
        initializeViews(binding.advancedcontrolSpeechenhancementSlider, isOap, analyticsHostDescription)
    }
}
