/*
 * Inflates the edit-name layout and reads the type and identifier extras that
 * EditProgramActivity.getIntent put on the activity's intent. It passes the binding and those
 * values to the resolved view model before binding it, then focuses the name field. A listener
 * keeps the cursor at the end of the name whenever the view model reports a change, and onDestroy
 * detaches it.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBinding

internal class EditProgramFragment : FragmentBase<EditProgramViewModel>() {

    companion object {
        const val KEY_ARG_EDIT_PROGRAM_TYPE = "key_arg_edit_program_type"
        const val KEY_ARG_EDIT_PROGRAM_IDENTIFIER = "key_arg_edit_program_identifier"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<EditProgramFragmentBinding>(inflater, R.layout.edit_program_fragment, container, false)

        // The as? cast yields null when the extra is absent or is not a ProgramType, and that null
        // becomes the exception.
        val programType: ProgramType = activity?.intent?.extras?.getSerializable(KEY_ARG_EDIT_PROGRAM_TYPE) as? ProgramType
                ?: throw IllegalArgumentException("Missing required argument")

        // Only checks that the extras bundle exists; if the key is absent, Bundle.getShort returns
        // 0 rather than failing.
        val identifier = if (activity?.intent?.extras != null) {
            activity?.intent?.extras!!.getShort(KEY_ARG_EDIT_PROGRAM_IDENTIFIER)
        } else {
            throw IllegalArgumentException("Missing required argument")
        }

        // The !! throws if no view model is registered with the resolver.
        viewModel = ViewModelResolver.resolve(EditProgramViewModel::class.java)!!
        viewModel.initializeViews(binding, programType, identifier)
        binding.viewModel = viewModel

        //Set focus on the editText
        val customNameEditText = binding.editprogramCustomNameField
        customNameEditText.requestFocus()

        viewModel.programNameChangeListener = object: ProgramNameChangeListener {
            override fun onProgramNameChange(name: String) {
                // Places the cursor after the last character, so for "Music 2" the selection goes
                // to index 7.
                customNameEditText.setSelection(name.length)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the view model no longer holds the destroyed fragment's edit
        // text.
        viewModel.programNameChangeListener = null
    }

}
