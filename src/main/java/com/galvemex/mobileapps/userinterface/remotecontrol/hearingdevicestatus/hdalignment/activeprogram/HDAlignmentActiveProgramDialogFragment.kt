/*
 * Dialog fragment for the active-program alignment prompt: it inflates the shared synchronizable
 * layout, resolves its view model, and hands itself to that view model so the view model can
 * dismiss it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBinding

class HDAlignmentActiveProgramDialogFragment : NotificationDialogFragmentBase<HDAlignmentActiveProgramDialogViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<HdalignmentSynchronizableDialogfragmentBinding>(inflater, R.layout.hdalignment_synchronizable_dialogfragment, container, false)

        val viewModel = ViewModelResolver.resolve<HDAlignmentActiveProgramDialogViewModel>(HDAlignmentActiveProgramDialogViewModel::class.java!!)
        // This must come before the view model is started, because the base start throws if
        // initializeViews was never called.
        viewModel.initializeViews(this)
        this.viewModel = viewModel
        // The binding gets the same instance that was just stored in this.viewModel.
        binding.viewModel = this.viewModel
        return binding.root
    }
}
