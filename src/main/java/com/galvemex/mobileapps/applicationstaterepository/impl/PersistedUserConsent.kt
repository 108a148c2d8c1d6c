/*
 * The user consent kept in the key-value store, so the opt-out choice outlives the app's process;
 * until the user chooses, usage data is shared (opt-out off). Observers hear only real changes.
 */
package com.galvemex.mobileapps.applicationstaterepository.impl

import com.galvemex.mobileapps.applicationstaterepository.UserConsent
import com.galvemex.mobileapps.applicationstaterepository.UserConsentObserver
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import java.util.concurrent.CopyOnWriteArrayList

class PersistedUserConsent(private val keyValueStore: KeyValueStore) : UserConsent() {
    private val observers = CopyOnWriteArrayList<UserConsentObserver>()

    override fun isOptOutEnabled(): Boolean = keyValueStore.retrieveBool(OPT_OUT_KEY, false)

    override fun setOptOutEnabled(optOutEnabled: Boolean) {
        if (isOptOutEnabled() == optOutEnabled) return
        keyValueStore.storeBool(OPT_OUT_KEY, optOutEnabled)
        observers.forEach { it.onOptOutEnabledChanged(optOutEnabled) }
    }

    override fun registerObserver(observer: UserConsentObserver) {
        observers.addIfAbsent(observer)
    }

    override fun unregisterObserver(observer: UserConsentObserver) {
        observers.remove(observer)
    }

    private companion object {
        const val OPT_OUT_KEY = "UserConsent.OptOutEnabled"
    }
}
