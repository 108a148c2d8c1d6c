/*
 * Stand-in for the native core's remote-fitting session-info service (the one its bootstrapper
 * gave as CommonTypeProvider.getAsyncDSSessionInfoService): getInfoAsync tells every registered
 * observer the session group of the connected hearing system, which the given source reads from
 * the devices; no connected device (or a failed read) is NOT_CONNECTED.
 */
package com.galvemex.mobileapps.patientinsights

import com.galvemex.mobileapps.patientinsights.requiredinterface.AsyncDSSessionInfoService
import com.galvemex.mobileapps.requiredinterface.AsyncDSSessionInfoErrorCode
import com.galvemex.mobileapps.requiredinterface.AsyncDSSessionInfoResult
import com.galvemex.mobileapps.requiredinterface.AsyncDSSessionInfoServiceObserver
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class NativeAsyncDSSessionInfoService(private val sessionGroupId: suspend () -> Long?) : AsyncDSSessionInfoService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val observers = CopyOnWriteArrayList<AsyncDSSessionInfoServiceObserver>()

    override fun getInfoAsync() {
        scope.launch {
            val id = runCatching { sessionGroupId() }.getOrNull()
            val result = if (id == null) AsyncDSSessionInfoResult(AsyncDSSessionInfoErrorCode.NOT_CONNECTED, null)
            else AsyncDSSessionInfoResult(null, id)
            observers.forEach { it.onStateChanged(result) }
        }
    }

    override fun registerObserverAsync(asyncDsObserver: AsyncDSSessionInfoServiceObserver) {
        observers.add(asyncDsObserver)
    }

    override fun unregisterObserverAsync(asyncDsObserver: AsyncDSSessionInfoServiceObserver) {
        observers.remove(asyncDsObserver)
    }
}
