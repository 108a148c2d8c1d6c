/*
 * Holds the texts the message box shows and handles its two button clicks. The fragment must pass
 * itself to initializeViews before start runs; start throws otherwise, because the click handlers
 * dismiss through that fragment. Each click notifies dialogObserver first, if one is set, and then
 * dismisses.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class MessageBoxViewModel : ViewModelBase() {

    /**
     * lateinit, so a click handler reached before initializeViews would throw instead of
     * dismissing.
     */
    private lateinit var dialogFragment: DialogFragmentBase<MessageBoxViewModel>
    private var areViewsInitialized = false

    @get:Bindable
    var message: String? = null

    @get:Bindable
    var title: String? = null

    @get:Bindable
    var buttonOneText: String? = null

    @get:Bindable
    var buttonTwoText: String? = null

    var dialogObserver: MessageBoxDialogFragment.MessageBoxDialogObserver? = null

    override fun start() {
        super.start()

        ensureViewsAreInitialized()
    }

    fun initializeViews(dialogFragment: DialogFragmentBase<MessageBoxViewModel>) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    /**
     * The observer runs before dismiss, so it still sees the dialog showing; a null observer only
     * skips the notification.
     */
    fun onButtonOneClicked(view: View) {
        dialogObserver?.onButtonClicked(MessageBoxDialogFragment.MessageBoxButton.BUTTON_ONE)
        dialogFragment.dismiss()
    }

    fun onButtonTwoClicked(view: View) {
        dialogObserver?.onButtonClicked(MessageBoxDialogFragment.MessageBoxButton.BUTTON_TWO)
        dialogFragment.dismiss()
    }
}
