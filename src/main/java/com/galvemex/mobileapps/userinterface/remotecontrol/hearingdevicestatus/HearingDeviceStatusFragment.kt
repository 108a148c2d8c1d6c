/*
 * Shows the hearing-device status screen and raises a low-battery dialog for each affected side.
 * onCreate takes the injected view model and collects its low-battery flow while the fragment is
 * resumed. For every side mapped to true, it asks createAndShowLowBatteryStateDialog to show a
 * dialog. onCreateView inflates the data-bound layout and gives the same view model to the root
 * and to both per-side connection bindings. This relies on onCreate having set viewModel first.
 * Each dialog is tagged by side, so a side whose dialog is already open is not shown again.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog.BatteryStateDialogFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.util.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HearingDeviceStatusFragment : Hilt_HearingDeviceStatusFragment<HearingDeviceStatusViewModel>() {

    @Inject
    lateinit var hearingDeviceStatusViewModel: HearingDeviceStatusViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here because onCreateView, which always runs after onCreate, reads
        // viewModel.
        viewModel = hearingDeviceStatusViewModel
        lifecycleScope.launch {
            // Collection is cancelled whenever the fragment drops below RESUMED and restarted on
            // each resume, so no dialog is opened while the fragment is paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.lowBatteryStateFlow.collect {
                    // A null emission is skipped. For a map like {LEFT=true, RIGHT=false}, only
                    // the left dialog is requested. A side missing from the map counts as false
                    // because the check is == true.
                    if (it != null) {
                        enumValues<Side>().forEach { side ->
                            if (it[side] == true) {
                                createAndShowLowBatteryStateDialog(side)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<HearingdevicestatusFragmentBinding>(
            inflater, R.layout.hearingdevicestatus_fragment,
            container, false
        )

        binding.apply {
            // Ties the binding's observers to the view's lifecycle rather than the fragment's,
            // which outlives its view.
            lifecycleOwner = viewLifecycleOwner

            hearingDeviceViewModel = viewModel
            leftHlConnection.hearingDeviceViewModel = viewModel
            rightHlConnection.hearingDeviceViewModel = viewModel

        }

        return binding.root
    }

    fun createAndShowLowBatteryStateDialog(side: Side) {
        // A side-specific tag such as "BatteryStateDialogFragmentLEFT" lets left and right dialogs
        // be open together, while a repeat for the same side returns early.
        val tag = "BatteryStateDialogFragment$side"
        val context = requireActivity()
        if (DialogUtils.isDialogAlreadyOpen(context, tag)) return
        val requiredActivity = activity as FragmentActivity
        // Any Side value other than LEFT or RIGHT returns without creating a dialog.
        val sideString = when (side) {
            Side.LEFT -> requiredActivity.getString(R.string.batterystatus_left)
            Side.RIGHT -> requiredActivity.getString(R.string.batterystatus_right)
            else -> return
        }
        BatteryStateDialogFragment.newInstance(
            sideString,
            requiredActivity.getString(R.string.batterystate_title),
            true
        ).apply {
            // The dialog is shown only when requiredActivity.isValid() holds; otherwise the
            // created instance is simply dropped.
            if (requiredActivity.isValid())
                show(
                    requiredActivity.supportFragmentManager,
                    tag
                )
        }
    }
}
