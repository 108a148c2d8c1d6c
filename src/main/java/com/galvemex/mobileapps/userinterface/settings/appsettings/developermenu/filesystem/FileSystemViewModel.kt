/*
 * Reads and writes per-side shared client data through FileSystemAccessService. An observer is
 * registered in start and removed in stop. Its callbacks post to the main thread and turn each
 * side's bytes into two strings: a character text and a spaced hex string. The write handler
 * parses each side's text back into bytes and sends a write only for a side whose text parses.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import android.view.View
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.FileSystemAccessService
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class FileSystemViewModel(private val fileSystemAccessService: FileSystemAccessService) : ViewModelBase() {

    private val fileSystemAccessServiceObserver = FileSystemAccessServiceObserver()
    /**
     * Shown as the text for a side whose data is null, and rejected by toBytes so the placeholder
     * is never written back.
     */
    private val notAvailableString = "<Not available>"

    @get:Bindable
    var leftSharedClientData: String = ""
        /**
         * The hex display values change only through updateSharedClientData. The text values have
         * public setters, and the write handler reads them as they stand at click time.
         */
        private set(value) {
            field = value
            notifyPropertyChanged(BR.leftSharedClientData)
        }

    @get:Bindable
    var rightSharedClientData: String = ""
        private set(value) {
            field = value
            notifyPropertyChanged(BR.rightSharedClientData)
        }

    @get:Bindable
    var leftSharedClientDataText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.leftSharedClientDataText)
        }

    @get:Bindable
    var rightSharedClientDataText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.rightSharedClientDataText)
        }

    override fun start() {
        super.start()

        registerObservers()
    }

    override fun stop() {
        super.stop()

        unregisterObservers()
    }

    /**
     * Only requests a read; the results arrive later through the observer's onStateChanged.
     */
    fun onReadSharedClientDataClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        fileSystemAccessService.readSharedClientDataAsync()
    }

    fun onWriteSharedClientDataClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // A side is written only if its text converts to bytes. An empty, placeholder or
        // unparseable text skips that side, so one side can be written without the other.
        toBytes(leftSharedClientDataText)?.let { fileSystemAccessService.writeSharedClientDataAsync(Side.LEFT, it) }
        toBytes(rightSharedClientDataText)?.let { fileSystemAccessService.writeSharedClientDataAsync(Side.RIGHT, it) }
    }

    private fun registerObservers() {
        fileSystemAccessService.registerObserverAsync(fileSystemAccessServiceObserver)
    }

    private fun unregisterObservers() {
        fileSystemAccessService.unregisterObserverAsync(fileSystemAccessServiceObserver)
    }

    inner class FileSystemAccessServiceObserver : com.galvemex.mobileapps.application.FileSystemAccessServiceObserver() {
        override fun onStateChanged(leftSharedClientData: ByteArray?, rightSharedClientData: ByteArray?) {
            ThreadHelper.postOnMainThread(Runnable {
                updateSharedClientData(leftSharedClientData, rightSharedClientData)
            })
        }
    }

    /**
     * Each side gets both renderings of the same bytes. Null data shows the placeholder as its
     * text and an empty hex string.
     */
    internal fun updateSharedClientData(leftSharedClientData: ByteArray?, rightSharedClientData: ByteArray?) {
        leftSharedClientDataText = toString(leftSharedClientData)
        this.leftSharedClientData = toHexValues(leftSharedClientData)
        rightSharedClientDataText = toString(rightSharedClientData)
        this.rightSharedClientData = toHexValues(rightSharedClientData)
    }

    private fun toString(data: ByteArray?): String {
        return if (data == null) {
            notAvailableString
        }
        else {
            // Each byte maps to one character through toChar; for example, bytes 72 and 105 give
            // "Hi".
            data.joinToString(separator = "", transform = { it.toChar().toString() })
        }
    }

    private fun toHexValues(data: ByteArray?): String {
        return if (data == null) {
            ""
        }
        else {
            // Gives two uppercase hex digits per byte, separated by spaces; bytes 10 and -1 give
            // "0A FF".
            data.joinToString(separator = " ", transform = { "%02X".format(it) })
        }
    }

    /**
     * Parses consecutive two-character hex pairs: "0AFF" gives bytes 10 and -1. A string of length
     * 3, or a pair such as "ZZ", returns null, so nothing is written for that side.
     */
    private fun toBytes(hexString: String): ByteArray? {
        if (hexString.isEmpty() || hexString == notAvailableString) {
            return null
        }

        if (hexString.length % 2 != 0) {
            return null
        }

        val bytes = mutableListOf<Byte>()
        var i = 0
        while (i < hexString.length) {
            val hexValue = hexString.substring(i, i + 2)
            try {
                val byteValue = hexValue.toInt(16).toByte()
                bytes.add(byteValue)
            }
            catch (e: NumberFormatException) {
                return null
            }
            i += 2
        }

        return bytes.toByteArray()
    }
}
