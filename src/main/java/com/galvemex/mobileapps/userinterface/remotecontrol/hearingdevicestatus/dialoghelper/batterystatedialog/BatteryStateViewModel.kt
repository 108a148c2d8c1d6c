/*
 * The battery-state dialog's content: a title, the message and whether the warning sign shows. The
 * layout reads them through data binding; the dialog closes by a tap outside or back.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.batterystatedialog

import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BasicDialogViewModel

class BatteryStateViewModel : BasicDialogViewModel() {
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    @get:Bindable
    var message: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

    var showWarning: Boolean? = null
}
