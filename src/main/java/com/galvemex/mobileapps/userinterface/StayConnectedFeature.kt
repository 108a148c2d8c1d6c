/*
 * Keeps StayConnectedService running while it is wanted: the user chose Stay connected, devices
 * are paired and no pairing or unpairing is under way, demo mode is off and the app may connect
 * to the devices. A foreground service may only be started from the foreground, so a start waits
 * until the app is shown; a stop happens at once. The service runs as a connected-device service,
 * and also as a location service when location is granted (it collects background location).
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import androidx.core.content.ContextCompat
import com.galvemex.hdfinder.usecase.location.AppStateProvider
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionStateProvider
import com.galvemex.mobileapps.userinterface.common.framework.permission.PermissionUse
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import com.galvemex.mobileapps.userinterface.settings.connection.RealStayConnectedState
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@Singleton
class StayConnectedFeature @Inject constructor(
    private val context: Context,
    private val pairingManager: PairingManager,
    private val pairingService: PairingService,
    private val realStayConnectedState: RealStayConnectedState,
    private val demoService: DemoService,
    private val permissionStateProvider: PermissionStateProvider,
    private val appStateProvider: AppStateProvider,
) {
    /** null until the demo service first reports, and then the service is not wanted */
    private val isDemoEnabled = MutableStateFlow<Boolean?>(null)

    private var isServiceStarted = false

    init {
        demoService.registerObserverAsync(DemoServiceObserver { enabled, _ -> isDemoEnabled.value = enabled })
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch { keepServiceInStep() }
    }

    private suspend fun keepServiceInStep() {
        val permissions = permissionStateProvider.getPermissionStatesFlow()
        val pairingIdle = combine(pairingService.isPairing, pairingService.isUnpairing) { pairing, unpairing -> !pairing && !unpairing }
        combine(
            realStayConnectedState.isStayConnectedEnabled(),
            pairingManager.pairedDevices,
            pairingIdle,
            isDemoEnabled,
            permissions.getValue(PermissionUse.CONNECT),
        ) { enabled, paired, idle, demo, canConnect ->
            enabled == true && paired.isNotEmpty() && idle && demo == false && canConnect
        }.combine(appStateProvider.isAppInForegroundFlow) { wanted, foreground -> wanted to foreground }
            .collect { (wanted, foreground) ->
                if (wanted && !isServiceStarted && foreground) startService()
                else if (!wanted && isServiceStarted) stopService()
            }
    }

    private fun startService() {
        val locationGranted = permissionStateProvider.getPermissionStatesFlow().getValue(PermissionUse.STANDARD_LOCATION).value
        val serviceTypes = ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE or
            (if (locationGranted) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION else 0)
        ContextCompat.startForegroundService(context, serviceIntent().putExtra(SERVICE_TYPES_FLAG, serviceTypes))
        isServiceStarted = true
    }

    private fun stopService() {
        context.stopService(serviceIntent())
        isServiceStarted = false
    }

    private fun serviceIntent() = Intent(context, StayConnectedService::class.java)

    private companion object {
        /** the extra that StayConnectedService reads its foreground service types from */
        const val SERVICE_TYPES_FLAG = "com.galvemex.mobileapps.userinterface.StayConnectedFeature.SERVICE_TYPES_FLAG"
    }
}
