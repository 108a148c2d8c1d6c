/*
 * What the insights settings screen shows and what it asks of its view model: the screen state
 * (the settings, or an error with a retry), the state of the deactivation dialog (hidden, the code
 * form, or done), and the user's actions.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

sealed interface InsightsSettingsScreenState {
    /** The feature toggles, their errors, and the deactivation entry with its dialog. */
    interface Settings : InsightsSettingsScreenState {
        val toggleStates: List<ToggleState>
        val errors: Flow<BannerError>
        val deactivateEnabled: StateFlow<Boolean>
        val deactivationState: StateFlow<InsightsDeactivationDialogState>
    }

    /** The enabled features could not be loaded; Retry loads them again. */
    data object Error : InsightsSettingsScreenState
}

sealed interface InsightsDeactivationDialogState {
    data object Hidden : InsightsDeactivationDialogState

    /**
     * The code form: the code typed so far, whether the phone is online, whether a deactivation is
     * running, whether the deactivate button may be pressed, and the last failure's message.
     */
    data class Idle(
        val confirmationCode: String = "",
        val isNetworkConnected: Boolean = true,
        val isLoading: Boolean = false,
        val isDeactivationAvailable: Boolean = false,
        val errorMessage: String? = null,
    ) : InsightsDeactivationDialogState

    /** Insights are deactivated; closing the dialog leaves the settings. */
    data object Success : InsightsDeactivationDialogState
}

sealed interface InsightsActions {
    data object Retry : InsightsActions
    data object StartDeactivation : InsightsActions
    data object DismissDeactivation : InsightsActions
    data class CodeChanged(val code: String) : InsightsActions
    data object Deactivate : InsightsActions
}
