/*
 * A dialog that notifies the user of something the devices or the servers reported (an alignment
 * to make, an availability error). The same notice may be reported again while it is shown: a
 * second dialog of the same class is then not stacked on the first.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import androidx.fragment.app.FragmentManager
import com.galvemex.mobileapps.userinterface.common.framework.ViewModel

abstract class NotificationDialogFragmentBase<T : ViewModel> : DialogFragmentBase<T>() {
    override fun show(manager: FragmentManager, tag: String?) {
        val alreadyShown = manager.fragments.any { it.javaClass == javaClass && it.isAdded && !it.isRemoving }
        if (!alreadyShown) super.show(manager, tag)
    }
}
