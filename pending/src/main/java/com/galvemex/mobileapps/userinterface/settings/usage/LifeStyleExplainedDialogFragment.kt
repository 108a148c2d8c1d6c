/*
 * Shows a full-width dialog whose data-bound layout is driven by a BasicDialogViewModel. The view
 * model is resolved when the view is created and given this fragment before it is assigned to the
 * binding, so the layout works with a view model already tied to this dialog.
 */
package com.galvemex.mobileapps.userinterface.settings.usage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BasicDialogViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.LifestyleExplainedDialogfragmentBinding

class LifeStyleExplainedDialogFragment : DialogFragmentBase<BasicDialogViewModel>() {

    /**
     * Always true, so the base class is told to size this dialog to the parent's width.
     */
    override fun getIsWidthMatchParent(): Boolean {
        return true
    }

    // Called to have the fragment instantiate its user interface view.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment.
        val binding: LifestyleExplainedDialogfragmentBinding = DataBindingUtil.inflate(inflater,
            R.layout.lifestyle_explained_dialogfragment,
            container,
            false)

        // Instantiate the view model and assign it to the view.
        viewModel = ViewModelResolver.resolve(BasicDialogViewModel::class.java)
        // The fragment itself is passed so the view model can act on this dialog from bound views.
        viewModel.initializeViews(this)
        binding.viewModel = (viewModel)

        return binding.root
    }
}
