/*
 * Hosts the edit-name fragment in a single-fragment toolbar activity. Its intent carries the
 * program type and identifier under the fragment's keys. The toolbar check action saves the custom
 * name through whichever EditProgramViewModel resolves when the action is requested.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.edit

import android.content.Context
import android.content.Intent

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentToolbarActivityBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver

/**
 * Activity to edit the program name.
 */
internal class EditProgramActivity :
        SingleFragmentToolbarActivityBase(EditProgramFragment(), ManualScreenName.EDIT_PROGRAM_NAME) {

    companion object {
        fun getIntent(context: Context, programType: ProgramType, identifier: Short) : Intent {
            val intent = Intent(context, EditProgramActivity::class.java)
            // Stored as a Serializable extra, because the fragment reads it back with
            // getSerializable and casts it to ProgramType.
            intent.putExtra(EditProgramFragment.KEY_ARG_EDIT_PROGRAM_TYPE, programType)
            // Stored as a Short, matching the fragment's getShort read.
            intent.putExtra(EditProgramFragment.KEY_ARG_EDIT_PROGRAM_IDENTIFIER, identifier)
            return intent
        }
    }

    override fun getActivityMenuActionButtonResourceId(): Int = R.drawable.all_check

    override fun getActivityMenuActionButtonAction(): (() -> Unit)? {
        val viewModel = ViewModelResolver.resolve(EditProgramViewModel::class.java)
        // If no view model resolves, the base class action is used, so the check button does not
        // save.
        if (viewModel != null) {
            return { viewModel.saveCustomProgramName() }
        }

        return super.getActivityMenuActionButtonAction()
    }

    override fun getActivityTitleResourceId(): Int = R.string.editprogram_title

}
