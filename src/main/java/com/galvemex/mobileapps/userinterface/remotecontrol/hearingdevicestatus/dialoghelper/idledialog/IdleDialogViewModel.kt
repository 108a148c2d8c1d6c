/*
 * The idle dialog's view model: the dialog only informs, and its button closes it.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.idledialog

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BasicDialogViewModel

class IdleDialogViewModel : BasicDialogViewModel()
