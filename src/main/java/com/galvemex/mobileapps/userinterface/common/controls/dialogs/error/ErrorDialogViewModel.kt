/*
 * The error dialog's content: a title, the message and the side of the hearing system that the
 * error concerns (LEFT or RIGHT are named, BOTH is not); its close button dismisses the dialog.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs.error

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BasicDialogViewModel

class ErrorDialogViewModel : BasicDialogViewModel() {
    var title: String? = null
    var message: String = ""
    var actionSide: ActionSide = ActionSide.BOTH
}
