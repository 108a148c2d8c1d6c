/*
 * A message box observer made from a function: the button that the user clicked is handed to it.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers

import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment

class MessageBoxDialogButtonClickedObserver(
    private val onClicked: (MessageBoxDialogFragment.MessageBoxButton) -> Unit
) : MessageBoxDialogFragment.MessageBoxDialogObserver {
    override fun onButtonClicked(button: MessageBoxDialogFragment.MessageBoxButton) = onClicked(button)
}
