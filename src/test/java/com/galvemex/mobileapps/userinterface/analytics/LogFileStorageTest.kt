/*
 * Checks an EncodedFileStorage layered over a FileSystemFileStorage in a temporary folder. Each
 * entry is encoded when stored and decoded when read, while listing, deletion and clearing act on
 * the files beneath. The reversing encoder makes the raw bytes easy to predict, and its require
 * checks give a known way to make encoding or decoding fail.
 */
package com.galvemex.mobileapps.userinterface.analytics

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class LogFileStorageTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Stores text as its reversed UTF-8 bytes; refuses empty text and bytes that are not text. */
    private val reversing = object : FileEncoder<String, ByteArray> {
        // require throws for empty text, which is how the test makes storeEntry fail; "hello" is
        // stored as the bytes of "olleh".
        override fun encode(content: String): ByteArray {
            require(content.isNotEmpty())
            return content.toByteArray().reversedArray()
        }
        // A zero byte anywhere makes decode throw, so an entry written raw as byteArrayOf(0) can
        // never be read back through the wrapper.
        override fun decode(content: ByteArray): String {
            require(content.none { it == 0.toByte() })
            return String(content.reversedArray())
        }
    }

    @Test
    fun entriesAreEncodedOnTheWayInAndDecodedOnTheWayOut() {
        val files = FileSystemFileStorage(folder.root.path + "/logs")
        val storage = EncodedFileStorage(files, reversing)

        assertTrue(storage.storeEntry("a.log", "hello").isSuccess)
        // Reading through files rather than storage shows that the bytes on disk are the encoded
        // form.
        assertArrayEquals("olleh".toByteArray(), files.getEntry("a.log").getOrThrow())
        assertEquals("hello", storage.getEntry("a.log").getOrThrow())

        // An encoding failure writes nothing; a decoding failure and a missing file are failures.
        assertTrue(storage.storeEntry("b.log", "").isFailure)
        // Written through the raw storage, which skips encode, so only decoding can fail on this
        // entry.
        files.storeEntry("c.log", byteArrayOf(0))
        assertTrue(storage.getEntry("c.log").isFailure)
        assertTrue(storage.getEntry("missing.log").isFailure)

        // b.log is absent because its encoding failed before any write, while c.log is listed even
        // though it cannot be decoded.
        assertEquals(setOf("a.log", "c.log"), storage.getEntryList().toSet())
        assertTrue(storage.deleteEntry("a.log").isSuccess)
        assertTrue(storage.deleteEntry("a.log").isFailure)
        assertTrue(storage.clearFileStorage())
        assertEquals(emptyList<String>(), storage.getEntryList())
    }
}
