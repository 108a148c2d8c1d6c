/*
 * The dialog that shows a response to the user's rating (a RatingResponse notification) over the
 * screen in front. createInstance puts the notification into the arguments; the view model fills
 * the fx dialog layout from it and handles its buttons.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.databinding.FxDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.notification.Notification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FxFragment : Hilt_FxFragment() {
    @Inject
    lateinit var notificationViewModel: NotificationViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val notification = checkNotNull(Notification.fromBundle(requireArguments())) { "FxFragment needs a notification" }
        val binding = FxDialogFragmentBinding.inflate(inflater, container, false)
        notificationViewModel.initializeViews(this, notification, binding)
        binding.viewModel = notificationViewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        notificationViewModel.start()
    }

    override fun onStop() {
        notificationViewModel.stop()
        super.onStop()
    }

    companion object {
        fun createInstance(notification: Notification): FxFragment =
            FxFragment().apply { arguments = notification.toBundle() }
    }
}
