/*
 * Hosts the classic volume control screen as Compose content inside a fragment. onCreate assigns
 * the injected view model to the base class property and then starts processing its navigation
 * events. onCreateView hands the view model's state flows and method references to
 * ClassicVolumeControl. onDestroyView detaches any child fragment before the view is torn down,
 * and the two permission dialog hooks each delegate to a new PermissionDialogsHelper.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic.composables.ClassicVolumeControl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * A fragment which displays the classic volume control.
 */
@AndroidEntryPoint
internal class ClassicVolumeControlFragment : Hilt_ClassicVolumeControlFragment<ClassicVolumeControlViewModel>() {

    // Injected View Model
    @Inject
    lateinit var classicVolumeControlViewModel: ClassicVolumeControlViewModel

    override fun getManualScreenName() = ManualScreenName.REMOTE_CONTROL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the base view model property with the injected view model
        viewModel = classicVolumeControlViewModel

        // This runs after the assignment above because it receives viewModel, so the order of
        // these steps in onCreate matters.
        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = optimaThemeComposeView(inflater, container) {
        // The arguments are positional, so their order must match the parameter order of
        // ClassicVolumeControl. The bound references call back into this same view model instance.
        ClassicVolumeControl(
            viewModel.classicProgramList,
            viewModel.selectedProgram,
            viewModel::selectProgram,
            viewModel.isAutomaticProgramOptionAvailable,
            viewModel.isAutomaticProgramOptionSupported,
            viewModel.boostTabIndex,
            viewModel::onClickBoostConfigurationTab,
            viewModel::onRatingsClicked,
            viewModel.isPatientRatingsAvailable,
            viewModel.volumeControlVerticalSliderManager.splitJoin,
            viewModel.volumeControlVerticalSliderManager::onAttenuateButtonClicked,
            viewModel.volumeControlVerticalSliderManager::setSliderValue,
            viewModel.volumeControlVerticalSliderManager.slidersFlow,
            viewModel.volumeControlVerticalSliderManager.micAttenuationStateFlow
        )
    }

    override fun onDestroyView() {
        // Remove the child fragment before the view is destroyed
        val fragmentContainer =
            childFragmentManager.findFragmentById(R.id.fragment_container_view)
        // findFragmentById returns null when no fragment is in that container, and then there is
        // nothing to remove.
        if (fragmentContainer != null) {
            // commitAllowingStateLoss lets the removal go ahead even after the state has been
            // saved, where a plain commit would throw.
            childFragmentManager.beginTransaction()
                .remove(fragmentContainer)
                .commitAllowingStateLoss()
        }
        // The base call comes last, so the child is removed while this fragment's view still
        // exists.
        super.onDestroyView()
    }

    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showNotificationPermissionRationale(
            requireContext(),
            activity,
            closedCallback
        )
    }

    override fun showMissingNotificationPermissionDialog() {
        PermissionDialogsHelper().showMissingNotificationPermissionDialog(requireContext(), activity)
    }
}
