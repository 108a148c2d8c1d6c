/*
 * Shows the safety information as a message box on the remote control until the user confirms
 * having read it. The confirmation is stored under confirmSafetyInfoIsRead, which forgetting the
 * devices resets; the second button only closes the box, which comes back with a new instance.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.common.dialogmanager

import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.appmode.AppModeManager
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isStarted
import javax.inject.Inject

class SafetyPopUpDialogManager @Inject constructor(
    private val keyValueStore: KeyValueStore,
    private val translationManager: TranslationManager,
    appModeManager: AppModeManager,
    private val activityManager: ActivityManager,
) {
    /**
     * Set only after the box was really handed to a fragment manager, so it stops repeat calls on
     * this instance from stacking a second box.
     */
    private var wasSafetyInfoDialogShown = false

    /**
     * Built once and attached to each box this instance creates, so every click lands in
     * handleMessageBoxButtonClick.
     */
    private val messageBoxDialogObserver = MessageBoxDialogButtonClickedObserver(::handleMessageBoxButtonClick)

    fun showSafetyInfoDialog() {
        // The stored flag defaults to false, so on a first run the box shows; once confirmed, no
        // instance shows it again.
        if (wasSafetyInfoDialogShown || keyValueStore.retrieveBool(KEY_CONFIRM_SAFETY_INFO_IS_READ, false)) return

        // Each text is forced non-null, so a missing translation throws before any box is shown or
        // the flag is set.
        val messageBoxDialog = MessageBoxDialogFragment.newInstance(
            message = translationManager.translate("safetyinfodialog_message")!!,
            title = translationManager.translate("safetyinfodialog_title")!!,
            buttonOne = translationManager.translate("safetyinfodialog_button1")!!,
            buttonTwo = translationManager.translate("safetyinfodialog_button2")!!
        )
        messageBoxDialog.dialogObserver = messageBoxDialogObserver

        (activityManager.getCurrentActivity() as? FragmentActivity)?.takeIf { it.isStarted() }?.let { currentActivity ->
            messageBoxDialog.show(currentActivity.supportFragmentManager, "SafetyInfoDialog")
            // Reached only when the current activity is a started FragmentActivity; otherwise
            // nothing shows, the flag stays false and a later call tries again.
            wasSafetyInfoDialogShown = true
        }
    }

    private fun handleMessageBoxButtonClick(button: MessageBoxButton) = when (button) {
        // Persists the confirmation, which the check above reads on every later call.
        MessageBoxButton.BUTTON_ONE -> keyValueStore.storeBool(KEY_CONFIRM_SAFETY_INFO_IS_READ, true)
        // Stores nothing; the box just closes and this instance stays marked as shown.
        MessageBoxButton.BUTTON_TWO -> Unit
    }

    companion object {
        private const val KEY_CONFIRM_SAFETY_INFO_IS_READ = "confirmSafetyInfoIsRead"
    }
}
