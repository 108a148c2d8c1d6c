/*
 * Shows a battery-state dialog with a full-width window and a transparent background, filled from
 * a message, a title and a warning flag. newInstance stores these three values in the fragment's
 * arguments Bundle, and onCreate copies them into companion fields. onCreateView then resolves a
 * BatteryStateViewModel, hands it the values and binds it to the inflated layout, so onCreate must
 * have run before the view is built.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog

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
import com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBinding

class BatteryStateDialogFragment : DialogFragmentBase<BatteryStateViewModel>() {

    /**
     * Tells DialogFragmentBase to size the dialog to the full parent width.
     */
    override fun getIsWidthMatchParent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // arguments!! throws if the fragment was not created through newInstance. getBoolean
        // returns false when the key is absent.
        stateMessage = arguments!!.getString(STATE_MESSAGE_KEY)
        stateTitle = arguments!!.getString(STATE_TITLE_KEY)
        stateShowWarning = arguments!!.getBoolean(STATE_SHOW_WARNING)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window's default background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: BatterystateDialogfragmentBinding = DataBindingUtil.inflate(inflater, R.layout.batterystate_dialogfragment, container, false)

        viewModel = ViewModelResolver.resolve(BatteryStateViewModel::class.java)
        // initializeViews receives this fragment before message, title and showWarning are set on
        // the view model.
        viewModel.initializeViews(this)
        viewModel.message = stateMessage
        viewModel.title = stateTitle
        viewModel.showWarning = stateShowWarning
        // Binding the view model lets the layout read the values assigned above.
        binding.viewModel = viewModel

        return binding.root
    }

    companion object {
        /**
         * These fields live in the companion object, so all instances share them, and each
         * onCreate overwrites the values the previous instance read.
         */
        private var stateMessage: String? = null
        private var stateShowWarning: Boolean? = null
        private var stateTitle: String? = null
        private const val STATE_MESSAGE_KEY = "message"
        private const val STATE_TITLE_KEY = "title"
        private const val STATE_SHOW_WARNING = "showWarning"

        /**
         * Create a new instance of the [BatteryStateDialogFragment].
         *
         * @param stateMessage       the string message of the battery state
         * @param title             the title of the dialog
         * @param showWarning       whether the dialog shows a warning
         *
         * @return the battery state dialog fragment instance
         */
        fun newInstance(
                stateMessage: String?, title: String?, showWarning: Boolean): BatteryStateDialogFragment {
            // Passing the values through arguments rather than constructor parameters means the
            // fragment framework restores them when it recreates the fragment.
            val dialog = BatteryStateDialogFragment()
            val args = Bundle()
            args.putString(STATE_MESSAGE_KEY, stateMessage)
            args.putString(STATE_TITLE_KEY, title)
            args.putBoolean(STATE_SHOW_WARNING, showWarning)
            dialog.arguments = args
            return dialog
        }
    }
}
