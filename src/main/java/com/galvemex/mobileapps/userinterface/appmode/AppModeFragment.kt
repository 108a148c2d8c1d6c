/*
 * The app mode screen: classic or advanced, bound to AppModeViewModel. In onboarding the choice is
 * made on the two mode images and confirmed with next; from the More screen (isInMoreScreen) the
 * binding's confirm button shows once the choice differs from the saved one.
 */
package com.galvemex.mobileapps.userinterface.appmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.SelectAppModeFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppModeFragment : Hilt_AppModeFragment<AppModeViewModel>() {

    @Inject
    lateinit var appModeViewModel: AppModeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = appModeViewModel
        viewModel.initViews(arguments?.getBoolean(IS_IN_MORE_SCREEN) ?: false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SelectAppModeFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val root = binding.root
        root.findViewById<View>(R.id.app_mode_advanced).setOnClickListener(viewModel::advancedModeSelected)
        root.findViewById<View>(R.id.app_mode_classic).setOnClickListener(viewModel::classicModeSelected)
        root.findViewById<View>(R.id.app_mode_next).apply {
            visibility = if (viewModel.isInMoreScreen) View.GONE else View.VISIBLE
            setOnClickListener(viewModel::onConfirmButtonClicked)
        }
        processNavigationEvents(viewModel)
        return root
    }

    companion object {
        const val IS_IN_MORE_SCREEN = "isInMoreScreen"
    }
}
