package com.galvemex.mobileapps.userinterface.asyncds

import android.net.ConnectivityManager
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfig
import com.galvemex.communicationtypes.generated.EndUserAdjustmentConfigTableDeviceObject
import com.galvemex.mobileapps.patientinsights.cloud.PatientInsightsCloud
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.Application
import com.galvemex.mobileapps.userinterface.FakeAndroidKeyStore
import com.galvemex.mobileapps.userinterface.PlatformConfigurator
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.hdfinder.DevicesAtHome
import com.galvemex.mobilecore.SimulatedHearingDevices
import com.galvemex.mobilesdk.services.monitoring.internal.MonitoringServiceImpl
import java.time.Duration
import java.util.Base64
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The remote fitting messages with the simulated devices paired from the launcher and Insights activated on the
 * cloud stand-in: a fitting from the cloud, tried with a side out of range, gives the not-connected step; with
 * both sides back it is applied to the devices; without internet the message center says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class RemoteFittingDevicesTest {
    companion object {
        private lateinit var cloud: PatientInsightsCloud

        /** A cloud for the next test: [DevicesAtHome.close] closes the last one, and the app reads its address as it starts */
        private fun newCloud() {
            cloud = PatientInsightsCloud()
            System.setProperty(PlatformConfigurator.BASE_URL_PROPERTY, cloud.baseUrl)
        }

        @BeforeClass
        @JvmStatic
        fun keystoreAndCloud() {
            FakeAndroidKeyStore.install()
            newCloud()
        }

        @AfterClass
        @JvmStatic
        fun closeCloud() = cloud.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AppDriver()
    private val devices = DevicesAtHome(app, compose, cloud)

    /** What the fitting writes: the wearer may take 3 volume and 2 tone steps */
    private val adjustment = EndUserAdjustmentConfigTableDeviceObject(arrayOf(EndUserAdjustmentConfig(3, 2))).serialize().toByteArray()

    /** The devices as they leave the fitting */
    @Before
    fun devicesAndPermissions() {
        devices.prepare(ApplicationProvider.getApplicationContext())
        app.bluetoothOn()
        app.grantAllPermissions()
    }

    @After
    fun close() {
        devices.close()
        newCloud()
    }

    /** Insights activated (insightsActivated); the fitting that waits at the cloud for both devices */
    private fun insightsAndAFitting(): String {
        insightsActivated(cloud)
        val base64 = Base64.getEncoder()
        val info = """{"deviceObjects":[{"objectName":"EndUserAdjustmentConfigTable","data":"${base64.encodeToString(adjustment)}"}]}"""
        val data = JSONObject()
        SimulatedHearingDevices.all.forEach { data.put(it.advertised.serialNumber, base64.encodeToString(info.toByteArray())) }
        return cloud.addRemoteFitting("fitting", JSONObject().put("comments", "Softer in noise").put("fittingData", data))
    }

    private fun shows(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()

    /** Lets the main looper's clock run (the apply steps wait on it) until the text shows, for up to 20 s */
    private fun awaitText(text: String) {
        repeat(100) {
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes(atLeastOneRootRequired = false).isNotEmpty()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    /** Home started again syncs the fittings once both sides are connected; then the fitting's details open */
    private fun openTheFittingFromHome(fitting: String) {
        app.clickView(R.id.mobile_navigation_devices).clickView(R.id.mobile_navigation).clickView(R.id.mobile_navigation_devices)
        devices.until("the adjustments") { shows("device_button_ADJUSTMENTS") }
        compose.onNodeWithTag("device_button_ADJUSTMENTS").performScrollTo().performClick()
        devices.until("the fitting") { shows("ads_fitting_$fitting") }
        compose.onNodeWithTag("ads_fitting_$fitting").performClick()
        app.idle()
        awaitText("Softer in noise")
    }

    private fun apply() {
        compose.onNodeWithTag("ads_apply_button").performClick()
        compose.onNodeWithText("Apply").performClick()
    }

    @Test
    fun aFittingFromTheCloudReachesTheDevicesOnceBothSidesAreConnected() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        val fitting = insightsAndAFitting()
        openTheFittingFromHome(fitting)

        SimulatedHearingDevices.goOutOfRange(SimulatedHearingDevices.left)
        apply()
        awaitText("Hearing aids not connected")
        compose.onNodeWithText("OK").performClick()

        SimulatedHearingDevices.left.inRange = true
        devices.until("left connected again") { SimulatedHearingDevices.left.link != null }
        apply()
        awaitText("Adjustment applied")
        SimulatedHearingDevices.all.forEach { assertArrayEquals(adjustment, it.objects[0x0100.toShort()]) }
        devices.until("the cloud told") { cloud.remoteFittings("fitting").single().getString("state") == "APPLIED" }
        compose.onNodeWithText("OK").performClick()

        shadowOf(app.current.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        app.back()
        awaitText("No internet connection")
    }

    /** One side at 0 %, which never counts as low, and the other at 15 %: the low battery step shows 15 % */
    @Test
    fun aLowSideStopsTheFittingWithItsOwnCharge() {
        devices.pairThroughOnboarding()
        devices.awaitHome()
        val fitting = insightsAndAFitting()
        SimulatedHearingDevices.left.objects[MonitoringServiceImpl.BATTERY_LEVEL.toShort()] = byteArrayOf(0)
        SimulatedHearingDevices.right.objects[MonitoringServiceImpl.BATTERY_LEVEL.toShort()] = byteArrayOf(15)
        SimulatedHearingDevices.all.forEach { SimulatedHearingDevices.goOutOfRange(it); it.inRange = true }
        devices.until("both connected again") { SimulatedHearingDevices.all.all { it.link != null } }
        openTheFittingFromHome(fitting)
        apply()
        awaitText("Battery too low")
        compose.onNodeWithText("charged to 15%", substring = true).assertIsDisplayed()
    }
}
