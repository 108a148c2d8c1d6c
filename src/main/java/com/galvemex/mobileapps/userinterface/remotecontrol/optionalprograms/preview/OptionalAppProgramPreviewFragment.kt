/*
 * The preview sheet of an optional app program from the older program list: getInstance puts the
 * program type into the arguments; the view model makes that program active while the sheet is
 * open, Cancel or back returns to the program active before, Save adds it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OptionalAppProgramPreviewFragment : Hilt_OptionalAppProgramPreviewFragment() {

    @Inject
    lateinit var viewModel: OptionalAppProgramPreviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OptionalAppProgramPreviewFragmentBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val programType = requireArguments().getSerializable(ARG_PROGRAM_TYPE) as ProgramType
        viewModel.initializeViews(this, binding, programType)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resume()
    }

    override fun onPause() {
        viewModel.pause()
        super.onPause()
    }

    override fun onStop() {
        viewModel.stop()
        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.backPressed()
    }

    companion object {
        private const val ARG_PROGRAM_TYPE = "oapPreviewProgramType"

        fun getInstance(programType: ProgramType): OptionalAppProgramPreviewFragment =
            OptionalAppProgramPreviewFragment().apply { arguments = bundleOf(ARG_PROGRAM_TYPE to programType) }
    }
}
