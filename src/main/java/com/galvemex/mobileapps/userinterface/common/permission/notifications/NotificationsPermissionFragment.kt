/*
 * Shows the notifications permission screen and turns every outcome into a call to the view model,
 * which moves the workflow on. The injected view model is assigned to the base class's viewModel
 * in onCreate, before onCreateView binds it and wires the OK button. On Android 13 (API 33) and
 * later, if permission is missing, the button asks for it through the base class, which later
 * calls back onPermissionGranted or onPermissionDenied. On older versions, or when permission is
 * already held, the button skips the request and goes straight to the view model.
 */
package com.galvemex.mobileapps.userinterface.common.permission.notifications

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.permission.bluetooth.PermissionDialogsHelper
import com.galvemex.mobileapps.userinterface.databinding.NotificationsPermissionFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
/**
 * Fragment asking the user to allow notifications.
 *
 */
class NotificationsPermissionFragment : Hilt_NotificationsPermissionFragment<NotificationsPermissionViewModel>() {

    @Inject
    lateinit var notificationsPermissionViewModel: NotificationsPermissionViewModel

    override fun getManualScreenName(): ManualScreenName? {
        return ManualScreenName.ONBOARDING_ENABLE_NOTIFICATIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the binding and the click handler both read
        // viewModel.
        viewModel = notificationsPermissionViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: NotificationsPermissionFragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.notifications_permission_fragment, container, false
        )

        binding.notificationOkButton.setOnClickListener {
            // Notifications became a runtime permission at API 33 (TIRAMISU), so there is nothing
            // to request on lower versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted()) {
                requestNotificationPermission(false)
            } else {
                viewModel.onNotificationPermissionRequestResult()
            }
        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onPermissionGranted() {
        viewModel.onNotificationPermissionRequestResult()
    }

    override fun onPermissionDenied() {
        // A denial moves the workflow on only while the permission is still missing on API 33 or
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isNotificationPermissionGranted()) {
            viewModel.onNotificationPermissionRequestResult()
        }
    }

    override fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) {
        PermissionDialogsHelper().showNotificationPermissionRationale(
            requireContext(),
            activity,
            closedCallback
        )
    }
}
