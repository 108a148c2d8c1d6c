/*
 * FileSystemAccessService. The SDK's device services offer no access to the devices' files, so no
 * shared client data can be read (each read tells every observer null for both sides) and a write
 * fails as an unsupported request.
 */
package com.galvemex.mobileapps.application.impl

import com.galvemex.mobileapps.application.FileSystemAccessService
import com.galvemex.mobileapps.application.FileSystemAccessServiceObserver
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobilesdk.common.InvalidRequestReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

class FileSystemAccessServiceImpl : FileSystemAccessService() {
    private val scope = serviceScope("FileSystemAccessService")
    private val observers = CopyOnWriteArrayList<FileSystemAccessServiceObserver>()

    override fun registerObserverAsync(observer: FileSystemAccessServiceObserver) {
        scope.launch { observers.addIfAbsent(observer) }
    }

    override fun unregisterObserverAsync(observer: FileSystemAccessServiceObserver) {
        scope.launch { observers.remove(observer) }
    }

    override fun readSharedClientDataAsync() {
        scope.launch { observers.forEach { it.onStateChanged(null, null) } }
    }

    override fun writeSharedClientDataAsync(side: Side, data: ByteArray) {
        scope.launch { throw SMException(SMError.InvalidRequest(InvalidRequestReason.Unsupported())) }
    }
}
