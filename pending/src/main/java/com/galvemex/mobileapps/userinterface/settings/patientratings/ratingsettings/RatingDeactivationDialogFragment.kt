/*
 * Shows the rating deactivation dialog: a dialog with a transparent window background, not
 * stretched to the parent width, whose content is the deactivation layout bound to a
 * RatingDeactivationDialogViewModel.
 */
package com.galvemex.mobileapps.userinterface.settings.patientratings.ratingsettings

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.RatingdeactivationDialogfragmentBinding

/** The DialogFragment for deactivating the Ratings. */
class RatingDeactivationDialogFragment : DialogFragmentBase<RatingDeactivationDialogViewModel>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        //Set transparent background
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // The window is forced non-null here, so a dialog without a window would throw at this
        // line.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<RatingdeactivationDialogfragmentBinding>(inflater,
                R.layout.ratingdeactivation_dialogfragment, container, false)
        viewModel = ViewModelResolver.resolve(RatingDeactivationDialogViewModel::class.java)
        // initializeViews must run here, before the view model is started, or its start check
        // throws a RuntimeException.
        viewModel.initializeViews(binding)
        binding.viewModel = viewModel
        return binding.root
    }

    override val isWidthMatchParent: Boolean
        get() = false
}
