package com.galvemex.mobileapps.userinterface

import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's start under Robolectric, as its host starts it (README): launches the manifest's
 * launcher with the real Application, lets the main looper run, and prints the texts and buttons of
 * the screen that shows. Run: mvn -q -o test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.galvemex.mobilecore"])
class Start {
    companion object {
        @BeforeClass
        @JvmStatic
        fun keystore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun start() {
        val app = AppDriver().launch()
        val texts = app.texts()
        println("== ${app.current.javaClass.simpleName}")
        texts.forEach { println("  $it") }
        assertTrue(texts.isNotEmpty())
    }
}
