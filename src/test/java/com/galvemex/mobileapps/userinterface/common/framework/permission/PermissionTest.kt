/*
 * Tests the permission helpers under Robolectric. PermissionCheckHelperImpl reports a use as
 * granted only when all the permissions it needs are granted, and reports notification permission
 * by whether notifications are enabled. PermissionStateProvider starts each use's state from the
 * helper and then follows setPermissionState. The screen providers list which uses they need, and
 * how each one is handled.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val helper = PermissionCheckHelperImpl(application)

    @Test
    fun aUseIsGrantedOnlyWhenAllItsPermissionsAre() {
        // Here PAIR needs BLUETOOTH_SCAN as well as BLUETOOTH_CONNECT, while CONNECT needs only
        // BLUETOOTH_CONNECT. So granting CONNECT alone satisfies CONNECT but not PAIR.
        assertFalse(helper.isPermissionGranted(PermissionUse.PAIR))
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        assertTrue(helper.isPermissionGranted(PermissionUse.CONNECT))
        assertFalse(helper.isPermissionGranted(PermissionUse.PAIR))
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN)
        assertTrue(helper.isPermissionGranted(PermissionUse.PAIR))
    }

    @Test
    fun notificationsCountByWhetherTheyAreEnabled() {
        val notificationManager = shadowOf(application.getSystemService(android.app.NotificationManager::class.java))
        // The answer follows the notification manager's enabled switch, with no runtime permission
        // granted here.
        notificationManager.setNotificationsEnabled(false)
        assertFalse(helper.isNotificationPermissionGranted())
        notificationManager.setNotificationsEnabled(true)
        assertTrue(helper.isNotificationPermissionGranted())
    }

    @Test
    fun theStateStartsFromTheSystemAndFollowsTheAnswers() {
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val states = PermissionStateProvider(helper)
        // getValue throws if the map has no entry, so the provider must hold an entry for each use
        // read here.
        val location = states.getPermissionStatesFlow().getValue(PermissionUse.STANDARD_LOCATION)
        assertTrue(location.value)
        // The change shows up in the flow read earlier, so callers can keep holding that same
        // flow.
        states.setPermissionState(PermissionUse.STANDARD_LOCATION, false)
        assertFalse(location.value)
        // No Bluetooth permission was granted in this test, so CONNECT starts false.
        assertFalse(states.getPermissionStatesFlow().getValue(PermissionUse.CONNECT).value)
    }

    @Test
    fun providersNameWhatTheirScreensNeed() {
        assertEquals(emptyMap<PermissionUse, MissingPermissionAction>(), object : EmptyPermissionProvider {}.getPermissionList())
        val required = object : BluetoothConnectRequiredProvider {}.getPermissionList().getValue(PermissionUse.CONNECT)
        val requested = object : BluetoothConnectRequestProvider {}.getPermissionList().getValue(PermissionUse.CONNECT)
        // The required variant blocks registration and asks for the permission automatically; the
        // request variant does not block registration.
        assertTrue(required.blocksRegistration && required.requestPermissionAutomatically)
        assertFalse(requested.blocksRegistration)
        // PAIR includes BLUETOOTH_SCAN, while CONNECT does not include fine location.
        assertTrue(PermissionUse.PAIR.containsPermission(setOf(Manifest.permission.BLUETOOTH_SCAN)))
        assertFalse(PermissionUse.CONNECT.containsPermission(setOf(Manifest.permission.ACCESS_FINE_LOCATION)))
    }
}
