/*
 * Registers the MobileCoreBridge singleton in the DI container during post-configuration, because
 * building it needs an Android Context. configure registers nothing. postConfigure resolves the
 * Context, builds and activates the bridge, then registers it. So a Context must already be
 * registered in the container when postConfigure runs.
 */
package com.galvemex.mobileapps.bootstrapper.impl.ContainerConfigurator

import android.content.Context
import com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge.MobileCoreBridge
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver

class DeviceAbstractionMobileCoreContainerConfigurator : AbstractContainerConfigurator() {
    public override fun postConfigure(containerResolver: ContainerResolver?, containerRegistrar: ContainerRegistrar?) {
        super.postConfigure(containerResolver, containerRegistrar)

        // `let` is called without a safe call, so a null resolver also yields a null context and
        // ends in the IllegalStateException below.
        containerResolver?.resolve(Context::class.java).let { context ->
            when (context) {
                null -> throw IllegalStateException("Context should be registered the container")
                else -> {
                    val bridge = MobileCoreBridge(context)
                    // The bridge is activated before it is registered, so anything resolving it
                    // from the container gets an already active instance.
                    bridge.activate()
                    // The bridge is registered under the public MobileCoreBridge type, not this
                    // impl class, so lookups by that type receive this instance.
                    containerRegistrar?.registerSingletonInstance(
                        bridge,
                        com.galvemex.mobileapps.deviceabstractionmobilecore.MobileCoreBridge::class.java
                    )
                }
            }
        }
    }

    public override fun configure(containerRegistrar: ContainerRegistrar?) {
        //nothing to register since we need an android context for the bridge
    }
}
