/*
 * Reads the adjustment type and side from the fragment arguments, creates the view model for that
 * pair through the injected assisted factory, and renders a themed Compose view that shows the
 * view model's title, option labels and selected index and sends option clicks back to it. The
 * view model is assigned in onCreate, so it is set before onCreateView reads it.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.ui.TapControlAdjustmentView
import com.galvemex.mobilesdk.common.Side
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment used to change the tap control action of one adjustment type for one side
 */
@AndroidEntryPoint
class TapControlAdjustmentFragment : Hilt_TapControlAdjustmentFragment<TapControlAdjustmentViewModel>() {
    @Inject
    lateinit var viewModelFactory: TapControlAdjustmentViewModel.Factory

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.DOUBLE_TAP_CONTROL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both arguments are required: requireArguments throws when no bundle was set, and each
        // cast throws when its key is missing or holds another type.
        @Suppress("DEPRECATION")
        val adjustmentType = requireArguments().getSerializable("tap_control_adjustment_types") as TapControlAdjustmentType
        @Suppress("DEPRECATION")
        val side = requireArguments().getSerializable("tap_control_adjustment_side") as Side

        viewModel = viewModelFactory.create(adjustmentType, side)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = optimaThemeComposeView(inflater, container) {
        // onOptionClick is passed as a method reference bound to this view model, so every click
        // calls it directly.
        viewModel.run {
            TapControlAdjustmentView(
                titleId = titleId,
                optionsIds = optionsIds,
                selectedOptionIndexFlow = selectedOptionIndexFlow,
                onOptionClick = ::onOptionClick
            )
        }
    }
}
