/*
 * Shows one coach message. createNavigationEvent opens it with the message in the arguments;
 * onCreate builds the view model for that message through the injected factory. The screen shows
 * the title and body, the action button (when the message has an action), the helpful / not
 * helpful feedback and a delete button, which goes back once the message has been deleted.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CoachMessageFragment : Hilt_CoachMessageFragment<CoachMessageViewModel>() {
    companion object {
        val navigationObject = NavigationObject(nameResourceId = R.string.coach_message_title)

        private const val COACH_MESSAGE_KEY = "CoachMessageFragment.COACH_MESSAGE"

        fun createNavigationEvent(coachMessage: CoachMessageItem): NavigationEvent.NavigateWithBundle =
            NavigationEvent.NavigateWithBundle(
                destinationId = R.id.navigation_coach_message,
                destinationBundle = Bundle().apply { putSerializable(COACH_MESSAGE_KEY, coachMessage) },
            )

        private fun Bundle.getCoachMessage(): CoachMessageItem? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(COACH_MESSAGE_KEY, CoachMessageItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(COACH_MESSAGE_KEY) as? CoachMessageItem
            }
    }

    @Inject
    lateinit var coachMessageViewModelFactory: CoachMessageViewModel.Factory

    private lateinit var coachMessage: CoachMessageItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened only through createNavigationEvent, which always puts the message in.
        coachMessage = checkNotNull(requireArguments().getCoachMessage()) { "CoachMessageFragment needs a coach message" }
        viewModel = coachMessageViewModelFactory.create(coachMessage)
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        CoachMessageScreen(
            coachMessage = coachMessage,
            actionStringId = viewModel.actionStringId,
            onAction = viewModel::onClickAction,
            onFeedback = viewModel::setUserFeedback,
            onDelete = ::deleteCoachMessage,
        )
    }

    private fun deleteCoachMessage() {
        lifecycleScope.launch {
            @Suppress("TooGenericExceptionCaught")
            try {
                viewModel.deleteCoachMessage()
            } catch (e: Exception) {
                Log.e("CoachMessageFragment", "Coach message not deleted", e)
            }
        }
    }
}
