/*
 * Shows a two-button message box whose four texts travel in the fragment's argument bundle rather
 * than in constructor parameters. newInstance packs the texts into arguments, onCreate reads them
 * back into fields, and onCreateView inflates the data-bound layout and resolves a
 * MessageBoxViewModel. It then copies the texts and the observer into that view model before
 * binding it. A button click is handled by the view model, which reports the button to
 * dialogObserver and dismisses this fragment.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBinding

class MessageBoxDialogFragment : DialogFragmentBase<MessageBoxViewModel>() {

    companion object {
        private const val MESSAGE_KEY = "Message"
        private const val TITLE_KEY = "Title"
        private const val BUTTON_ONE_KEY = "ButtonOne"
        private const val BUTTON_TWO_KEY = "ButtonTwo"

        /**
         * The keys are private, so this factory is the only way to supply texts from outside;
         * onCreate reads them back under the same four keys.
         */
        fun newInstance(
            message: String,
            title: String,
            buttonOne: String,
            buttonTwo: String
        ): MessageBoxDialogFragment {
            val dialogFragment = MessageBoxDialogFragment()

            val args = Bundle()
            args.putString(MESSAGE_KEY, message)
            args.putString(TITLE_KEY, title)
            args.putString(BUTTON_ONE_KEY, buttonOne)
            args.putString(BUTTON_TWO_KEY, buttonTwo)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    /**
     * Tells the observer which button was pressed: BUTTON_ONE comes from onButtonOneClicked and
     * BUTTON_TWO from onButtonTwoClicked in the view model.
     */
    enum class MessageBoxButton {
        BUTTON_ONE,
        BUTTON_TWO
    }

    interface MessageBoxDialogObserver {
        fun onButtonClicked(button: MessageBoxButton)
    }

    /**
     * Filled in onCreate, which runs before onCreateView reads them; reading one earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var message: String
    private lateinit var title: String
    private lateinit var buttonOneText: String
    private lateinit var buttonTwoText: String

    /**
     * Copied into the view model once, in onCreateView, so it must be assigned before the view is
     * created; a later assignment does not reach the view model.
     */
    var dialogObserver: MessageBoxDialogObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty texts.
        val args = arguments
        // getString's default covers a missing key or a stored null, and the Elvis covers a null
        // arguments bundle.
        message = args?.getString(MESSAGE_KEY, "") ?: ""
        title = args?.getString(TITLE_KEY, "") ?: ""
        buttonOneText = args?.getString(BUTTON_ONE_KEY, "") ?: ""
        buttonTwoText = args?.getString(BUTTON_TWO_KEY, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Make the dialogs background transparent.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the returned root is handed back to the fragment, which
        // places it in the dialog itself.
        val messageBoxesBinding = DataBindingUtil.inflate<MessageboxDialogfragmentBinding>(
            inflater, R.layout.messagebox_dialogfragment,
            container, false
        )

        // initializeViews must run before the view model is started, because start throws if the
        // fragment reference was never set.
        viewModel = ViewModelResolver.resolve(MessageBoxViewModel::class.java)
        viewModel.initializeViews(this)
        viewModel.message = message
        viewModel.title = title
        viewModel.buttonOneText = buttonOneText
        viewModel.buttonTwoText = buttonTwoText
        viewModel.dialogObserver = dialogObserver

        // The binding gets a view model whose texts and observer are already filled in, and its
        // root becomes the dialog's content.
        messageBoxesBinding.viewModel = viewModel
        return messageBoxesBinding.root
    }

    // The message box spans the full width.
    override fun getIsWidthMatchParent(): Boolean {
        return true
    }
}
