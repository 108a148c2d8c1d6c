package com.galvemex.mobileapps.userinterface.remotecontrol

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import android.os.Looper
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.R
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf

/** The user takes demo mode from the welcome screen to home, in the advanced app mode (preselected) or the classic
 * one, whose home first shows the safety information: the user confirms having read it. */
fun AppDriver.toHomeInDemoMode(classic: Boolean = false): AppDriver {
    launch().click("Try demo mode").acceptIntroduction()
    if (!classic) return click("Next")
    return clickView(R.id.app_mode_classic).click("Next").click("I have read this")
}

/** Runs the main looper until [condition] holds; the devices answer from other threads. */
fun waitUntil(what: String, timeoutMillis: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The first value of the flow, taken off the main thread while the main looper runs. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun <T> Flow<T>.firstValue(): T {
    val value = GlobalScope.async(Dispatchers.Default) { first() }
    waitUntil("a value") { value.isCompleted }
    return value.getCompleted()
}

/** An object of the application layer, as the app's container holds it. */
inline fun <reified T : Any> applicationLayer(): T = BridgeModuleMediator.containerResolver.resolve(T::class.java)!!
