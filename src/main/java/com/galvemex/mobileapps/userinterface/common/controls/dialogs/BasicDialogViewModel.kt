/*
 * The view model of a dialog that only shows content and closes: initializeViews gives it the
 * dialog, which the close button dismisses. Starting it before initializeViews is an error.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.view.View
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

open class BasicDialogViewModel : ViewModelBase() {
    private var dialogFragment: DialogFragment? = null

    fun initializeViews(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }

    override fun start() {
        super.start()
        checkNotNull(dialogFragment) { "initializeViews must be called before the viewModel is started" }
    }

    fun onCloseButtonClicked(view: View) {
        dialogFragment?.dismiss()
    }
}
