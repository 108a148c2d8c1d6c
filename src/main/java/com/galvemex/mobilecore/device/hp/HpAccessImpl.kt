/*
 * Passes HP requests to an internal HP access, running each send inside the ApiAccessManager's
 * accessApi block keyed on this instance. The in-use state comes from the same manager and the
 * same key.
 */
package com.galvemex.mobilecore.device.hp

import com.galvemex.mobilecore.device.ApiAccess
import com.galvemex.mobilecore.device.ApiAccessManager
import com.galvemex.mobilecore.protocols.hp.HpRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

internal class HpAccessImpl @AssistedInject constructor(
    @Assisted private val internalHpAccess: InternalHpAccess,
    @Assisted private val apiAccessManager: ApiAccessManager,
) : ApiAccess.Hp {

    /**
     * The flow is looked up once, at construction, with this instance as the key that accessApi
     * also receives.
     */
    override val inUse: StateFlow<Boolean> = apiAccessManager.getAccessInUseFlow(this)

    override suspend fun send(request: HpRequest): Result<HpResponse> =
        apiAccessManager.useApi(this) {
            internalHpAccess.send(request)
        }

    override suspend fun send(requests: List<HpRequest>): Result<List<HpResponse>> =
        apiAccessManager.useApi(this) {
            internalHpAccess.send(requests)
        }
}
