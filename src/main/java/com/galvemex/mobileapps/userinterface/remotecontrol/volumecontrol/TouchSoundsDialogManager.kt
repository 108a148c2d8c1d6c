/*
 * Shows a one-time warning dialog when the system touch sounds or lock screen sounds are on, and
 * records the user's wish not to see it again. Each call to showTouchSoundsEnabledDialog first
 * checks an in-memory flag and a persisted key-value flag, then builds a translated message box.
 * The box is shown only if the current activity is started. The dialog's button observer feeds
 * clicks back into handleMessageBoxButtonClick, which may write the persisted flag that later
 * calls read.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isStarted
import com.galvemex.mobileapps.userinterface.common.utility.SystemAudioManager

import javax.inject.Inject

class TouchSoundsDialogManager @Inject constructor(
    private val translationManager: TranslationManager,
    private val activityManager: ActivityManager,
    private val keyValueStore: KeyValueStore,
    private val context: Context,
) {
    /**
     * Lives only as long as this instance, so a new instance may show the dialog again unless the
     * persisted flag was stored.
     */
    private var wasTouchSoundsEnabledWarningShown: Boolean = false

    private val messageBoxDialogObserver = MessageBoxDialogButtonClickedObserver(::handleMessageBoxButtonClick)

    fun showTouchSoundsEnabledDialog() {
        if (wasTouchSoundsEnabledWarningDialogShown()) return

        // Either sound setting being on is enough to warn; only when both are off is the dialog
        // skipped.
        if (areSystemTouchSoundsDisabled() && areSystemLockScreenSoundsDisabled()) return

        val dialogTitle = translationManager.translate("touchsoundsenableddialog_title")
        val dialogText = translationManager.translate("touchsoundsenableddialog_message")
        val buttonOne = translationManager.translate("touchsoundsenableddialog_button1")
        val buttonTwo = translationManager.translate("touchsoundsenableddialog_button2")

        val messageBoxDialog = MessageBoxDialogFragment.newInstance(
            message = dialogText!!,
            title = dialogTitle!!,
            buttonOne = buttonOne!!,
            buttonTwo = buttonTwo!!
        )

        // Attached before showing so the button click can reach handleMessageBoxButtonClick and
        // update the store.
        messageBoxDialog.dialogObserver = messageBoxDialogObserver

        // Only show the dialog while the current activity is started
        (activityManager.getCurrentActivity() as FragmentActivity).takeIf { it.isStarted() }?.let { currentActivity ->
            messageBoxDialog.show(currentActivity.supportFragmentManager, "MessageBoxDialogFragment")
            // Set only after a real show, so a call made while the activity is not started leaves
            // the flag false and a later call tries again.
            wasTouchSoundsEnabledWarningShown = true
        }
    }

    /**
     * BUTTON_ONE changes nothing, so the warning can return with a new instance; BUTTON_TWO
     * persists the flag that wasTouchSoundsEnabledWarningDialogShown reads.
     */
    private fun handleMessageBoxButtonClick(button: MessageBoxButton) = when (button) {
        MessageBoxButton.BUTTON_ONE -> Unit

        MessageBoxButton.BUTTON_TWO -> keyValueStore.storeBool(
            KEY_TOUCH_SOUND_WARNING_DIALOG_DO_NOT_SHOW_AGAIN,
            true
        )
    }

    /**
     * A missing key reads as false, so a fresh install counts as never shown.
     */
    private fun wasTouchSoundsEnabledWarningDialogShown(): Boolean =
        wasTouchSoundsEnabledWarningShown || keyValueStore.retrieveBool(
            KEY_TOUCH_SOUND_WARNING_DIALOG_DO_NOT_SHOW_AGAIN,
            false
        )

    private fun areSystemTouchSoundsDisabled(): Boolean =
        !SystemAudioManager.areTouchSoundsEnabled(context)

    private fun areSystemLockScreenSoundsDisabled(): Boolean =
        !SystemAudioManager.areLockScreenSoundsEnabled(context)


    companion object {
        private const val KEY_TOUCH_SOUND_WARNING_DIALOG_DO_NOT_SHOW_AGAIN: String =
            "doNotShowTouchSoundsWarningAgain"
    }
}
