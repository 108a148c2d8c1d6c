/*
 * Emits the fitting identifier hash for each paired-device list handed over by
 * repeatWithPairedDevices, with consecutive repeats suppressed. It waits for a device that
 * MonitoringManager reports as RUNNING, then asks RemoteControlManager for that device's fitting
 * id and reads its hashId. An empty list or any failure yields null.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.userinterface.repeatWithPairedDevices
import com.galvemex.mobileapps.userinterface.workflowengine.subworkflows.pairingworkflow.pairing.PairingService
import com.galvemex.mobilesdk.services.common.DeviceState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * Source for the fitting identifier hash, offered as a Flow that emits a new hash only if it has changed since the last
 * one.
 *
 * The hash is read from the first device that is in the running state. It is null if there is no paired device or an
 * exception occurred while reading it.
 */
@Singleton
class FittingIdentifierHashSource
@Inject
constructor(
  private val remoteControlManager: RemoteControlManager,
  pairingService: PairingService,
  private val monitoringManager: MonitoringManager,
) {

  /** Flow that emits a new hash only if it is different from the last emitted one */
  val fittingIdentifierHashFlow: Flow<String?> =
      channelFlow {
        pairingService.repeatWithPairedDevices { pairedDevices ->
          val hash =
              if (pairedDevices.isEmpty()) null
              else {
                // Takes the key of the first RUNNING entry. mapNotNull skips state maps that have
                // none, so this suspends until a device runs; it is null only if deviceStates ends
                // first.
                val identifier =
                    monitoringManager.deviceStates
                        .mapNotNull { states -> states.entries.firstOrNull { it.value == DeviceState.RUNNING }?.key }
                        .firstOrNull()
                try {
                  // A null identifier makes !! throw, and the catch below turns that into a null
                  // hash, as it does any failure of getFittingId.
                  remoteControlManager.whileStarted { getFittingId(identifier!!)?.hashId }
                } catch (e: Exception) {
                  null
                }
              }
          // distinctUntilChanged downstream drops equal consecutive values, so sending null, null,
          // "a" emits only null, then "a".
          send(hash)
        }
      }.distinctUntilChanged()
}
