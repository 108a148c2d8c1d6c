/*
 * HDAlignmentService over the configuration service: the devices disagree in their double tap
 * configuration when both actions are read and differ. The devices tell one program list for the
 * pair, so no program sequence conflict can be seen.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.HDAlignmentConflict
import com.galvemex.mobileapps.application.HDAlignmentService
import com.galvemex.mobileapps.application.HDAlignmentServiceObserver
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.AsyncResult
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HDAlignmentServiceImpl(configurationManager: ConfigurationManager) : HDAlignmentService() {
    private val scope = serviceScope("HDAlignmentService")

    private val observers = ObserverHub<HDAlignmentServiceObserver, HashSet<HDAlignmentConflict>>(
        scope,
        configurationManager.doubleTapActionStates.map { actions ->
            fun actionOf(side: Side) = (actions.entries.firstOrNull { it.key.side == side }?.value as? AsyncResult.Success)?.result
            val left = actionOf(Side.LEFT)
            val right = actionOf(Side.RIGHT)
            if (left != null && right != null && left != right) hashSetOf(HDAlignmentConflict.DOUBLE_TAP_CONFIGURATION) else hashSetOf()
        }.distinctUntilChanged(),
    ) { observer, conflicts -> observer.onStateChanged(HashSet(conflicts)) }

    override fun registerObserverAsync(observer: HDAlignmentServiceObserver) {
        scope.launch { observers.register(observer) }
    }

    override fun unregisterObserverAsync(observer: HDAlignmentServiceObserver) {
        scope.launch { observers.unregister(observer) }
    }
}
