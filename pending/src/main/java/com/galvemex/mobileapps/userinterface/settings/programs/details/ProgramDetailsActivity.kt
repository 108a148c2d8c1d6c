package com.galvemex.mobileapps.userinterface.settings.programs.details

import android.content.Context
import android.content.Intent

import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.userinterface.common.framework.SingleFragmentActivityBase

/**
 * Activity for showing program details. Accepts program type and program identifier
 * in the intent launching the activity. If the required extras are not provided,
 * IllegalArgumentException()s will be thrown.
 */
internal class ProgramDetailsActivity : SingleFragmentActivityBase(
    ProgramDetailsFragment(),
    ManualScreenName.PROGRAM_DETAILS
) {

    companion object {

        /**
         * Both extras are required. ProgramDetailsFragment throws IllegalArgumentException when
         * the program type cannot be read back.
         */
        fun getIntent(
            context: Context,
            programType: ProgramType,
            identifier: Short
        ): Intent {
            val intent = Intent(context, ProgramDetailsActivity::class.java)
            // The type is read back with getSerializable and cast to ProgramType.
            intent.putExtra(ProgramDetailsFragment.KEY_ARG_DETAILS_PROGRAM_TYPE, programType)
            // The Short overload is used, so the fragment must read it with getShort.
            intent.putExtra(ProgramDetailsFragment.KEY_ARG_DETAILS_PROGRAM_IDENTIFIER, identifier)

            return intent
        }
    }
}
