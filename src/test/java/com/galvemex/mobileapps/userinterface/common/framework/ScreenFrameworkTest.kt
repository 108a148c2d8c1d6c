/*
 * Tests the screen framework's base classes under Robolectric. A FragmentBase must pass its
 * lifecycle and back presses to its ViewModelBase. A notification dialog shown twice under one tag
 * must be added only once. ActivityManager must track the activity in front and choose the flags
 * for starting activities. RecordingViewModel records each callback by name, so whole call orders
 * can be compared. showScreen hosts one Screen in a freshly set up activity and returns the
 * activity together with its controller, so a test can drive it through pause, stop and destroy.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.BasicDialogViewModel
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.NotificationDialogFragmentBase
import com.galvemex.mobileapps.userinterface.impl.ActivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenFrameworkTest {
    /**
     * start, stop and onCleared call super, so the base class still keeps its own state, such as
     * isStarted, which the tests read.
     */
    class RecordingViewModel(private val handlesBack: Boolean) : ViewModelBase() {
        val calls = mutableListOf<String>()
        override fun create() { calls += "create" }
        override fun start() { super.start(); calls += "start" }
        override fun resume() { calls += "resume" }
        override fun pause() { calls += "pause" }
        override fun stop() { super.stop(); calls += "stop" }
        override fun onCleared() { super.onCleared(); calls += "cleared" }
        /**
         * Records the call, then returns the answer fixed at construction; true means the view
         * model handled back.
         */
        override fun backPressed() = handlesBack.also { calls += "back" }
    }

    class Screen(private val model: RecordingViewModel) : FragmentBase<RecordingViewModel>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The fragment takes the given model instead of creating one. Its view is an empty
            // frame.
            viewModel = model
            return FrameLayout(inflater.context)
        }
    }

    class Notice : NotificationDialogFragmentBase<BasicDialogViewModel>()

    private fun showScreen(model: RecordingViewModel): Pair<FragmentActivity, org.robolectric.android.controller.ActivityController<FragmentActivity>> {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        /**
         * commitNow attaches the screen synchronously, so its view model has already been created,
         * started and resumed when this returns.
         */
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, Screen(model)).commitNow()
        return controller.get() to controller
    }

    @Test
    fun theScreenLifecycleReachesItsViewModel() {
        val model = RecordingViewModel(handlesBack = true)
        val (_, controller) = showScreen(model)
        assertTrue(model.isStarted)
        // Drives the activity down. The expected list shows that each stage, from create to
        // cleared, reaches the model once and in order.
        controller.pause().stop().destroy()
        assertEquals(listOf("create", "start", "resume", "pause", "stop", "cleared"), model.calls)
        assertFalse(model.isStarted)
    }

    @Test
    fun backGoesToTheViewModelFirst() {
        val handled = RecordingViewModel(handlesBack = true)
        val (activity, _) = showScreen(handled)
        activity.onBackPressedDispatcher.onBackPressed()
        // A true answer from the view model consumes the back press, so the activity does not
        // finish.
        assertFalse(activity.isFinishing)

        val notHandled = RecordingViewModel(handlesBack = false)
        val (other, _) = showScreen(notHandled)
        other.onBackPressedDispatcher.onBackPressed()
        // A false answer lets the press fall through to the activity, which finishes. The model
        // was still asked first.
        assertTrue(other.isFinishing)
        assertEquals("back", notHandled.calls.last())
    }

    @Test
    fun aNoticeShownAgainIsNotStacked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Notice().show(activity.supportFragmentManager, "notice")
        activity.supportFragmentManager.executePendingTransactions()
        // The same tag again, so only one Notice may remain among the fragments.
        Notice().show(activity.supportFragmentManager, "notice")
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is Notice })
        // A bare BasicDialogViewModel cannot be started on its own; start throws
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { BasicDialogViewModel().start() }
    }

    @Test
    fun theActivityManagerFollowsTheActivityInFront() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // Gives the container the application as its singleton Application.
        val resolver = ContainerResolver.configure(object : AbstractContainerConfigurator() {
            override fun configure(containerRegistrar: ContainerRegistrar) =
                containerRegistrar.registerSingletonInstance(application, Application::class.java)
        })
        val activityManager = ActivityManager(resolver)

        // With no activity shown, an activity starts in a new task from the application.
        activityManager.startActivity(FragmentActivity::class.java)
        val started = shadowOf(application).nextStartedActivity
        // Checks the bit rather than equality, since other flags may be set as well.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Building the activity is enough for the manager to see it as current; nothing registers
        // it by hand.
        assertSame(controller.get(), activityManager.currentActivity)
        activityManager.startActivity(FragmentActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Started from the activity in front, the intent carries exactly the given flag and no
        // NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(controller.get()).nextStartedActivity.flags)
        controller.pause().stop().destroy()
        // Once its activity is destroyed, the manager no longer holds a current activity.
        assertNull(activityManager.currentActivity)
    }
}
