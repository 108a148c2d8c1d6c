/*
 * Tells the user that the hearing devices went idle and disconnected (they reconnect once worn or
 * used again). The text is fixed in the layout; the OK button closes the dialog.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.idledialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver

class IdleDialogFragment : DialogFragmentBase<IdleDialogViewModel>() {

    override fun getIsWidthMatchParent(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout binds no data, so it is inflated as it is
        val root = inflater.inflate(R.layout.idle_dialogfragment, container, false)
        viewModel = ViewModelResolver.resolve(IdleDialogViewModel::class.java)
        viewModel.initializeViews(this)
        root.findViewById<View>(R.id.idle_dialog_ok_button).setOnClickListener(viewModel::onCloseButtonClicked)
        return root
    }
}
