/*
 * Checks, under Robolectric, that switching Stay connected on after pairing starts the
 * stay-connected service with its foreground types, that the service then runs in the foreground
 * with its notification, and that switching the setting off stops that same service. Before each
 * test, the permissions are granted while the lazily created application does not yet exist,
 * Bluetooth is turned on, and the app is made to run as its default process. The test then
 * launches the app, pairs the two simulated devices and flips the setting through the connection
 * settings' view model. Service starts and stops are read from the application's shadow.
 */
package com.galvemex.mobileapps.userinterface.background

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.Application_HiltComponents
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.settings.connection.ConnectionManagementFragment
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The stay-connected service: started by the app when the wearer keeps the paired devices connected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
@LazyApplication(LazyApplication.LazyLoad.ON)
class StayConnectedServiceTest {
    /**
     * Installs the fake Android keystore once for the whole class, before any test runs.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    /**
     * Lazy, so the application is first touched only after grantBeforeTheStart has run in start.
     */
    private val context by lazy { ApplicationProvider.getApplicationContext<Context>() }
    /**
     * Also lazy, so the driver is first built inside start, after the permissions are granted.
     */
    private val app by lazy { AppDriver() }

    /** A later start of the app: the wearer allowed its permissions at the first one */
    @Before
    fun start() {
        // This call must come before the first use of context or app, because it only works while
        // the application has not yet been created.
        grantBeforeTheStart(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        app.bluetoothOn()
        // Without this step, WorkManager would take the app for a secondary process and run no
        // work in it.
        app.startAsTheHost()
    }

    @After
    fun close() = app.close()

    /** The wearer switches Stay connected on or off in the connection settings */
    private fun setStayConnected(enabled: Boolean) {
        // Takes the Hilt singleton component from the application, so the fragment can be injected
        // without being attached to an activity.
        val component = (context as GeneratedComponentManager<*>).generatedComponent() as Application_HiltComponents.SingletonC
        val settings = ConnectionManagementFragment()
        component.injectConnectionManagementFragment(settings)
        settings.connectionManagementViewModel.setStayConnectedEnabled(enabled)
        // Runs what the setting change has queued before the test looks for started or stopped
        // services.
        app.idle()
    }

    @Test
    fun withDevicesPairedAndStayConnectedOnTheServiceRunsInTheForegroundWithItsNotification() {
        app.launch().pairTheSimulatedDevices()
        // Pairing alone starts nothing; the service waits for the setting.
        assertNull(shadowOf(context as android.app.Application).nextStartedService)
        setStayConnected(true)

        val started = shadowOf(context as android.app.Application).nextStartedService
        assertEquals("com.galvemex.mobileapps.userinterface.StayConnectedService", started.component?.className)
        // The extra holds both foreground types as one bit mask, connected device OR location. The
        // default of 0 makes a missing extra fail.
        assertEquals(
            ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION,
            started.getIntExtra("com.galvemex.mobileapps.userinterface.StayConnectedFeature.SERVICE_TYPES_FLAG", 0)
        )
        // The system runs the service
        val type = Class.forName(started.component!!.className).asSubclass(Service::class.java)
        // Builds the service from the intent the app sent, as the system would.
        val service = Robolectric.buildService(type, started).create().get()
        // START_STICKY asks the system to recreate the service if its process is killed.
        assertEquals(Service.START_STICKY, service.onStartCommand(started, 0, 1))
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Staying connected", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("CONNECTION_MANAGEMENT_2", notification.channelId)

        setStayConnected(false)
        // Switching the setting off must stop the same component that was started.
        assertEquals(started.component, shadowOf(context as android.app.Application).nextStoppedService.component)
    }
}
