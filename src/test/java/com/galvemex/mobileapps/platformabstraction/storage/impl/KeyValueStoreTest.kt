/*
 * Checks that values written by one KeyValueStore on the "store" preferences file are read back by
 * a second store on the same file, and that keys never written yield the default the caller passes
 * in.
 */
package com.galvemex.mobileapps.platformabstraction.storage.impl

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueStoreTest {

    private val preferences = ApplicationProvider.getApplicationContext<Application>()
        .getSharedPreferences("store", Context.MODE_PRIVATE)

    @Test
    fun valuesComeBackFromANewStoreOnTheSameFileAndDefaultsStandForMissingKeys() {
        KeyValueStore(preferences).apply {
            storeBool("b", true)
            storeDouble("d", 28.5)
            storeString("s", "[1,2]")
            // The timestamp carries 123 milliseconds, so the equality check below also shows that
            // the date keeps millisecond precision.
            storeDate("t", Date(1_700_000_000_123))
        }
        // A second instance over the same preferences, so the reads cannot depend on anything held
        // by the instance that wrote.
        val store = KeyValueStore(preferences)

        assertTrue(store.retrieveBool("b", false))
        assertEquals(28.5, store.retrieveDouble("d", 0.0), 0.0)
        assertEquals("[1,2]", store.retrieveString("s", ""))
        assertEquals(Date(1_700_000_000_123), store.retrieveDate("t", Date(0)))
        assertTrue(store.hasKey("t"))

        // Key "x" was never written: hasKey is false, and each retrieve returns its default, here
        // 3.0 and Date(5).
        assertFalse(store.hasKey("x"))
        assertEquals(3.0, store.retrieveDouble("x", 3.0), 0.0)
        assertEquals(Date(5), store.retrieveDate("x", Date(5)))
    }
}
