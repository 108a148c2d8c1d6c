/*
 * Dialog fragment for the double-tap alignment prompt, built the same way as the active-program
 * one: it inflates the shared synchronizable layout, resolves HDAlignmentDoubleTapViewModel, hands
 * itself to it and binds it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.doubletap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBinding

class HDAlignmentDoubleTapDialogFragment : NotificationDialogFragmentBase<HDAlignmentDoubleTapViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<HdalignmentSynchronizableDialogfragmentBinding>(inflater, R.layout.hdalignment_synchronizable_dialogfragment, container, false)

        val viewModel = ViewModelResolver.resolve(HDAlignmentDoubleTapViewModel::class.java)
        // Gives the view model the fragment it dismisses on the synchronize click; without this
        // call the base start throws.
        viewModel.initializeViews(this)
        this.viewModel = viewModel
        // Both the fragment and the binding hold the same resolved instance.
        binding.viewModel = this.viewModel
        return binding.root
    }
}
