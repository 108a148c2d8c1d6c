/*
 * The view of the home tab's remote control in the advanced app mode (AdvancedRemoteControlFragment): a
 * column with the hearing devices' status on top and the remote control panel below, each a child
 * fragment in its own container. The children are added once; a fragment recreated from saved
 * state finds them restored in their containers.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.panel.RemoteControlPanelFragment

internal object RemoteControlHomeViews {

    /** Builds the column of both containers; [container] only lends its context. */
    fun createView(fragment: Fragment, container: ViewGroup?): View {
        val context = container?.context ?: fragment.requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(
                FragmentContainerView(context).apply { id = R.id.remotecontrol_home_status_container },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            )
            addView(
                FragmentContainerView(context).apply { id = R.id.remotecontrol_home_panel_container },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            )
        }
    }

    /** Adds the child screens unless they are there already (restored with the fragment). */
    fun addChildren(fragment: Fragment, showAdvancedControls: Boolean) {
        val manager = fragment.childFragmentManager
        if (manager.findFragmentById(R.id.remotecontrol_home_panel_container) != null) return
        manager.beginTransaction()
            .replace(R.id.remotecontrol_home_status_container, HearingDeviceStatusFragment())
            .replace(R.id.remotecontrol_home_panel_container, RemoteControlPanelFragment.newInstance(showAdvancedControls))
            .commitNow()
    }
}
