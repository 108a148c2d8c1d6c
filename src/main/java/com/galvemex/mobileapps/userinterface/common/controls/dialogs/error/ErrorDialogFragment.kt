/*
 * A dialog that tells the user of an error, optionally of one side's hearing device. The texts
 * travel in the arguments so that a recreated dialog shows them again; without a title the
 * default error title is shown. The same error dialog is not stacked on itself.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver

/**
 * getInstance packs the title, message and side name into the arguments Bundle. onCreateView
 * inflates the layout, resolves the view model, fills it from those arguments, then copies its
 * values into the views and routes the close button to it. The base classes show it once per class
 * and drive the view model's lifecycle.
 */
class ErrorDialogFragment : NotificationDialogFragmentBase<ErrorDialogViewModel>() {

    companion object {
        private const val TITLE_KEY = "Title"
        private const val MESSAGE_KEY = "Message"
        private const val ACTION_SIDE_KEY = "ActionSide"

        /**
         * A null title makes the dialog fall back to the default error title.
         */
        fun getInstance(message: String, actionSide: ActionSide) = getInstance(null, message, actionSide)

        fun getInstance(title: String?, message: String, actionSide: ActionSide) = ErrorDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
                // The side is stored by enum name and restored with valueOf.
                putString(ACTION_SIDE_KEY, actionSide.name)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.error_dialogfragment, container, false)
        // Assigned here so the base class finds viewModel set when onViewCreated and onStart run;
        // initializeViews must come first because start checks the dialog.
        viewModel = ViewModelResolver.resolve(ErrorDialogViewModel::class.java).apply {
            initializeViews(this@ErrorDialogFragment)
            title = arguments?.getString(TITLE_KEY)
            message = arguments?.getString(MESSAGE_KEY).orEmpty()
            // Missing arguments give an empty message and side BOTH.
            actionSide = arguments?.getString(ACTION_SIDE_KEY)?.let(ActionSide::valueOf) ?: ActionSide.BOTH
        }
        root.findViewById<TextView>(R.id.error_dialog_title).text =
            viewModel.title ?: getString(R.string.error_dialog_default_title)
        root.findViewById<TextView>(R.id.error_dialog_message).text = viewModel.message
        root.findViewById<TextView>(R.id.error_dialog_side).apply {
            when (viewModel.actionSide) {
                ActionSide.LEFT -> setText(R.string.error_dialog_side_left)
                ActionSide.RIGHT -> setText(R.string.error_dialog_side_right)
                // BOTH names no side, so the side line is hidden.
                ActionSide.BOTH -> visibility = View.GONE
            }
        }
        root.findViewById<View>(R.id.error_dialog_close_button).setOnClickListener(viewModel::onCloseButtonClicked)
        return root
    }

    /**
     * Full screen width; the height still wraps its content.
     */
    override fun getIsWidthMatchParent(): Boolean = true
}
