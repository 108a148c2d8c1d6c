/*
 * Inflates the programs settings layout through data binding, resolves a ProgramsViewModel, lets
 * it take the list view from the binding, then binds it to the layout's viewModel variable.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.ProgramsFragmentBinding

class ProgramsFragment : FragmentBase<ProgramsViewModel>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ProgramsFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.programs_fragment, container, false)

        // initializeViews runs inside also, before the view model is stored, because its start and
        // refresh paths throw unless the RecyclerView was captured first.
        viewModel =
                ViewModelResolver.resolve(ProgramsViewModel::class.java).also { viewModel ->
                    viewModel.initializeViews(binding)
                }

        binding.viewModel = viewModel

        return binding.root
    }
}
