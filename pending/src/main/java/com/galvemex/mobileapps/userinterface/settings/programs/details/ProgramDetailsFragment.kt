/*
 * Inflates the program details layout and reads the program type and identifier that
 * ProgramDetailsActivity.getIntent puts into the hosting activity's intent. It passes both to a
 * resolved view model before binding that view model to the layout. If required arguments are
 * absent, view creation ends with IllegalArgumentException.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramdetailsFragmentBinding

/**
 * Shows the details of the program given in the intent extras of the hosting activity.
 */
class ProgramDetailsFragment : FragmentBase<ProgramDetailsViewModel>() {

    companion object {
        /**
         * ProgramDetailsActivity.getIntent writes both extras under these keys, so renaming a key
         * on only one side breaks the lookup.
         */
        internal const val KEY_ARG_DETAILS_PROGRAM_TYPE = "key_arg_details_program_type"
        internal const val KEY_ARG_DETAILS_PROGRAM_IDENTIFIER = "key_arg_details_program_identifier"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ProgramdetailsFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.programdetails_fragment,
            container,
            false
        )

        // Throws when there is no activity, intent or extras, or when the extra is absent or is
        // not a ProgramType.
        val programType = activity?.intent?.extras?.getSerializable(KEY_ARG_DETAILS_PROGRAM_TYPE) as? ProgramType
            ?: throw IllegalArgumentException("Missing required argument")

        // Bundle.getShort returns 0 for an absent key, so this line throws only when the activity,
        // intent or extras are null.
        val programIdentifier =
            activity?.intent?.extras?.getShort(KEY_ARG_DETAILS_PROGRAM_IDENTIFIER) ?: throw IllegalArgumentException("Missing required argument")

        viewModel = ViewModelResolver.resolve(ProgramDetailsViewModel::class.java)
        viewModel.initializeViews(programType, programIdentifier)
        binding.viewModel = viewModel
        return binding.root
    }
}
