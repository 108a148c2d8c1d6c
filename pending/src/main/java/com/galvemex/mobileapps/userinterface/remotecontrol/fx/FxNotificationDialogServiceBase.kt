package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.patientinsights.fx.ResponseType
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity

/**
 * This class will be used having custom service implementation of [FxNotificationDialogServiceBase.showFxPromptDialog].
 *
 * If Fx prompt content will be available then a fx prompt dialog will be shown.
 */
abstract class FxNotificationDialogServiceBase {
    open fun showFxPromptDialog(fragmentActivity: FragmentActivity) {
        var fxResponse = RemoteControlActivity.getNotificationResponseContent(fragmentActivity.intent,
                ResponseType.PROMPT_RESPONSE)

        // The shown flag lives in the activity's intent, so a response already displayed from this
        // same intent is not shown again on a later call.
        if (fxResponse != null && wasNotificationContentShownInCurrentInstance(fragmentActivity.intent)) {
            fxResponse = null
        }

        fxResponse?.apply {
            val alert = FxFragment()
            val args = Bundle()

            // FxFragment reads the notification's strings from its arguments.
            forEach { (key, value) -> args.putString(key, value) }
            alert.arguments = args

            // The intent is marked before the dialog is shown, so a repeated call skips it; a null
            // intent leaves nothing marked.
            fragmentActivity.intent?.apply {
                markNotificationContentShown(this)
            }

            alert.show(fragmentActivity.supportFragmentManager, FxFragment::class.java.simpleName)
        }
    }

    /**
     * Marks in the current intent instance that the fx prompt was shown.
     * This method will be used to prevent multiple show for the rest of the notification content.
     *
     * @param fragmentIntent to be marked as shown.
     */
    private fun markNotificationContentShown(fragmentIntent: Intent): Intent {
        return fragmentIntent.putExtra(FX_NOTIFICATION_CONTENT_SHOWN, true)
    }

    /**
     * Checks from the incoming intent if the notification content was shown in the current instance.
     *
     * @param fragmentIntent to be checked.
     *
     * @return true if the content was shown.
     */
    private fun wasNotificationContentShownInCurrentInstance(fragmentIntent: Intent): Boolean {
        val extras = fragmentIntent.extras
        // Missing extras or a missing key count as not shown, because getBoolean defaults to
        // false.
        return extras != null && extras.getBoolean(FX_NOTIFICATION_CONTENT_SHOWN)
    }

    /**
     * Constants.
     */
    companion object {
        /** Key used for setting whether the Fx content is already shown */
        private const val FX_NOTIFICATION_CONTENT_SHOWN = "fx_notification_content_shown"
    }
}
