/*
 * Signal strengths of the paired hearing instruments for the finder, read through the monitoring
 * service every READ_INTERVAL_MILLIS while observed. Observing starts with the first request for
 * the flow and lasts until stopObservingActiveRssi, which also forgets the values read. A side
 * whose read failed, or that is not paired, has no value.
 */
package com.galvemex.mobileapps.userinterface.hdfinder.repository

import com.galvemex.hdfinder.data.HiSide
import com.galvemex.hdfinder.data.RssiValue
import com.galvemex.hdfinder.repository.RssiRepository
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobilesdk.services.common.AsyncResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class MonitoringRepository @Inject constructor(
    private val monitoringManager: MonitoringManager,
    private val pairingManager: PairingManager,
) : RssiRepository {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val rssiValues = MutableStateFlow(NO_VALUES)
    private var observingJob: Job? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    @Synchronized
    override fun getRssiValueFlow(): StateFlow<Map<HiSide, RssiValue?>> {
        if (observingJob == null) {
            observingJob = scope.launch {
                pairingManager.pairedDevices
                    .flatMapLatest { devices -> monitoringManager.getRssiState(devices, READ_INTERVAL_MILLIS) }
                    .collect { event ->
                        rssiValues.value = NO_VALUES + event.rssiValues.map { (deviceKey, result) ->
                            deviceKey.side.toHiSide() to (result as? AsyncResult.Success)?.result?.let(::RssiValue)
                        }
                    }
            }
        }
        return rssiValues.asStateFlow()
    }

    @Synchronized
    override fun stopObservingActiveRssi() {
        observingJob?.cancel()
        observingJob = null
        rssiValues.value = NO_VALUES
    }

    companion object {
        private const val READ_INTERVAL_MILLIS = 1_000
        private val NO_VALUES: Map<HiSide, RssiValue?> = HiSide.entries.associateWith { null }
    }
}
