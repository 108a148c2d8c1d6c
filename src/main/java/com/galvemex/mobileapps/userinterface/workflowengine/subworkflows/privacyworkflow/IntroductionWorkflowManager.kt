/*
 * The introduction step of onboarding: the privacy policy, in the United States the location FDA
 * warning and the FDA warning, then data sharing. Each screen reports its accept (the next screen
 * shows; after the last the step is done) and back (the screen before, or the step before) here.
 * That the introduction was accepted is kept in the key-value store, so a later start skips it.
 */
package com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.privacyworkflow

import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowManagerBase
import com.galvemex.mobileapps.userinterface.workflowengine.SubWorkflowType
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IntroductionWorkflowManager @Inject constructor(
    private val screenController: WorkflowScreenControllable,
    private val keyValueStore: KeyValueStore
) : SubWorkflowManagerBase(screenController) {

    private var isIntroductionAccepted
        get() = keyValueStore.retrieveBool(IS_INTRODUCTION_ACCEPTED, false)
        set(value) = keyValueStore.storeBool(IS_INTRODUCTION_ACCEPTED, value)

    /** Started in this run: back from the step after shows it again */
    private var isStarted = false

    /** The introduction's screen that shows now, an index into screens() */
    private var currentScreen = 0

    /** The screens in ScreenController's order; the FDA warnings apply in the United States only. */
    private fun screens() = listOfNotNull(
        WorkflowScreen.PRIVACY_POLICY,
        WorkflowScreen.LOCATION_FDA_WARNING.takeIf { isLocationUs() },
        WorkflowScreen.FDA_WARNING.takeIf { isLocationUs() },
        WorkflowScreen.DATA_SHARING,
    )

    override fun start(
        reset: Boolean,
        onFinish: () -> Unit,
        onPreviousWorkflowRequested: () -> Unit,
        onSubWorkflowRequested: (subworkflow: SubWorkflowType, reset: Boolean, navigationDirection: NavigationDirection) -> Unit,
        initialNavigationDirection: NavigationDirection
    ) {
        isStarted = true
        setOnFinish(onFinish)
        setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
        setOnSubWorkflowRequested(onSubWorkflowRequested)
        if (reset) {
            resetWorkflow()
        }
        // Back from the step after, the last screen shows again.
        if (initialNavigationDirection == NavigationDirection.BACKWARDS) currentScreen = screens().lastIndex
        updateScreen(0, initialNavigationDirection)
    }

    override suspend fun canStart(): Boolean = (isStarted || !isIntroductionAccepted) && screens().isNotEmpty()

    override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) {
        screenController.showScreen(screens()[currentScreen], delayInSeconds, navigationDirection)
    }

    override fun resetWorkflow() {
        currentScreen = 0
        isIntroductionAccepted = false
    }

    /** Whether the device's region is the United States, where the FDA warning applies. */
    fun isLocationUs(): Boolean = Locale.getDefault().country == Locale.US.country

    /** The shown screen is accepted: the next one shows, after the last the step is done. */
    fun onFdaWarningAccepted() {
        if (currentScreen < screens().lastIndex) {
            currentScreen++
            updateScreen(0, NavigationDirection.FORWARD)
        } else {
            isIntroductionAccepted = true
            finish()
        }
    }

    fun onPreviousButtonClick() {
        if (currentScreen > 0) {
            currentScreen--
            updateScreen(0, NavigationDirection.BACKWARDS)
        } else {
            showPreviousWorkflow()
        }
    }

    private companion object {
        const val IS_INTRODUCTION_ACCEPTED = "isIntroductionAccepted"
    }
}
