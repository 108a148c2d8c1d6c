/*
 * The device finder screen: a switch for finding the hearing devices (the app stays connected
 * and records where the phone was when the devices were last seen), a note while the phone's
 * location is off with a button to its settings, and a note while there is no internet (no
 * addresses can be looked up then). The injected view model is copied into viewModel in onCreate,
 * before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.hdfinder

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.ConnectionManager
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * HDFinderViewModel as the type argument types the base's viewModel, which onCreate fills from the
 * injected field.
 */
@AndroidEntryPoint
class HDFinderFragment : Hilt_HDFinderFragment<HDFinderViewModel>() {

    companion object {
        /** Toolbar with back button and the finder's title. */
        val navigationObject = NavigationObject(
            nameResourceId = R.string.hdfinder_title,
        )
    }

    /**
     * Internet state is read here in the fragment, not through the view model.
     */
    @Inject
    lateinit var connectionManager: ConnectionManager

    @Inject
    lateinit var hdFinderViewModel: HDFinderViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = hdFinderViewModel
        // Navigation events are hooked in onCreate, once per fragment instance, not each time the
        // view is recreated.
        processNavigationEvents(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // May hold null; the screen treats anything but true as off.
        val isEnabled by viewModel.isHDFinderEnabled.collectAsStateWithLifecycle()
        val isLocationEnabled by viewModel.isLocationEnabled.collectAsStateWithLifecycle()
        // Seeded with the current isInternetAvailable() so the first frame shows the real state;
        // like the other two values, it is collected only while the lifecycle is at least started.
        val isInternetAvailable by connectionManager.isInternetAvailableFlow()
            .collectAsStateWithLifecycle(initialValue = connectionManager.isInternetAvailable())
        // The screen gets plain values and callbacks, so a toggle goes straight to
        // onHDFinderToggled and the switch shows only what isHDFinderEnabled emits back.
        HDFinderScreen(
            isEnabled = isEnabled,
            isLocationEnabled = isLocationEnabled,
            isInternetAvailable = isInternetAvailable,
            onToggled = viewModel::onHDFinderToggled,
            onOpenLocationSettings = ::openLocationSettings,
        )
    }

    /**
     * Needs the fragment attached, because it starts the activity through the fragment's own
     * startActivity.
     */
    private fun openLocationSettings() {
        try {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            // No settings app to open: the note stays on screen.
        }
    }
}

/**
 * Draws only from its parameters; both notes need isEnabled == true, so with null or false neither
 * note shows.
 */
@Composable
private fun HDFinderScreen(
    isEnabled: Boolean?,
    isLocationEnabled: Boolean,
    isInternetAvailable: Boolean,
    onToggled: (Boolean) -> Unit,
    onOpenLocationSettings: () -> Unit,
) {
    // Paints the background before applying padding, so the background reaches the screen's edges.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(localColors.current.background)
            .padding(dimensionResource(R.dimen.all_medium_margin))
    ) {
        // The title's weight of 1 takes all the free width, which pushes the switch to the end of
        // the row.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.hdfinder_toggle_title),
                style = localTextStyle.current.buttonTitle,
                modifier = Modifier.weight(1f)
            )
            // Off until the wearer first chooses (no stored choice).
            Switch(checked = isEnabled == true, onCheckedChange = onToggled)
        }
        Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
        Text(text = stringResource(R.string.hdfinder_description), style = localTextStyle.current.descriptionSmall)
        // Example: finder on, location off and no internet shows both notes, the location note
        // first; finder on with both available shows neither.
        if (isEnabled == true && !isLocationEnabled) {
            Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
            Text(text = stringResource(R.string.hdfinder_location_off), style = localTextStyle.current.error)
            // The button only opens the settings; the note goes away only when
            // viewModel.isLocationEnabled emits true.
            TextButton(onClick = onOpenLocationSettings) {
                Text(text = stringResource(R.string.settings_title), color = localColors.current.brandPrimary)
            }
        }
        // Checked independently of location, so this note can show together with the location
        // note.
        if (isEnabled == true && !isInternetAvailable) {
            Spacer(Modifier.height(dimensionResource(R.dimen.all_medium_margin)))
            Text(text = stringResource(R.string.hdfinder_no_internet), style = localTextStyle.current.descriptionSmall)
        }
    }
}
