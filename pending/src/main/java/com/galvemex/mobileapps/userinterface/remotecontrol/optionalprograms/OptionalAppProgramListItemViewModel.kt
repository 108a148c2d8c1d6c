/*
 * Backs one row in the optional program list by exposing a bindable name, icon and added flag for
 * data binding, and by turning row clicks into service calls, navigation and analytics events. A
 * tap on the add/remove control logs an event and then asks the service to add or remove the
 * program asynchronously. A tap on the row itself either activates an already added program and
 * returns to the remote control screen, or shows a preview dialog for a program not yet added. The
 * added flag shown to the view is a separate copy that changes only through setProgramAdded.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms

import android.view.View

import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.OptionalAppProgram
import com.galvemex.mobileapps.application.OptionalAppProgramService
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.programhelper.ProgramNameTranslationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.isValid
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlActivity
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.preview.OptionalAppProgramPreviewFragment
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.getOriginalProgramNameWithInstanceNumber
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.toDrawable

class OptionalAppProgramListItemViewModel(
    val optionalAppProgram: OptionalAppProgram,
    private val optionalAppProgramService: OptionalAppProgramService,
    private val programNameTranslationManager: ProgramNameTranslationManager,
    private val activityManager: ActivityManager,
    private val analyticsLogger: AnalyticsLogger
) : ViewModelBase() {

    /**
     * Starts from the program's isAdded at construction, and later service changes reach the view
     * only when setProgramAdded is called.
     */
    private var programAdded = optionalAppProgram.isAdded

    val programName: String
        @Bindable get() = optionalAppProgram.program.getOriginalProgramNameWithInstanceNumber(programNameTranslationManager)

    val programResId: Int
        @Bindable get() = optionalAppProgram.program.toDrawable()

    val isProgramAdded: Boolean
        @Bindable get() = programAdded

    fun setProgramAdded(programAdded: Boolean) {
        this.programAdded = programAdded
        // Tells data binding that a bindable property changed, so bound views re-read their
        // getters.
        notifyPropertyChanged(154)
    }

    fun onQuickAddRemoveProfileClicked(view: View) {
        // The branch reads the program's own isAdded rather than programAdded, so the shown flag
        // does not decide between add and remove.
        val profileToUpdate = optionalAppProgram
        if (profileToUpdate.isAdded) {
            logAnalytics(Event.oapRemove)
            optionalAppProgramService.removeOptionalProgramAsync(profileToUpdate)
        } else {
            logAnalytics(Event.oapAdd)
            optionalAppProgramService.addOptionalProgramAsync(profileToUpdate)
        }
    }

    fun onProfilePreviewClicked(view: View) {
        if (optionalAppProgram.isAdded) {
            markAsActiveAndOpenVolumeControl()
        } else {
            openPreview()
        }
    }

    private fun markAsActiveAndOpenVolumeControl() {
        optionalAppProgramService.setActiveProgramAsync(optionalAppProgram.program)
        activityManager.startActivityClearTop(RemoteControlActivity::class.java, null)
    }

    private fun openPreview() {
        // Requires the current activity to be a FragmentActivity, because the cast throws
        // otherwise. The preview is skipped when isValid reports the activity as unusable.
        val currentActivity = activityManager.currentActivity as FragmentActivity
        currentActivity.takeIf { it.isValid() }?.let {
            val optionalAppProgramPreviewFragment =
                OptionalAppProgramPreviewFragment.getInstance(optionalAppProgram.program.programInstanceKey.programType)
            logAnalytics(Event.oapPreviewProgram)
            optionalAppProgramPreviewFragment.show(
                it.supportFragmentManager,
                OptionalAppProgramPreviewFragment::class.java.simpleName
            )
        }
    }

    private fun logAnalytics(eventToLog: Event) {
        val builder = analyticsLogger.makeEventBuilder()
        // Every logged event carries the display name under the program parameter, computed fresh
        // from the getter at logging time.
        builder.withString(Parameter.program, programName)
        analyticsLogger.logEvent(eventToLog, builder)
    }
}
