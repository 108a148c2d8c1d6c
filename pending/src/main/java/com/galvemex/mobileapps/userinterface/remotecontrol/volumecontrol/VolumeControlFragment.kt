/*
 * Shows the volume control screen: it inflates the data-bound layout, resolves its view model and
 * hands it the binding, then places a closed program list and left and right hearing device status
 * views into their frames. The program list frame is filled through the activity's fragment
 * manager and is reset to the closed fragment on every pause. The status frames are filled through
 * this fragment's child fragment manager when the activity is created.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolFragmentBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusLeftFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusRightFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.closed.ProgramListClosedFragment

class VolumeControlFragment : FragmentBase<VolumeControlViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<VolumecontrolFragmentBinding>(
                inflater,
                R.layout.volumecontrol_fragment,
                container,
                false
        )

        // The resolved view model goes into the base class field and also becomes the layout's
        // binding variable, so the layout's expressions and this fragment use the same instance.
        val viewModel = ViewModelResolver.resolve(VolumeControlViewModel::class.java as Class<VolumeControlViewModel>)
        viewModel.initializeViews(binding)
        this.viewModel = viewModel
        binding.viewModel = this.viewModel

        return binding.root
    }

    /**
     * Replacing the frame with a new ProgramListClosedFragment on each pause means the screen
     * comes back with the program list closed, whatever state it was left in.
     */
    override fun onPause() {
        super.onPause()

        initializeProgramClosedFragment() /* Leave the control closed */
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The hosted fragments are added once the activity exists. The program list frame uses its
        // supportFragmentManager, in which the program list opens and closes; the status frames
        // use this fragment's childFragmentManager. Both helpers add nothing when activity is null.
        initializeHostedFragments()
    }

    private fun initializeHostedFragments() {
        initializeProgramClosedFragment()
        initializeHearingDeviceStatusFragment()
    }

    /**
     * Returns the commit's identifier, or null as soon as the activity, its fragment manager or
     * any builder step is null; both callers here discard the value.
     */
    private fun initializeProgramClosedFragment(): Int? {
        val activity = activity
        if (activity == null) {
            return null
        }
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager == null) {
            return null
        }
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (fragmentTransaction == null) {
            return null
        }
        val transaction = fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (transaction == null) {
            return null
        }
        // replace removes whatever fragment already sits in the dropdown frame, such as an open
        // list, before adding the closed one.
        val fragmentTransaction1 = transaction.replace(R.id.vc_program_list_dropdown_frame, ProgramListClosedFragment())
        return fragmentTransaction1?.commit()
    }

    /**
     * Nothing is added while the fragment has no activity; each side gets its own transaction and
     * commit, and each replaces what is already in its frame.
     */
    private fun initializeHearingDeviceStatusFragment() {
        val activity = activity
        if (activity != null) {
            childFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.vc_hi_status_indicator_left, HearingDeviceStatusLeftFragment())
                    .commit()
            childFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .replace(R.id.vc_hi_status_indicator_right, HearingDeviceStatusRightFragment())
                    .commit()
        }
    }
}
