/*
 * The search for hearing devices: while none is found a progress indicator and what to do (switch
 * the devices off and on, keep them close); then the list of found device sets, each chosen by a
 * tap, with a hint when the user pushed a device's button. Back and help under the list. The
 * injected view model is copied into viewModel in onCreate, before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.pairingworkflow.components.PairingStepScreen
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt_PairingDiscoveryFragment injects this fragment once in onAttach, which runs before
 * onCreate, so pairingDiscoveryViewModel is already set when onCreate reads it.
 */
@AndroidEntryPoint
class PairingDiscoveryFragment : Hilt_PairingDiscoveryFragment<PairingDiscoveryViewModel>() {

    /**
     * Being lateinit, reading this before the fragment is attached throws instead of yielding
     * null.
     */
    @Inject
    lateinit var pairingDiscoveryViewModel: PairingDiscoveryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base's viewModel has to be assigned here, before onCreateView, because the Compose
        // content takes its flows, display names and click handlers from viewModel.
        viewModel = pairingDiscoveryViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // collectAsStateWithLifecycle collects only while the view lifecycle is at least STARTED.
        // Because discoveredDevices is a StateFlow, any reload that arrives while the screen is
        // stopped is picked up as the latest list when the screen comes back.
        val devices by viewModel.discoveredDevices.collectAsStateWithLifecycle()
        // The view model only ever adds one to this count, so a single button push keeps the hint
        // on screen from then on.
        val buttonPushCount by viewModel.buttonPushCount.collectAsStateWithLifecycle()
        // The title and the text switch together on whether any set has been found. There is no
        // primary button because a set is chosen by tapping its row.
        PairingStepScreen(
            title = stringResource(
                if (devices.isEmpty()) R.string.pairing_discovery_searching_title else R.string.pairing_discovery_found_title
            ),
            text = stringResource(
                if (devices.isEmpty()) R.string.pairing_discovery_searching_text else R.string.pairing_discovery_found_text
            ),
            primaryButtonText = null,
            secondaryButtonText = stringResource(R.string.pairing_back),
            onSecondaryClick = viewModel::onPreviousButtonClicked,
            tertiaryButtonText = stringResource(R.string.pairing_discovery_help),
            onTertiaryClick = viewModel::onHelpClicked,
        ) {
            // An empty list covers both "nothing found yet" and a reload to an empty list, so the
            // spinner returns if the workflow clears the found sets.
            if (devices.isEmpty()) {
                CircularProgressIndicator(
                    color = localColors.current.brandPrimary,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            } else {
                // This hint can only appear once the list is non-empty, even if pushes were
                // counted earlier.
                if (buttonPushCount > 0) {
                    Text(
                        text = stringResource(R.string.pairing_discovery_button_pushed),
                        style = localTextStyle.current.descriptionSmall
                    )
                }
                Column {
                    // Each row's click passes its own set to onDevicesSelected, which hands that
                    // set to the pairing workflow to pair.
                    devices.forEach { deviceSet ->
                        Text(
                            text = viewModel.getDisplayName(deviceSet),
                            style = localTextStyle.current.buttonTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onDevicesSelected(deviceSet) }
                                .padding(vertical = dimensionResource(R.dimen.all_medium_margin))
                        )
                        // A divider follows every row, including the last one.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
