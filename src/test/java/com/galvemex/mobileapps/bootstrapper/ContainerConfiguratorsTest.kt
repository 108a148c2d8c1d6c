/*
 * Builds dependency containers from the app's configurators under Robolectric and checks what they
 * register, and also checks the translation lookup over string resources. Each container test
 * passes contextConfigurator as well, so the application Context is registered as a singleton that
 * the configurator under test can resolve. The mobile core test activates the resolved bridge and
 * deactivates it again. It then shows that configuring the core without any Context fails.
 */
package com.galvemex.mobileapps.bootstrapper

import android.bluetooth.BluetoothAdapter
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.application.InfoAccessPoint
import com.galvemex.mobileapps.application.ProjectConfigurator
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.impl.DefaultInfoAccessPoint
import com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator.DeviceAbstractionMobileCoreContainerConfigurator
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.deviceabstractionmobilecore.ActivationStatus
import com.galvemex.mobileapps.deviceabstractionmobilecore.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.patientinsights.Situation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Instrumenting the core's package lets the stand-in core in stubs/ take the native library's place. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvemex.mobilecore"])
class ContainerConfiguratorsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Registers the Robolectric application context under the Context key, so the other
     * configurators in the same container can resolve it as a constructor dependency.
     */
    private val contextConfigurator = object : AbstractContainerConfigurator() {
        override fun configure(containerRegistrar: ContainerRegistrar) =
            containerRegistrar.registerSingletonInstance(context, Context::class.java)
    }

    @Test
    fun applicationConfiguratorSharesTheInfoAccessPointOverTheInfoDatabase() {
        val resolver = ContainerResolver.configure(contextConfigurator, ProjectConfigurator())
        val infoAccessPoint = resolver.resolve(InfoAccessPoint::class.java)
        assertTrue(infoAccessPoint is DefaultInfoAccessPoint)
        // Resolving twice must give the same instance, so InfoAccessPoint and
        // DispatcherProviderFactory are both registered as singletons, not as types that are built
        // anew on each resolve.
        assertSame(infoAccessPoint, resolver.resolve(InfoAccessPoint::class.java))
        assertSame(resolver.resolve(DispatcherProviderFactory::class.java), resolver.resolve(DispatcherProviderFactory::class.java))
        // A null product key comes back as a result that carries an error message, not as a thrown
        // exception.
        assertEquals("product key is null", infoAccessPoint.getInfoItemString(null, "1", "x").error)
    }

    @Test
    fun mobileCoreConfiguratorRegistersAnActiveBridgeOnlyWithAContext() {
        // Bluetooth is switched on in the shadow adapter before the bridge is resolved and
        // activated, as MobileCoreBridgeTest also does in its setup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON)
        val resolver = ContainerResolver.configure(contextConfigurator, DeviceAbstractionMobileCoreContainerConfigurator())
        val bridge = resolver.resolve(MobileCoreBridge::class.java)
        assertEquals(ActivationStatus.ACTIVE, bridge.getStatus())
        // Deactivated so the core does not stay active after this test, because activate and
        // deactivate must alternate on the bridge.
        bridge.deactivate()

        // Without contextConfigurator there is no Context to resolve, so configuring fails with
        // IllegalStateException. ContainerTest shows the same failure for any missing constructor
        // dependency.
        val failure = runCatching { ContainerResolver.configure(DeviceAbstractionMobileCoreContainerConfigurator()) }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }

    @Test
    fun translationsComeFromStringResourcesByName() {
        val translations = TranslationManager(context)
        assertEquals(context.getString(com.galvemex.mobileapps.userinterface.R.string.app_name), translations.translate("app_name"))
        // An unknown key gives null, not the key itself and not an empty text.
        assertNull(translations.translate("no_such_text"))
        val situation = Situation.values().first()
        // A Situation value is looked up as a string resource too: the first value is expected to
        // give the text of situation_quiet_conversation.
        assertEquals(context.getString(com.galvemex.mobileapps.userinterface.R.string.situation_quiet_conversation), translations.translate(situation))
        // An enum value with no matching resource, such as Thread.State.NEW, falls back to its own
        // name.
        assertEquals(Thread.State.NEW.name, translations.translate(Thread.State.NEW))
    }
}
