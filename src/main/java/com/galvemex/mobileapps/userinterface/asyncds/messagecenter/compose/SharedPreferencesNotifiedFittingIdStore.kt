/*
 * Keeps the notified fitting ids as a string set in the app's "remote_fittings" shared preferences.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import com.galvemex.mobileapps.userinterface.common.SharedPreferencesFactory
import javax.inject.Inject

class SharedPreferencesNotifiedFittingIdStore @Inject constructor(
    sharedPreferencesFactory: SharedPreferencesFactory,
) : NotifiedFittingIdStore {
    private val preferences by lazy { sharedPreferencesFactory.create(PREFERENCES_NAME) }

    override fun getNotifiedFittingIds(): Set<String> =
        preferences.getStringSet(NOTIFIED_IDS_KEY, null)?.toSet() ?: emptySet()

    override fun setNotifiedFittingIds(ids: Set<String>) {
        // A copy: the preferences must not keep the caller's set.
        preferences.edit().putStringSet(NOTIFIED_IDS_KEY, HashSet(ids)).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "remote_fittings"
        const val NOTIFIED_IDS_KEY = "notified_fitting_ids"
    }
}
