/*
 * Shows the details of one fitting on a Compose screen. The companion builds the navigation event
 * whose bundle carries the fitting id and display number. onCreate reads them back and passes them
 * to an injected factory to build the view model, which must exist before onCreateView reads it.
 * The view collects details and dialog state with lifecycle awareness.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MessageDetailsComposeFragment : Hilt_MessageDetailsComposeFragment<MessageDetailsComposeViewModel>() {

    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.all_empty
        )

        /**
         * createNavigationEvent and onCreate share these keys, so renaming one breaks the argument
         * lookup.
         */
        private const val FITTING_ID_KEY = "MessageDetailsComposeFragment.FITTING_ID"
        private const val DISPLAY_NUMBER_KEY = "MessageDetailsComposeFragment.DISPLAY_NUMBER"

        fun createNavigationEvent(
            fittingId: String,
            displayNumber: Int
        ): NavigationEvent.NavigateWithBundle {
            return NavigationEvent.NavigateWithBundle(
                destinationId = R.id.navigation_message_details_compose,
                destinationBundle = Bundle().apply {
                    putString(FITTING_ID_KEY, fittingId)
                    putInt(DISPLAY_NUMBER_KEY, displayNumber)
                }
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: MessageDetailsComposeViewModel.Factory

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.ADS_MESSAGE_DETAILS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the fragment was opened without a fitting id, so navigation must go
        // through createNavigationEvent.
        val fittingId = requireArguments().getString(FITTING_ID_KEY)!!
        // getInt yields 0 when the key is absent.
        val displayNumber = requireArguments().getInt(DISPLAY_NUMBER_KEY)

        // Built from the arguments here, so the view model exists before onCreateView collects
        // from it.
        viewModel = viewModelFactory.create(fittingId, displayNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        val fittingDetails by viewModel.fittingDetails.collectAsStateWithLifecycle()
        val dialogState by viewModel.dialogState.collectAsStateWithLifecycle()
        // While details are null nothing is drawn, so the dialog cannot appear before details
        // arrive.
        fittingDetails?.let {
            MessageDetailsScreen(
                fittingDetails = it,
                dialogState = dialogState,
                onDismissDialog = remember(viewModel) { viewModel::closeDialog },
                onApply = remember(viewModel) { viewModel::onClickApply },
            )
        }
    }
}
