package com.galvemex.mobileapps.userinterface.startup

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobileapps.userinterface.home.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app started again after the user has gone through onboarding and left it from home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class RelaunchTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose)

    @After
    fun close() = devices.close()

    @Test
    fun afterPairingThroughOnboardingTheNextLaunchGoesHome() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        app.bluetoothOn()
        app.grantAllPermissions()
        devices.pairThroughOnboarding()
        devices.awaitHome()
        app.back()
        assertEquals(0, app.activities.count { !it.get().isFinishing })

        app.launch()
        val home = app.current as NavigationActivity
        assertEquals(R.id.navigation_home, home.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }
}
