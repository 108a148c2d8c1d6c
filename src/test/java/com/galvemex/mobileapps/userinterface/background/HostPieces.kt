package com.galvemex.mobileapps.userinterface.background

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobilesdk.GalvemexMobile
import com.galvemex.mobilesdk.services.common.AsyncResult
import com.galvemex.mobilesdk.services.discovery.DiscoveredDevice
import com.galvemex.mobilesdk.services.discovery.DiscoveryEvent
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the start that Robolectric leaves out (besides the content providers, which AppDriver creates
 * at launch): the app runs in its default process, named after its package (Robolectric's application
 * info has no process name, so WorkManager would take it for a secondary process and run nothing in it).
 */
fun AppDriver.startAsTheHost(): AppDriver {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.applicationInfo.processName = context.packageName
    (WorkManager.getInstance(context) as WorkManagerImpl).schedulers.filterIsInstance<GreedyScheduler>().forEach {
        GreedyScheduler::class.java.getDeclaredField("mInDefaultProcess").apply { isAccessible = true }.set(it, null)
    }
    return this
}

/** Waits (letting the main looper run) until WorkManager has finished the work */
fun WorkManager.awaitFinished(id: UUID, seconds: Int = 30): WorkInfo {
    repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idle()
        val info = getWorkInfoById(id).get()
        if (info != null && info.state.isFinished) return info
        Thread.sleep(100)
    }
    error("work $id did not finish: ${getWorkInfoById(id).get()}")
}

/** The wearer's two (simulated) hearing devices are paired with the phone, as pairing leaves them */
fun AppDriver.pairTheSimulatedDevices(): AppDriver {
    val sdk = GalvemexMobile.shared
    val found = LinkedBlockingQueue<DiscoveredDevice>()
    fun <T> await(call: ((AsyncResult<T, *>) -> Unit) -> Unit): AsyncResult<T, *> {
        val result = LinkedBlockingQueue<AsyncResult<T, *>>()
        call { result.add(it) }
        return result.poll(10, TimeUnit.SECONDS)!!
    }
    await<Unit> { sdk.discoveryService.start({ (it as? DiscoveryEvent.DeviceDiscovered)?.let { e -> found.add(e.device) } }, it) }
    val devices = setOf(found.poll(10, TimeUnit.SECONDS)!!, found.poll(10, TimeUnit.SECONDS)!!)
    await<Unit> { sdk.discoveryService.stop(it) }
    check(await { sdk.pairingService.pair(devices, it) } is AsyncResult.Success)
    return idle()
}

/**
 * Permissions that the app holds when it starts (allowed at an earlier start). Needs the test's application to be
 * created lazily (@LazyApplication), after this call.
 */
fun grantBeforeTheStart(vararg permissions: String) {
    val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
    ShadowInstrumentation::class.java.getDeclaredMethod("grantPermissions", Array<String>::class.java)
        .apply { isAccessible = true }.invoke(instrumentation, permissions)
}
