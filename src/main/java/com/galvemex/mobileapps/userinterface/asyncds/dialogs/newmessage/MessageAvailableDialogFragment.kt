/*
 * The dialog that tells the user a new adjustment from the hearing care professional has arrived:
 * apply takes the user into the remote adjustments (the view model runs the adjustment workflow),
 * close only dismisses it. It is shown over the activity in front, once for a given set of pending
 * sessions: the ids it was shown for are kept in the activity's preferences, and a set already
 * shown for is not announced again. The navigation events of the view model go to the activity's
 * navigation host, since the dialog is gone when they are carried out.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.newmessage

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.galvemex.mobileapps.requiredinterface.FittingSessionState
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.asyncds.sessionprovider.SessionProvider
import com.galvemex.mobileapps.userinterface.databinding.AdsMessageAvailableDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MessageAvailableDialogFragment : Hilt_MessageAvailableDialogFragment() {
    companion object {
        private const val PREFERENCES_NAME = "ads_message_available_dialog"
        private const val SHOWN_FOR_SESSIONS_KEY = "shown_for_pending_session_ids"
        private val TAG: String = MessageAvailableDialogFragment::class.java.simpleName

        /** Set by the session provider when a new session list has arrived. */
        @JvmStatic
        var hasNewSessionDataArrived = false

        /** Set when a new-message push notification has arrived before the session list. */
        @JvmStatic
        var hasNewMessageNotificationArrived = false

        /**
         * Shows the dialog over the activity when some session is pending and the dialog has not
         * been shown for the current pending sessions yet; it is then marked shown for them.
         */
        fun showMessageAvailableDialog(fragmentActivity: FragmentActivity, sessionProvider: SessionProvider) {
            val pendingIds = pendingSessionIds(sessionProvider)
            if (pendingIds.isEmpty() || pendingIds == shownForSessionIds(fragmentActivity)) return
            if (fragmentActivity.supportFragmentManager.findFragmentByTag(TAG) != null) return
            markDialogShownForCurrentSessions(fragmentActivity, sessionProvider)
            MessageAvailableDialogFragment().show(fragmentActivity.supportFragmentManager, TAG)
        }

        /** Records that the user has been told about the sessions now pending. */
        fun markDialogShownForCurrentSessions(activity: Activity?, sessionProvider: SessionProvider) {
            activity ?: return
            activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putStringSet(SHOWN_FOR_SESSIONS_KEY, pendingSessionIds(sessionProvider))
                .apply()
        }

        private fun pendingSessionIds(sessionProvider: SessionProvider): Set<String> =
            sessionProvider.fittingSessions.filter { it.state == FittingSessionState.PENDING }.map { it.id }.toSet()

        private fun shownForSessionIds(activity: Activity): Set<String> =
            activity.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getStringSet(SHOWN_FOR_SESSIONS_KEY, null)?.toSet() ?: emptySet()
    }

    @Inject
    lateinit var messageAvailableDialogViewModel: MessageAvailableDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageAvailableDialogViewModel.initializeViews(this)
        val activity = requireActivity()
        activity.processNavigationEvents(messageAvailableDialogViewModel.navigationEvents) {
            checkNotNull(
                activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? NavHostFragment }?.navController
            ) { "No navigation host for the new adjustment" }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AdsMessageAvailableDialogFragmentBinding.inflate(inflater, container, false)
        binding.root.findViewById<Button>(R.id.ads_message_available_apply)
            .setOnClickListener(messageAvailableDialogViewModel::onApplyAdjustmentButtonClicked)
        binding.root.findViewById<Button>(R.id.ads_message_available_close)
            .setOnClickListener(messageAvailableDialogViewModel::onCloseButtonClicked)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        messageAvailableDialogViewModel.start()
    }

    override fun onStop() {
        messageAvailableDialogViewModel.stop()
        super.onStop()
    }
}
