package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open

import android.content.Context
import android.content.Intent
import android.view.View

import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

/**
 * A menu entry at the end of the open program list (e.g. Manage profiles): it shows its icon and
 * text and, when clicked, starts the activity of its intent.
 */
class ProgramListOpenMenuItemViewModel(
    private val context: Context,
    private val activityManager: ActivityManager,
    private val returnIntent: Intent,
    private val iconResId: Int,
    private val textResId: Int
) : ProgramListDisplayItemViewModel() {

    override val programIcon: Int
        get() = iconResId

    override val customProgramName: String
        get() = context.getString(textResId)

    override val originalProgramName: String
        get() = customProgramName

    override val isProgramNameModified: Boolean
        get() = false

    override val isSelectedProgram: Boolean
        get() = false

    override fun onProgramListItemClicked(view: View) {
        activityManager.startActivity(returnIntent)
    }
}
