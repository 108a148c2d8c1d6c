/*
 * The screen shown once the hearing devices are paired: the app connects to them (the view model
 * starts the connection) while a short confirmation is shown; when it has been shown for
 * CONFIRMATION_MILLIS the view model lets onboarding go on. The injected view model is copied into
 * viewModel in onCreate, before onCreateView binds it.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.PairingCompletedFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PairingCompletedFragment : Hilt_PairingCompletedFragment<PairingCompletedViewModel>() {

    companion object {
        /** How long the confirmation stays before onboarding goes on. */
        const val CONFIRMATION_MILLIS = 1500L
    }

    @Inject
    lateinit var pairingCompletedViewModel: PairingCompletedViewModel

    private val confirmationShown = Runnable { viewModel.onAnimationFinished() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = pairingCompletedViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PairingCompletedFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.pairing_completed_fragment, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        view?.postDelayed(confirmationShown, CONFIRMATION_MILLIS)
    }

    override fun onPause() {
        // Left before the confirmation was over (the app went to the background): it starts again
        // when the screen comes back.
        view?.removeCallbacks(confirmationShown)
        super.onPause()
    }
}
