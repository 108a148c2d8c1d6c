/*
 * Notifies about the real provider's new pending fittings, remembering the notified ids in the
 * store, so that a fitting is announced once, also across app starts. Ids that are no longer
 * pending are dropped from the store.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow

@Singleton
class RemoteFittingNotifierImpl @Inject constructor(
    @ServiceType(type = ServiceTypeValue.Real) realFittingProvider: FittingProvider,
    private val notifiedFittingIdStore: NotifiedFittingIdStore,
) : BaseRemoteFittingNotifier(realFittingProvider) {

    override val notifiedFittingIds: MutableStateFlow<Set<String>> by lazy {
        MutableStateFlow(notifiedFittingIdStore.getNotifiedFittingIds())
    }

    override fun applyNewRemoteFittings(lifecycle: Lifecycle): Flow<Set<String>> = channelFlow {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            pendingFittingIds.collect { pending ->
                val notified = notifiedFittingIds.value
                val newIds = pending - notified
                // Only ids still pending are kept, so the store does not grow for ever.
                val updated = notified.intersect(pending) + newIds
                if (updated != notified) {
                    notifiedFittingIds.value = updated
                    notifiedFittingIdStore.setNotifiedFittingIds(updated)
                }
                if (newIds.isNotEmpty()) send(newIds)
            }
        }
    }
}
