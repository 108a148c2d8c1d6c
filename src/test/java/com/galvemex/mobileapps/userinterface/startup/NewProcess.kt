package com.galvemex.mobileapps.userinterface.startup

import android.content.Context
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.GalvemexMobile
import org.robolectric.RuntimeEnvironment

/**
 * Android ends the app's process: its core and SDK go and the phone drops the app's Bluetooth links.
 * Then the system starts a new one over the same files and preferences: a new Application (with a new
 * component and core) created on the same package context as the system creates it. Returns the driver
 * of the new process.
 */
fun AppDriver.newProcess(): AppDriver {
    close()
    runCatching { GalvemexMobile.shared.dispose() }
    SimulatedHearingDevices.all.forEach { it.link = null }

    val packageContext = RuntimeEnvironment.getApplication().baseContext
    val application = Application()
    android.app.Application::class.java.getDeclaredMethod("attach", Context::class.java)
        .apply { isAccessible = true }.invoke(application, packageContext)
    val loadedApk = packageContext.javaClass.getDeclaredField("mPackageInfo").apply { isAccessible = true }.get(packageContext)
    loadedApk.javaClass.getDeclaredField("mApplication").apply { isAccessible = true }.set(loadedApk, application)
    val activityThread = Class.forName("android.app.ActivityThread")
    activityThread.getDeclaredField("mInitialApplication").apply { isAccessible = true }
        .set(activityThread.getMethod("currentActivityThread").invoke(null), application)
    RuntimeEnvironment.setApplicationSupplier { application }
    RuntimeEnvironment.application = application
    application.onCreate()
    return AppDriver()
}
