package com.galvemex.mobileapps.userinterface.settings

import com.galvemex.mobileapps.userinterface.acceptIntroduction
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import com.galvemex.mobileapps.userinterface.AppDriver
import com.galvemex.mobileapps.userinterface.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** From the launcher through demo mode's onboarding to the home screen with the demo devices */
fun AppDriver.homeInDemoMode(): AppDriver =
    launch().click("Try demo mode").acceptIntroduction().click("Next")

/** The user taps a tab of the home screen's bottom bar */
fun AppDriver.tab(menuItemId: Int): AppDriver {
    current.findViewById<BottomNavigationView>(R.id.nav_controller_view).selectedItemId = menuItemId
    return idle()
}

/** Waits (the devices' services answer on other threads) until a Compose screen shows [text] */
fun ComposeTestRule.awaitText(app: AppDriver, text: String) {
    waitUntil(10_000) { app.idle(); onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}

/** The user taps the Compose element that shows [text], once it shows */
fun ComposeTestRule.tap(app: AppDriver, text: String): AppDriver {
    awaitText(app, text)
    // Lists longer than the screen: the element comes into view first, as the user scrolls to it
    runCatching { onAllNodesWithText(text).onFirst().performScrollTo() }
    onAllNodesWithText(text).onFirst().performClick()
    return app.idle()
}

/** Whether the Compose switch with [tag] shows on, once it shows */
fun ComposeTestRule.isOn(app: AppDriver, tag: String): Boolean {
    waitUntil(10_000) { app.idle(); onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    return switchRow(tag).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On
}

/** The user turns the Compose switch with [tag] over, once it can be used (the devices' services answer on other threads) */
fun ComposeTestRule.toggle(app: AppDriver, tag: String): AppDriver {
    waitUntil(10_000) {
        app.idle()
        onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() &&
            SemanticsProperties.Disabled !in switchRow(tag).fetchSemanticsNode().config
    }
    switchRow(tag).performClick()
    return app.idle()
}

/** Waits until the Compose switch with [tag] shows [on]; fails if it does not within the time */
fun ComposeTestRule.awaitSwitch(app: AppDriver, tag: String, on: Boolean) {
    waitUntil(10_000) { app.idle(); isOn(app, tag) == on }
}

/** The switch's row is the toggle */
private fun ComposeTestRule.switchRow(tag: String) = onAllNodesWithTag(tag, useUnmergedTree = true).onFirst().onParent()

/** Waits (the app's services answer on other threads) until the current screen's views show all [texts] */
fun AppDriver.awaitTexts(vararg texts: String): List<String> {
    repeat(100) {
        if (texts().containsAll(texts.toList())) return texts()
        Thread.sleep(100)
        idle()
    }
    return texts()
}

/** Waits until the current screen's views show [value] right after [label] */
fun AppDriver.awaitEntry(label: String, value: String): List<String> {
    repeat(100) {
        val texts = texts()
        if (texts.getOrNull(texts.indexOf(label) + 1) == value) return texts
        Thread.sleep(100)
        idle()
    }
    return texts()
}

/** The user confirms the dialog that shows with its positive button */
fun AppDriver.confirmDialog(): AppDriver {
    val dialog = ShadowDialog.getLatestDialog()
    val button = (dialog as? androidx.appcompat.app.AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
        ?: (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    button.performClick()
    return idle()
}

/** The phone tells the apps that listen for it that its Wi-Fi network is up, as the system does */
fun AppDriver.wifiConnected(): AppDriver {
    val connectivityManager = current.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivityManager).networkCallbacks
        .forEach { it.onCapabilitiesChanged(connectivityManager.activeNetwork!!, capabilities) }
    return idle()
}

/** The user taps the video list's row that shows [title]; the intent it starts, if any */
fun AppDriver.tapVideo(title: String): android.content.Intent? {
    fun views(view: android.view.View): List<android.view.View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
    var row = views(current.window.decorView).first { it is android.widget.TextView && it.text.toString() == title }
    while (!row.hasOnClickListeners()) row = row.parent as android.view.View
    row.performClick()
    val started = shadowOf(current).nextStartedActivity
    idle()
    return started
}
