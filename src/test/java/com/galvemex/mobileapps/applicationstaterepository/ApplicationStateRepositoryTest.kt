package com.galvemex.mobileapps.applicationstaterepository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.demo.DemoModeInfo
import com.galvemex.mobileapps.application.demo.DemoModeInfoProvider
import com.galvemex.mobileapps.application.demo.DemoModeInfoProviderImpl
import com.galvemex.mobileapps.application.demo.DemoModeNameProvider
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.demo.DemoModeStateHolderFactoryImpl
import com.galvemex.mobileapps.application.impl.DemoServiceImpl
import com.galvemex.mobileapps.applicationstaterepository.impl.PersistedConnectedDeviceInfo
import com.galvemex.mobileapps.applicationstaterepository.impl.PersistedUserConsent
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.platformabstraction.storage.impl.KeyValueStore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStateRepositoryTest {
    private val store = KeyValueStore(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("state", Context.MODE_PRIVATE)
    )

    @Test
    fun userConsentIsStoredAndObserversHearOnlyChanges() {
        val consent = PersistedUserConsent(store)
        val heard = mutableListOf<Boolean>()
        consent.registerObserver(object : UserConsentObserver {
            override fun onOptOutEnabledChanged(optOutEnabled: Boolean) { heard += optOutEnabled }
        })
        assertFalse(consent.isOptOutEnabled)
        consent.isOptOutEnabled = true
        consent.isOptOutEnabled = true
        assertTrue(PersistedUserConsent(store).isOptOutEnabled)
        assertEquals(listOf(true), heard)
    }

    @Test
    fun connectedDeviceInfoReportsTheHandleBeforeAndAfter() {
        val info = PersistedConnectedDeviceInfo(store)
        val heard = mutableListOf<String>()
        val observer = object : ConnectedDeviceInfoObserver() {
            override fun onLastConnectedDeviceHandleChanged(side: Side, was: String, `is`: String) { heard += "$side:$was>$`is`" }
        }
        info.registerObserver(observer)
        info.setLastConnectedDeviceHandle(Side.LEFT, "A")
        info.setLastConnectedDeviceHandle(Side.LEFT, "A")
        PersistedConnectedDeviceInfo(store).apply { registerObserver(observer) }.setLastConnectedDeviceHandle(Side.LEFT, "B")
        assertEquals(listOf("LEFT:>A", "LEFT:A>B"), heard)
    }

    @Test
    fun demoStateFollowsTheDemoModeNameAtHandleChanges() = runBlocking {
        val connected = PersistedConnectedDeviceInfo(store)
        val demoService = DemoServiceImpl()
        var name = "Demo"
        val asked = mutableListOf<String>()
        val infos = object : DemoModeInfoProvider {
            override fun getDemoModeInfo(name: String): DemoModeInfo = DemoModeInfoProviderImpl().getDemoModeInfo("Demo").also { asked += name }
        }
        val factory = DemoModeStateHolderFactoryImpl(connected, demoService, object : DemoModeNameProvider {
            override val demoModeName get() = name
        }, infos)
        val holder = factory.build { Any() }

        demoService.setIsEnabledAsync(true)
        Thread.sleep(300)
        connected.setLastConnectedDeviceHandle(Side.LEFT, "A")
        val first = awaitState(holder) { true }
        assertSame(first, holder.getCurrentState())

        name = "Other"
        connected.setLastConnectedDeviceHandle(Side.LEFT, "B")
        assertNotSame(first, awaitState(holder) { it !== first })
        assertEquals(listOf("Demo", "Other"), asked)

        demoService.setIsEnabledAsync(false)
        Thread.sleep(300)
        connected.setLastConnectedDeviceHandle(Side.RIGHT, "C")
        Thread.sleep(300)
        // With demo mode off there is no demo state: the holder waits for a name
        assertNull(withTimeoutOrNull(300) { holder.getCurrentState() })
    }

    private suspend fun <T> awaitState(holder: DemoModeStateHolder<T>, accept: (T) -> Boolean): T {
        repeat(50) {
            runCatching { holder.getCurrentState() }.getOrNull()?.takeIf(accept)?.let { return it }
            Thread.sleep(100)
        }
        return holder.getCurrentState()
    }
}
