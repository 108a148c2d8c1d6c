/*
 * A dialog fragment driven by a ViewModel, as FragmentBase is for screens: the subclass assigns
 * viewModel, the dialog's lifecycle reaches it (create, start/stop, resume/pause,
 * saveInstanceState, onCleared), and a back press goes to the view model before it cancels the
 * dialog. The window wraps its content unless the subclass asks for the full width or height.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel

abstract class DialogFragmentBase<T : ViewModel> : DialogFragment() {
    lateinit var viewModel: T

    private val hasViewModel get() = ::viewModel.isInitialized

    open fun getIsWidthMatchParent(): Boolean = false

    open fun getIsHeightMatchParent(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this) {
            if (!(hasViewModel && viewModel.backPressed())) dialog.cancel()
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasViewModel) viewModel.create()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            if (getIsWidthMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (getIsHeightMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (hasViewModel) viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        if (hasViewModel) viewModel.resume()
    }

    override fun onPause() {
        if (hasViewModel) viewModel.pause()
        super.onPause()
    }

    override fun onStop() {
        if (hasViewModel) viewModel.stop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (hasViewModel) viewModel.saveInstanceState()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (hasViewModel) viewModel.onCleared()
        super.onDestroy()
    }
}
