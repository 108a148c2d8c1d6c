/*
 * Shows the location permission step as a Compose screen, switching between the ask and granted
 * screens as the standard-location permission state changes. The fragment implements the screens'
 * action callbacks. It forwards permission results and button presses to the view model, which
 * passes them to the location workflow manager. The injected view model is assigned to viewModel
 * in onCreate, which must happen before onCreateView or any callback reads it.
 */
package com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.components.AskLocationPermissionScreen
import com.galvemex.mobileapps.userinterface.common.permission.backgroundlocation.components.LocationPermissionsGrantedScreen
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.common.utility.showCustomDialog
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import android.app.AlertDialog

@AndroidEntryPoint
class LocationPermissionFragment : Hilt_LocationPermissionFragment<LocationPermissionViewModel>(),
    LocationPermissionFlowActions {

    override fun getManualScreenName(): ManualScreenName =
        ManualScreenName.ONBOARDING_ENGAGEMENT_REQUEST_PERMISSION

    @Inject
    lateinit var locationPermissionViewModel: LocationPermissionViewModel

    private var globalLocationDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every callback and the composable below read viewModel, so this assignment has to happen
        // before the view is created.
        viewModel = locationPermissionViewModel
    }

    override fun onPermissionGranted() {
        viewModel.permissionWasGranted()
    }

    override fun onPermissionDenied() {
        // If coarse location is already held, a denial is reported to the workflow as a grant, and
        // the flow continues instead of treating the step as refused.
        if (isCoarseLocationPermissionGranted()) {
            viewModel.permissionWasGranted()
        } else {
            viewModel.permissionWasDenied()
        }
    }

    override fun showStandardLocationPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showStandardLocationPermissionRationale(requireContext(), activity, closedCallback)
    }

    override fun showMissingStandardLocationDialog() {
        PermissionDialogsHelper().showMissingStandardLocationPermissionDialog(requireContext(), activity)
    }

    override fun onAlwaysAllowButtonClicked() {
        // While device-wide location is switched off, the settings dialog is shown instead of
        // requesting the permission.
        if (!viewModel.isGlobalLocationEnabled()) {
            showGlobalLocationSettingsDialog()
        } else {
            super.requestStandardLocationPermission(true)
        }
    }

    private fun showGlobalLocationSettingsDialog() {
        val dialog = globalLocationDialog
        // Prevents stacking several dialogs on repeated taps. A dismissed dialog is replaced by a
        // fresh one on the next tap.
        if (dialog != null && dialog.isShowing) return

        globalLocationDialog = requireActivity().showCustomDialog(
            R.string.location_disabled_title,
            R.string.location_disabled_message,
            R.string.settings_title,
            R.string.all_close,
            {
                // Opens the system location source settings so the user can switch device location
                // on.
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                requireActivity().startActivity(intent)
            },
            { it.dismiss() },
        )
    }

    override fun onNextButtonClicked() {
        viewModel.onNextButtonClicked()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = optimaThemeComposeView(inflater, container) {
        // Collected with the view's lifecycle, so the content recomposes to the granted screen as
        // soon as the permission state turns true.
        val hasLocationPermission by viewModel.hasLocationPermission.collectAsStateWithLifecycle()

        if (hasLocationPermission) {
            LocationPermissionsGrantedScreen(actions = this)
        } else {
            AskLocationPermissionScreen(locationPermissionFlowActions = this)
        }
    }
}
