/*
 * Gives each analytics event a fixed text name and keeps a shared catalogue of the predefined
 * events as companion properties. An event's whole identity here is that name: toString returns it
 * unchanged, so whatever string is passed to the constructor is what the event prints as. The
 * companion objects are built once, when the companion is first touched, and every caller reading,
 * say, Event.chargeNow gets that same instance. Subclasses such as DefinedAnalyticsEvent reuse the
 * constructor to supply their own names.
 */
package com.galvemex.mobileapps.analytics.impl

/**
 * An analytics event.
 */
open class Event(private val name: String) : com.galvemex.mobileapps.analytics.Event() {

    /**
     * Returns the constructor's name verbatim, with no case change or prefix, so
     * Event("charge_now").toString() is "charge_now".
     */
    override fun toString(): String {
        return name
    }

    /**
     * Names come in mixed styles, snake_case for most and PascalCase for some; they are kept
     * exactly as written, so renaming a property changes nothing printed, but editing a string
     * changes the event's name.
     */
    companion object {

        /**
         * Coach message and fx response events; the time, foreground and background variants share
         * a prefix but are separate objects.
         */
        val openedCoachMessage = Event("open_coach_message")
        val openedFxResponseNotification = Event("open_fx_response_notification")
        val fxResponseError = Event("fx_response_error")
        val fxResponseTime = Event("fx_response_time")
        val fxResponseForeground = Event("fx_response_foreground")
        val fxResponseBackground = Event("fx_response_background")
        val coachMessageTime = Event("coach_message_time")
        val coachMessageForeground = Event("coach_message_foreground")
        val coachMessageBackground = Event("coach_message_background")

        val dataAgreementAccepted = Event("collection_agreement_accepted")

        /**
         * Pairing and connection retry events sit beside onboarding outcomes; each is a plain
         * name, since this class holds no count or other value.
         */
        val pairingNumberOfRetries = Event("pairing_number_of_retries")
        val pairingRetry = Event("pairing_retry")
        val connectingRetry = Event("connecting_retry")
        val successfulTransparentOnboarding = Event("success_transparent_onboarding")
        val failedTransparentOnboarding = Event("failed_transparent_onboarding")

        /**
         * Control adjustment events: one name per slider or control, not per direction, unlike the
         * relax and smooth-clear pairs further down.
         */
        val volumeControlSliderSplit = Event("volume_control_slider_split")
        val volumeControlSliderJoin = Event("volume_control_slider_join")
        val equalizerAdjusted = Event("equalizer_adjusted")
        val enhanceSpeechSliderAdjusted = Event("enhance_speech_slider_adjusted")
        val reduceNoiseSliderAdjusted = Event("reduce_noise_slider_adjusted")
        val micFocusSliderAdjusted = Event("mic_focus_slider_adjusted")
        val ambientBalanceSliderAdjusted = Event("ambient_balance_slider_adjusted")
        val tinnitusMaskerSliderAdjusted = Event("tinnitus_masker_slider_adjusted")

        /**
         * Each equalizer preset has its own event rather than one event with a preset parameter.
         */
        val totalOnboardingTime = Event("total_onboarding_time")
        val eqPresetComfort = Event("eq_preset_comfort")
        val eqPresetCountry = Event("eq_preset_country")
        val eqPresetClarity = Event("eq_preset_clarity")
        val eqPresetClassical = Event("eq_preset_classical")
        val eqPresetFlat = Event("eq_preset_flat")
        val eqPresetFolk = Event("eq_preset_folk")
        val eqPresetJazzBlue = Event("eq_preset_jazz_blue")
        val eqPresetRockPop = Event("eq_preset_rock_pop")

        val onboardingHelpOpened = Event("help_opened")

        val adsInvalidDateFormat = Event("ads_invalid_date_format")

        val autoOn = Event("auto_on")

        val removeDevices = Event("remove_devices")

        /**
         * Property names and printed strings differ here: hdFinderSelected prints as "LocateHDs",
         * so a lookup by printed name must use the string, not the property name.
         */
        val hdFinderSelected = Event("LocateHDs")
        val hdFinderEnabled = Event("HDFinderEnable")
        val hdFinderDisabled = Event("HDFinderDisable")
        val hdFinderActivated = Event("ActivateHDFinder")
        val hdFinderLeftHDDetails = Event("HDFinderLeftHDDetails")
        val hdFinderLeftHDPin = Event("HDFinderLeftHDPin")
        val hdFinderRightHDDetails = Event("HDFinderRightHDDetails")
        val hdFinderRightHDPin = Event("HDFinderRightHDPin")

        /**
         * Streaming events; seeTutorialClicked prints as "StreamingTutorial", again differing from
         * its property name.
         */
        val hfpWideBandEnabled = Event("hfp_support_wide_band_speech")
        val bluetoothStreamingEnabled = Event("StreamingEnable")
        val bluetoothStreamingDisabled = Event("StreamingDisable")
        val seeTutorialClicked = Event("StreamingTutorial")

        val tcStreamingCall = Event("tc_streaming_call")

        val automatComfortBoost = Event("automat_comfort_boost")
        val automatClarityBoost = Event("automat_clarity_boost")

        /**
         * Nothing checks that the strings are unique, so two constants given the same string would
         * print alike and could not be told apart by name.
         */
        val oapAdd = Event("oap_add")
        val oapSave = Event("oap_save")
        val oapPreviewProgram = Event("oap_preview_program")
        val oapCancel = Event("oap_cancel")
        val oapRemove = Event("oap_remove")

        val accessTinnitusAudioVitality = Event("access_tinnitus_audiovitality")
        val accessTinnitusSilentCloud = Event("access_tinnitus_silentcloud")

        val enablePatientRatings = Event("enable_patient_rating")
        val enableCoachNotifications = Event("enable_coach_notifications")
        val enableSuccessCheck = Event("enable_success_check")

        val stayConnectedChange = Event("stay_connected_change")
        val listeningEnvironmentTap = Event("ListeningEnvironmentTap")
        val chargeNow = Event("charge_now")
        val displayedBluetoothClassicWarning = Event("displayed_classic_bluetooth_error")
        val balanceWarning = Event("balance_warning_displayed")

        val placementVideoPlayed = Event("placement_video_played")
        val cameraAccepted = Event("camera_permission_accepted")

        val advancedControlOpened = Event("advanced_control_opened")
        val wnrToggled = Event("wnr_toggled")
        val retryPlacement = Event("retried_placement")
        val adjustTuning = Event("adjust_tuning")
        /**
         * The trailing semicolons from here on are optional in Kotlin and have no effect.
         */
        val placementTipsViewed = Event("app_placement_instructions_opened");

        val withFittedDevicesOnboardingTime = Event("second_phone_onboarding_time")
        val totalRefittingTime = Event("total_refitting_time");
        val totalRetryPlacementTime = Event("total_retrying_placement_time");

        /**
         * Increase and decrease are separate events for each mode rather than one event with a
         * direction.
         */
        val relaxExternalIncrease = Event("relax_external_increase");
        val relaxExternalDecrease = Event("relax_external_decrease");
        val relaxSmoothClearIncrease = Event("relax_smooth_clear_increase");
        val relaxSmoothClearDecrease = Event("relax_smooth_clear_decrease");

        val communicationSmoothClearIncrease = Event("communication_smooth_clear_increase");
        val communicationSmoothClearDecrease = Event("communication_smooth_clear_decrease");

        val streamingSmoothClearIncrease = Event("stream_smooth_clear_increase");
        val streamingSmoothClearDecrease = Event("stream_smooth_clear_decrease");

        val earbudControlsView = Event("earbud_controls_view");

        val clarityBoostOn = Event("clarity_boost_on");
        val clarityBoostOff = Event("clarity_boost_off");

        /**
         * Background logging events: most are PascalCase, but healthDataLoggingInactivity prints
         * as "no_data_logging_triggered" while monitoringDataLoggingInactivity prints as
         * "NoMonitoringDataLoggingTriggered", so the two do not share a naming pattern.
         */
        val backgroundOperationStarted = Event("BackgroundOperationStarted");
        val healthDataLoggingStart = Event("HealthDataLoggingStart");
        val healthDataLoggingSuccess = Event("HealthDataLoggingSuccess");
        val healthDataLoggingFail = Event("HealthDataLoggingFail");
        val monitoringDataLoggingStart = Event("MonitoringDataLoggingStart");
        val monitoringDataLoggingSuccess = Event("MonitoringDataLoggingSuccess");
        val monitoringDataLoggingFail = Event("MonitoringDataLoggingFail");
        val payloadUploadFailed = Event("PayloadUploadFailed");
        val monitoringDataLoggingInactivity = Event("NoMonitoringDataLoggingTriggered");
        val healthDataLoggingInactivity = Event("no_data_logging_triggered");
    }
}
