/*
 * Picks and shows the error and status dialogs for the hearing devices on whatever activity the
 * ActivityManager reports as current, casting it to FragmentActivity so the dialogs can be added
 * through its support fragment manager. Each public entry point builds the dialog's text from
 * string resources, the TranslationManager or the input it is given, and then shows the dialog
 * only when the activity passes isValid(). The idle and disconnected-charging dialogs first look
 * up their fragment tag and are skipped if one is already open.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.application.BluetoothAdapterState
import com.galvemex.mobileapps.application.CommunicationErrorDescriptor
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HDAlignmentConflict
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Sides
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog.BatteryStateDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap.HDAlignmentDoubleTapDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.idledialog.IdleDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util.DialogUtils

import java.util.HashSet
import java.util.Locale

class HearingDevicesDialogProvider(private val activityManager: ActivityManager,
                                   private val translationManager: TranslationManager) {

    /**
     * Shows an error dialog with the given message on the current activity.
     * @param errorMessage The error message for the dialog
     */
    private fun createAndShowErrorDialog(errorMessage: String, actionSide: ActionSide) {
        // The cast throws ClassCastException if the current activity is not a FragmentActivity.
        val activity = activityManager.currentActivity as FragmentActivity

        if (activity.isValid()) {
            // Every error dialog uses the same "ErrorDialogFragment" tag, and no lookup is made
            // first.
            val dfErrorDialog = ErrorDialogFragment.getInstance(errorMessage, actionSide)
            dfErrorDialog.show(activity.supportFragmentManager, "ErrorDialogFragment")
        }
    }

    private fun showHDAlignmentDoubleTapDialog() {
        val activity = activityManager.currentActivity as FragmentActivity

        if (activity.isValid()) {
            val doubleTapDialog = HDAlignmentDoubleTapDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            doubleTapDialog.show(fragmentManager, "HDAlignmentDoubleTapDialogFragment")
        }
    }

    /**
     * This method will get a HashSet of HDAlignmentConflict and show the proper dialog based on
     * the current set of conflicts.
     * It will give higher priority to program conflicts so if there is at least one, the
     * conflict error dialog is shown and no lower priority dialog is shown.
     * Otherwise the double tap dialog will be shown.
     *
     * @param conflicts The conflicts to show the correct dialog accordingly.
     */
    fun createAndShowHDAlignmentErrorDialog(conflicts: HashSet<HDAlignmentConflict>?) {
        // A null or empty set shows nothing.
        if (conflicts == null || conflicts.isEmpty()) return

        // A new set is built on each call, so retainAll below keeps only the program conflicts
        // that are also in the input and leaves the caller's set unchanged.
        val programErrors = hashSetOf(HDAlignmentConflict.DYNAMIC_PROGRAM_SEQUENCE, HDAlignmentConflict.STATIC_PROGRAM_SEQUENCE)
        programErrors.retainAll(conflicts)

        if (!programErrors.isEmpty()) {
            // Example: the input {STATIC_PROGRAM_SEQUENCE, DOUBLE_TAP_CONFIGURATION} gives the
            // generic description, a blank line, then the translated STATIC_PROGRAM_SEQUENCE text
            // and a newline. The double tap dialog is then not shown.
            val message = StringBuilder(translationManager.translate("hdalignment_program_generic_description"))
                    .append("\n\n")

            programErrors.forEach {
                // The conflict enum value is passed straight to translate, one line per conflict,
                // in HashSet iteration order.
                message.append(translationManager.translate(it))
                        .append("\n")
            }

            // Program conflicts always apply to both sides.
            createAndShowErrorDialog(message.toString(), ActionSide.BOTH)
        } else {
            //If the double tap conflict error is set, we try to show the double tap dialog only if no program error is present.
            if (conflicts.contains(HDAlignmentConflict.DOUBLE_TAP_CONFIGURATION)) {
                showHDAlignmentDoubleTapDialog()
            }
        }
    }

    /**
     * The tag is built from the constant Sides.BOTH, so every call produces the same string, and
     * isDialogAlreadyOpen can use it to find a charging dialog that is already shown.
     */
    private fun getDisconnectChargerFragmentTag(): String = "BatteryStateDialogFragment${Sides.BOTH}"

    fun createAndShowBluetoothDisabledDialog(bluetoothAdapterState: BluetoothAdapterState) {
        // The text comes from a fixed resource, read through the current activity.
        val errorMessage = activityManager.currentActivity.getString(R.string.volumecontrol_bluetoothdisabled_errormessage)
        createAndShowErrorDialog(errorMessage, ActionSide.BOTH)
    }

    fun createAndShowHDNotSupportedDialog(actionSide: ActionSide) {

        val activity = activityManager.currentActivity as FragmentActivity
        val dialogTitle = activity.getString(R.string.connectionerror_title)
        // The when covers all three sides, so each side gets its own message.
        val dialogMessage = when (actionSide) {
            ActionSide.BOTH -> activity.getString(R.string.connectionerror_hdnotsupported_both)
            ActionSide.LEFT -> activity.getString(R.string.connectionerror_hdnotsupported_left)
            ActionSide.RIGHT -> activity.getString(R.string.connectionerror_hdnotsupported_right)
        }

        // Unlike createAndShowErrorDialog, this uses the getInstance overload that also takes a
        // title.
        val errorDialogFragment = ErrorDialogFragment.getInstance(dialogTitle, dialogMessage, actionSide)
        if (activity.isValid()) {
            errorDialogFragment.show(activity.supportFragmentManager, "ErrorDialogFragment")
        }
    }

    fun createAndShowIdleDialog(previousStateLeft: ConnectionState?, previousStateRight: ConnectionState?) {
        // The idle dialog is shown only if neither side was already DISCONNECTED_IDLE. A null
        // previous state counts as not idle.
        if (previousStateLeft != ConnectionState.DISCONNECTED_IDLE && previousStateRight != ConnectionState.DISCONNECTED_IDLE) {
            val activity = activityManager.currentActivity as FragmentActivity
            if (activity.isValid()) {
                // The tag lookup stops a second idle dialog from stacking on top of one that is
                // still open.
                if (activity.supportFragmentManager.findFragmentByTag("IdleDialogFragment") == null) {
                    IdleDialogFragment().show(activity.supportFragmentManager, "IdleDialogFragment")
                }
            }
        }
    }

    fun createAndShowDisconnectedChargingDialog() {
        val dialogTag = getDisconnectChargerFragmentTag()
        // Returns early if a dialog with the same tag is already open, so repeated charging events
        // show a single dialog.
        if (DialogUtils.isDialogAlreadyOpen(activityManager.currentActivity as FragmentActivity, dialogTag)) return
        val activity = activityManager.currentActivity as FragmentActivity
        val errorMessage = activity.getString(R.string.disconnected_charging_description)
        val errorTitle = activity.getString(R.string.disconnected_charging_title)
        // false is passed as showWarning, so this dialog is built without the warning.
        val dialog = BatteryStateDialogFragment.newInstance(errorMessage, errorTitle, false)
        if (activity.isValid()) {
            dialog.show(activity.supportFragmentManager, dialogTag)
        }
    }

    fun createAndShowCommunicationErrorDialog(actionSide: ActionSide, communicationErrorDescriptor: CommunicationErrorDescriptor) {

        // The message is "source: error", using both enum names lowercased with Locale.ROOT so the
        // text does not depend on the device locale. If either field is null, the message is
        // empty.
        val message = if (null != communicationErrorDescriptor.error && null != communicationErrorDescriptor.source) {
            "${communicationErrorDescriptor.source.name.lowercase(Locale.ROOT)}: ${communicationErrorDescriptor.error.name.lowercase(Locale.ROOT)}"
        } else {
            ""
        }

        createAndShowErrorDialog(message, actionSide)
    }
}
