package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.deviceabstractionmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the app as its host would: starts the manifest's launcher with the real Application, starts
 * each activity that the app starts, lets the main looper run, and reads and clicks the screen.
 */
class AppDriver {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()
    val activities = mutableListOf<ActivityController<out Activity>>()

    /** The foreground activity: the last started one that has not finished */
    val current: Activity get() = activities.map { it.get() }.last { !it.isFinishing && !it.isDestroyed }

    fun launch(): AppDriver {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        start(intent)
        return idle()
    }

    /** Lets the main looper run (its delayed work included), starting each activity of the app that was started meanwhile */
    fun idle(): AppDriver {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val next = shadowOf(application).nextStartedActivity ?: activities.firstNotNullOfOrNull {
                shadowOf(it.get()).nextStartedActivity
            } ?: return this
            start(next)
        }
        return this
    }

    private fun start(intent: Intent) {
        if (intent.component == null) return // the system's screens (settings, permission requests) don't run here
        // A new task in place of the app's screens: the system finishes the others
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.forEach { it.get().finish() }
        destroyFinished()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.add(Robolectric.buildActivity(type, intent).setup())
        ShadowLooper.idleMainLooper()
    }

    /** The user turns Bluetooth on, as the system tells apps */
    fun bluetoothOn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        application.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
            .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user allows every permission that the app asks for */
    fun grantAllPermissions() {
        val requested = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(application).grantPermissions(*requested.orEmpty())
    }

    /** Ends the app's process state that outlives an Application under Robolectric: the mobile core */
    fun close() {
        runCatching { BridgeModuleMediator.containerResolver.resolve(MobileCoreBridge::class.java)?.deactivate() }
    }

    /** The texts that the current screen shows, buttons included */
    fun texts(): List<String> = visibleViews(current.window.decorView).filterIsInstance<TextView>()
        .map { it.text.toString() }.filter { it.isNotBlank() }

    /** Taps the view that shows [text] on the screen, or in the dialog open over it */
    fun click(text: String): AppDriver {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        (listOf(current.window.decorView) + listOfNotNull(dialog)).flatMap { visibleViews(it) }
            .first { it is TextView && it.text.toString() == text }.performClick()
        return idle()
    }

    fun clickView(id: Int): AppDriver {
        current.findViewById<View>(id).performClick()
        return idle()
    }

    fun back(): AppDriver {
        current.onBackPressedDispatcherCompat()
        return idle()
    }

    private fun Activity.onBackPressedDispatcherCompat() {
        (this as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        destroyFinished()
    }

    /** Destroys the finished activities; the one they covered comes back to the front, as the system resumes it */
    private fun destroyFinished() {
        val finished = activities.filter { it.get().isFinishing && !it.get().isDestroyed }
        if (finished.isEmpty()) return
        finished.forEach { it.pause().stop().destroy() }
        activities.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.pause()?.resume()
    }

    private fun visibleViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { visibleViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
