package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ContentProvider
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
 * Runs the app as its host would: creates the manifest's content providers, starts the manifest's launcher with
 * the real Application, starts each activity that the app starts, in the order it started them, lets the main
 * looper run, answers permission requests as the framework does, and reads and clicks the screen.
 */
class AppDriver {
    private val application = ApplicationProvider.getApplicationContext<android.app.Application>()
    val activities = mutableListOf<ActivityController<out Activity>>()
    /** The app's permission request that waits for the user's answer, and the activity that made it */
    private var permissionRequest: Pair<Activity, Intent>? = null

    /** The foreground activity: the last started one that has not finished */
    val current: Activity get() = activities.map { it.get() }.last { !it.isFinishing && !it.isDestroyed }

    fun launch(): AppDriver {
        val intent = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        start(intent)
        return idle()
    }

    /**
     * The merged manifest's content providers (androidx.startup's InitializationProvider, FirebaseInitProvider),
     * created once for the Application, before its first activity starts (from the launcher or a notification), as
     * the host creates them at the start, in their initOrder.
     */
    private fun createProviders() {
        if (providersCreatedFor == application) return
        providersCreatedFor = application
        application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it) }
    }

    /**
     * Lets the main looper run (its delayed work included), starting the activities of the app that were started
     * meanwhile in the order the app started them (Robolectric hands out the newest first)
     */
    fun idle(): AppDriver {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val started = generateSequence { shadowOf(application).nextStartedActivity }.toList().asReversed()
            if (started.isEmpty()) return this
            started.forEach { start(it) }
        }
        return this
    }

    private fun start(intent: Intent) {
        if (intent.action == REQUEST_PERMISSIONS) permissionRequest = current to intent
        if (intent.component == null) return // the system's screens (settings, permission requests) don't run here
        createProviders()
        // A task started anew (FLAG_ACTIVITY_CLEAR_TASK): the app's other activities finish, as on a phone
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) activities.map { it.get() }.filter { !it.isDestroyed }.forEach { it.finish() }
        destroyFinished()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.add(Robolectric.buildActivity(type, intent).setup())
        ShadowLooper.idleMainLooper()
    }

    /**
     * The user answers the app's pending permission request in the system's dialog: the permissions are granted
     * (or stay denied), and the answer reaches the activity as the framework returns it, which ends the request.
     */
    fun answerPermissionRequest(granted: Boolean): AppDriver {
        val (activity, intent) = checkNotNull(permissionRequest) { "no permission request waits for an answer" }
        permissionRequest = null
        val permissions = intent.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES)!!
        if (granted) shadowOf(application).grantPermissions(*permissions) else shadowOf(application).denyPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra(REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result }))
        return idle()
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

    /** Taps the view that shows [text] on the screen, or in the dialog open over it, once it shows */
    fun click(text: String): AppDriver {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            val view = (listOf(current.window.decorView) + listOfNotNull(dialog)).flatMap { visibleViews(it) }
                .firstOrNull { it is TextView && it.text.toString() == text }
            if (view != null) return view.performClick().let { idle() }
            check(System.currentTimeMillis() < end) { "Timed out waiting for \"$text\"" }
            Thread.sleep(50)
            idle()
        }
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

    private companion object {
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val REQUEST_PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        /** The Application whose providers are created: Robolectric makes one for each test, in one class loader */
        var providersCreatedFor: android.app.Application? = null
    }

    private fun visibleViews(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { visibleViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
