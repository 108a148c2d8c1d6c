/*
 * Base for alignment dialog view models: the dialog fragment must pass itself to initializeViews
 * before start runs, or start throws, so subclasses can use dialogFragment in their click
 * handlers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment

import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

abstract class HDAlignmentSynchronizableDialogViewModelBase : ViewModelBase() {

    /**
     * Only initializeViews sets this to true, so a skipped call fails in start with a clear
     * message rather than later on the lateinit field.
     */
    private var areViewsInitialized: Boolean = false
    protected lateinit var dialogFragment: DialogFragment

    fun initializeViews(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
        areViewsInitialized = true
    }

    @CallSuper
    override fun start() {
        super.start()
        ensureViewsAreInitialized()
    }

    private fun ensureViewsAreInitialized() {
        if (!areViewsInitialized) {
            throw RuntimeException("initializeViews must be called before the viewModel is started")
        }
    }

    @get:StringRes
    abstract val alignmentDescriptionTextResId: Int

    abstract fun onSynchronizeButtonClicked(view: View)
}
