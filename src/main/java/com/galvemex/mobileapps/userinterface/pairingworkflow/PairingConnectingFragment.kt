/*
 * The pairing screen: the name and pairing progress of each hearing device being paired, a
 * progress indicator while any is still pairing, and, once pairing has failed, Retry (search
 * again) and Continue (go on without the devices). Tapping a failed side shows its error again.
 * The names are bound through the layout's binding; statuses and buttons follow the view model's
 * property changes. The injected view model is copied into viewModel in onCreate.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.PairingConnectingFragmentBinding
import com.galvemex.mobileapps.userinterface.pairingworkflow.controls.ConnectionState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PairingConnectingFragment : Hilt_PairingConnectingFragment<PairingConnectingViewModel>() {

    @Inject
    lateinit var pairingConnectingViewModel: PairingConnectingViewModel

    private var binding: PairingConnectingFragmentBinding? = null

    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = pairingConnectingViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PairingConnectingFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.pairing_connecting_fragment, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding

        val root = binding.root
        root.findViewById<View>(R.id.pairing_connecting_retry_button).setOnClickListener(viewModel::onRetryButtonClicked)
        root.findViewById<View>(R.id.pairing_connecting_continue_button).setOnClickListener(viewModel::onConnectButtonClicked)
        root.findViewById<View>(R.id.pairing_connecting_left_status).setOnClickListener(viewModel::onLeftHiControlClicked)
        root.findViewById<View>(R.id.pairing_connecting_right_status).setOnClickListener(viewModel::onRightHiControlClicked)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base creates the view model here (it reads the devices being paired); the views follow
        // it once both sides have their first state.
        super.onViewCreated(view, savedInstanceState)
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        updateViews()
    }

    override fun onDestroyView() {
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
        binding = null
        super.onDestroyView()
    }

    private fun updateViews() {
        val root = binding?.root ?: return
        val hasLeft = viewModel.getHasLeftHi()
        val hasRight = viewModel.getHasRightHi()
        showStatus(root.findViewById(R.id.pairing_connecting_left_status), hasLeft, viewModel.getLeftHiConnectionState())
        showStatus(root.findViewById(R.id.pairing_connecting_right_status), hasRight, viewModel.getRightHiConnectionState())

        val failed = viewModel.getHasPairingCompletedWithFailure()
        val stillPairing = listOf(
            hasLeft to viewModel.getLeftHiConnectionState(),
            hasRight to viewModel.getRightHiConnectionState(),
        ).any { (requested, state) -> requested && state == ConnectionState.Connecting }
        root.findViewById<View>(R.id.pairing_connecting_progress).visibility = if (stillPairing) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.pairing_connecting_retry_button).visibility = if (failed) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.pairing_connecting_continue_button).visibility = if (failed) View.VISIBLE else View.GONE
    }

    private fun showStatus(statusView: TextView, requested: Boolean, state: ConnectionState?) {
        statusView.visibility = if (requested) View.VISIBLE else View.GONE
        statusView.setText(
            when (state) {
                ConnectionState.Connecting -> R.string.pairing_connecting_state_pairing
                ConnectionState.ConnectionSuccessful -> R.string.pairing_connecting_state_paired
                ConnectionState.ConnectionFailed -> R.string.pairing_connecting_state_failed
                ConnectionState.None, null -> R.string.all_empty
            }
        )
    }
}
