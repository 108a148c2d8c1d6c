/*
 * Hosts the advanced volume control screen as a Compose view. onCreate installs the injected view
 * model and starts processing its navigation events, then onCreateView passes the view model's
 * state and handler references into one AdvancedVolumeControl composable. A flag saved on the
 * current back stack entry tells the composable whether to restore the carousel position. On
 * teardown, any child fragment in the container view is removed before the view is destroyed, and
 * notification permission dialogs are delegated to a helper.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.advanced.composables.AdvancedVolumeControl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdvancedVolumeControlFragment :
    Hilt_AdvancedVolumeControlFragment<AdvancedVolumeControlViewModel>() {

    /**
     * Injected before onCreate runs, so it can be handed to setViewModel there; it is not read
     * directly elsewhere.
     */
    @Inject
    lateinit var advancedVolumeControlViewModel: AdvancedVolumeControlViewModel

    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.REMOTE_CONTROL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before processNavigationEvents and onCreateView, both of which read viewModel
        // and expect it to be this injected instance.
        setViewModel(advancedVolumeControlViewModel)
        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composable gets references to view model members rather than copies. The carousel
        // restore flag is read through String?.toBoolean, which is true only for a non-null "true"
        // in any letter case. A missing handle or entry gives false, and so does a stored value
        // such as "yes".
        return optimaThemeComposeView(inflater, container) {
            AdvancedVolumeControl(
                advancedProgramList = viewModel.advancedProgramList,
                selectedProgram = viewModel.selectedProgram,
                selectedBoostTabIndex = viewModel.boostTabIndex,
                isAutomaticProgramSupported = viewModel.isAutomaticProgramOptionSupported,
                isAutomaticProgramOptionAvailable = viewModel.isAutomaticProgramOptionAvailable,
                getProgramIcon = viewModel::getProgramIcon,
                onClickFilter = viewModel::onClickFilter,
                onClickBoostConfigurationTab = viewModel::onClickBoostConfigurationTab,
                selectProgram = viewModel::selectProgram,
                onClickOfManagePrograms = viewModel::onClickOfManagePrograms,
                shouldRestoreCarouselPositionAfterDeviceChange = findNavController().currentBackStackEntry?.savedStateHandle?.get<String?>(
                    "isManagePrograms"
                ).toBoolean(),
                onCarouselScrolled = viewModel::carouselScrolled,
                onRatingsClicked = viewModel::onRatingsClicked,
                isPatientRatingsAvailable = viewModel.isPatientRatingsAvailable,
                sliderPropsFlow = viewModel.sliderPropsFlow,
                balance = viewModel.valueBalance,
                isCancelBalanceEnabled = viewModel.canExecuteBalance,
                balanceVolumeResource = viewModel.mediaString,
                onChangeBalanceValue = viewModel::onChangeBalanceValue,
                onBalanceCancelButtonPressed = viewModel::onBalanceSliderPressed,
                onTinnitusCancelButtonPressed = viewModel::onTinnitusSliderPressed,
                tinnitus = viewModel.valueTinnitus,
                isCancelTinnitusEnabled = viewModel.canExecuteTinnitus,
                onChangeTinnitusValue = viewModel::onChangeTinnitusValue,
                areAdvancedControlsAvailable = viewModel.isAdvancedControlsAvailable,
                balanceRange = viewModel.balanceRange,
                tinnitusRange = viewModel.tinnitusRange,
                isTinnitusSliderEnabled = viewModel.isTinnitusSliderEnabled,
                isCarouselScrollEnabled = viewModel.isCarouselScrollEnabled,
            )
        }
    }

    override fun onDestroyView() {
        // Looks up whatever child fragment currently sits in fragment_container_view. If there is
        // none, the let below does nothing.
        val existingFragment =
            childFragmentManager.findFragmentById(R.id.fragment_container_view)
        existingFragment?.let {
            // commitAllowingStateLoss is used so the removal does not throw if the state has
            // already been saved by the time the view is destroyed.
            childFragmentManager.beginTransaction()
                .remove(existingFragment)
                .commitAllowingStateLoss()
        }
        // Called only after the removal has been queued, so the child is detached while this
        // fragment's view still exists.
        super.onDestroyView()
    }

    /**
     * A new helper is created on each call. requireContext throws if the fragment is not attached,
     * and closedCallback is passed through to the helper unchanged.
     */
    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) =
        PermissionDialogsHelper().showNotificationPermissionRationale(
            requireContext(),
            activity,
            closedCallback
        )

    override fun showMissingNotificationPermissionDialog() =
        PermissionDialogsHelper().showMissingNotificationPermissionDialog(requireContext(), activity)

    companion object {
        // Shared by every instance of this fragment. It sets only the header title, using the
        // programs title string.
        val navigationObject = NavigationObject(
            headerTitleRes = R.string.programs_title,
        )
    }
}
