/*
 * Checks that a one-screen subclass of SubWorkflowManagerBase turns each of its outcomes into the
 * matching callback given to start. A fake screen controller and the callbacks all append text
 * entries to one shared list, so each test asserts a single ordered timeline of screen calls and
 * callbacks. Step hands its start callbacks to the base class setters, and its next, previous and
 * needBluetooth methods call the base's finish, showPreviousWorkflow and requestSubWorkflow.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.NavigationDirection
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreen
import com.galvemex.mobileapps.userinterface.workflowengine.screencontrol.WorkflowScreenControllable
import org.junit.Assert.assertEquals
import org.junit.Test

class SubWorkflowManagerTest {
    /**
     * JUnit builds a new test class instance for each test method, so every test starts with an
     * empty log.
     */
    private val calls = mutableListOf<String>()

    private val screens = object : WorkflowScreenControllable {
        override fun showScreen(screen: WorkflowScreen, delayInSeconds: Int, navigationDirection: NavigationDirection, fromScratch: Boolean) {
            // Only the screen and direction are logged; delay and fromScratch are dropped, so the
            // assertions cannot see them.
            calls += "show $screen $navigationDirection"
        }
        override fun navigateBack() { calls += "back" }
        override fun finishStandaloneWorkflow() { calls += "close" }
    }

    /** A one-screen step whose buttons lead on, back, or to the Bluetooth sub-workflow. */
    private inner class Step(standalone: Boolean) : SubWorkflowManagerBase(screens) {
        /**
         * The standalone flag is set at construction, before start runs, because the second test
         * expects it to change what finish does.
         */
        init { setStandalone(standalone) }
        override fun start(reset: Boolean, onFinish: () -> Unit, onPreviousWorkflowRequested: () -> Unit,
            onSubWorkflowRequested: (SubWorkflowType, Boolean, NavigationDirection) -> Unit, initialNavigationDirection: NavigationDirection) {
            setOnFinish(onFinish)
            setOnPreviousWorkflowRequested(onPreviousWorkflowRequested)
            setOnSubWorkflowRequested(onSubWorkflowRequested)
            // startRecording passes no initial direction, and the expected first entry reads
            // FORWARD, so the default is forward.
            updateScreen(0, initialNavigationDirection)
        }
        override suspend fun canStart() = true
        override fun updateScreen(delayInSeconds: Int, navigationDirection: NavigationDirection) =
            screens.showScreen(WorkflowScreen.WELCOME, delayInSeconds, navigationDirection)
        override fun resetWorkflow() {}
        fun next() = finish()
        fun previous() = showPreviousWorkflow()
        fun needBluetooth() = requestSubWorkflow(SubWorkflowType.ENABLE_BLUETOOTH_WORKFLOW, true, NavigationDirection.BACKWARDS)
    }

    private fun Step.startRecording() = start(
        reset = false,
        onFinish = { calls += "finished" },
        onPreviousWorkflowRequested = { calls += "previous workflow" },
        onSubWorkflowRequested = { type, reset, direction -> calls += "sub $type $reset $direction" },
    )

    @Test
    fun eachOutcomeReachesItsCallback() {
        val step = Step(standalone = false)
        step.startRecording()
        step.next()
        step.previous()
        step.needBluetooth()
        assertEquals(
            listOf("show WELCOME FORWARD", "finished", "previous workflow", "sub ENABLE_BLUETOOTH_WORKFLOW true BACKWARDS"),
            calls
        )
    }

    @Test
    fun aStandaloneRunClosesItsScreensBeforeReportingTheEnd() {
        val step = Step(standalone = true)
        step.startRecording()
        step.next()
        assertEquals(listOf("show WELCOME FORWARD", "close", "finished"), calls)
    }
}
