/*
 * Backs a screen that shows a warning page from a bundled HTML file and lets the user acknowledge
 * it with a checkbox before continuing. start loads the page into a web view, and the checkbox
 * handler switches state between the two State values. Each bindable setter pushes its change to
 * data binding. Back and continue clicks go to IntroductionWorkflowManager or become a GoBack
 * event, chosen by the displayUserControls and navigateBackOnProceed flags.
 */
package com.galvemex.mobileapps.userinterface.fda

import android.view.View
import android.widget.CompoundButton

import androidx.databinding.Bindable

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.EmptyPermissionProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.common.utility.HtmlLoader
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow.IntroductionWorkflowManager

import javax.inject.Inject

/**
 * With this class you can view the FDA Warning and you are able to acknowledge it.
 *
 * @param activityManager Used to load the HTML file for the FDA warning.
 * @param introductionWorkflowManager Used to notify when an action such as the proceed button was clicked.
 */
class FdaWarningViewModel @Inject constructor(
    private val activityManager: ActivityManager,
    private val introductionWorkflowManager: IntroductionWorkflowManager,
) : NavigationViewModelBase(),
  EmptyPermissionProvider {

    /**
     * Only start uses this name, handing it to HtmlLoader.
     */
    private val htmlPageName = "fda_warning_text.html"

    /**
     * continueEnabled gives each acknowledgement state a flag, so the layout can bind to state
     * alone.
     */
    enum class State(val continueEnabled: Boolean) {
        ACKNOWLEDGED(continueEnabled = true),
        NOT_ACKNOWLEDGED(continueEnabled = false)
    }

    /**
     * The parameter is preset to false as a default. This can be overwritten to true.
     * When the user clicks on the proceed button the previous workflow is shown
     * instead of accepting the FDA warning.
     */
    var navigateBackOnProceed: Boolean = false

    /**
     * The parameter is preset to true as a default. This can be overwritten to false.
     * When set to false certain UI elements on top of the WebView are hidden.
     */
    @get:Bindable
    var displayUserControls: Boolean = true
        set(value) {
            field = value
            // Without this call, views bound to this property keep showing the old value.
            notifyPropertyChanged(28)
        }

    /**
     * The parameter is preset to true as a default. This can be overwritten to false if the view title should not be displayed.
     */
    @get:Bindable
    var displayViewTitle: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(29)
        }

    /**
     * Starts as NOT_ACKNOWLEDGED, so continueEnabled is false until the checkbox is ticked.
     */
    @get:Bindable
    var state: State = State.NOT_ACKNOWLEDGED
        /**
         * Private, so only onAcknowledgementCheckChange can change the state.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(90)
        }

    override fun start() {
        // Loads the page into the view with id license_content_web_view, which must exist in the
        // current layout.
        HtmlLoader.loadHtmlFile(activityManager, R.id.license_content_web_view, htmlPageName)
    }

    /**
     * Empty because this screen observes nothing, and unregisterObservers has nothing to undo.
     */
    override fun registerObservers() {
    }

    override fun unregisterObservers() {
    }

    /**
     * Is called when the back button was clicked.
     */
    override fun backPressed() : Boolean {
        // The base handling runs first, and its return value is ignored.
        super.backPressed()
        if (displayUserControls) {
            // With user controls shown, the workflow handles the navigation
            introductionWorkflowManager.onPreviousButtonClick()
        } else {
            // Without user controls the app navigates back directly
            emitEvent(NavigationEvent.GoBack)
        }
        // Always returns true, whichever branch ran.
        return true
    }

    /**
     * Is called when the continue button was clicked.
     *
     * @param view The view that was clicked.
     */
    fun onContinueClicked(view: View) {
        // Either show the previous workflow or trigger the next workflow
        if (navigateBackOnProceed) {
            // With navigateBackOnProceed true, proceeding never calls onFdaWarningAccepted.
            introductionWorkflowManager.showPreviousWorkflow()
        } else {
            introductionWorkflowManager.onFdaWarningAccepted()
        }
    }

    /**
     * Is called when the checkbox was clicked.
     *
     * @param button The checkbox that was clicked.
     * @param isChecked The new state of the checkbox.
     */
    fun onAcknowledgementCheckChange(button: CompoundButton, isChecked: Boolean) {
        // Ticking the box sets ACKNOWLEDGED and unticking sets NOT_ACKNOWLEDGED, so the state
        // always matches the box.
        state = if (isChecked) {
            State.ACKNOWLEDGED
        } else State.NOT_ACKNOWLEDGED
    }
}
