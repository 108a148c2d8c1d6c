/*
 * Wraps an internal file accessor so that every read and write first passes the access manager's
 * sanity check and is counted as a use of this instance. The manager's shared mutex is held only
 * while checking and changing the count, never during the internal call itself. File system
 * information is passed straight through from the internal accessor.
 */
package com.galvemex.mobilecore.device.file

import com.galvemex.mobilecore.device.ApiAccess
import com.galvemex.mobilecore.device.ApiAccessManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.StateFlow

internal class FileAccessImpl @AssistedInject constructor(
    @Assisted internal val internalFileAccessImpl: InternalFileAccess,
    @Assisted private val apiAccessManager: ApiAccessManager,
    ) : ApiAccess.File {

    override val fileSystemInformation: StateFlow<Map<String, FileInformation>> =
        internalFileAccessImpl.fileSystemInformation

    /**
     * The manager keys this flow by this instance, so it tracks this wrapper's own uses.
     */
    override val inUse: StateFlow<Boolean> = apiAccessManager.getAccessInUseFlow(this)

    // Each call checks access and counts itself as a use while the internal call runs.
    override suspend fun read(fileId: Int): Result<UByteArray> =
        apiAccessManager.useApi(this) {
            internalFileAccessImpl.read(fileId.toUInt())
        }

    /**
     * This uses the same check and count as read; start and length go to the internal call
     * unchecked.
     */
    override suspend fun readPartial(fileId: Int, start: Int, length: Int): Result<UByteArray> =
        apiAccessManager.useApi(this) {
            internalFileAccessImpl.readPartial(fileId.toUInt(), start.toUInt(), length.toUInt())
        }

    override suspend fun write(fileId: Int, data: ByteArray): Result<Unit> =
        apiAccessManager.useApi(this) {
            internalFileAccessImpl.write(fileId.toUInt(), data.toUByteArray())
        }

    /**
     * The same guard applies here, and all four arguments go unchanged to the internal
     * writePartial.
     */
    override suspend fun writePartial(
        fileId: Int,
        fullFileData: ByteArray,
        start: Int,
        length: Int
    ): Result<Unit> =
        apiAccessManager.useApi(this) {
            internalFileAccessImpl.writePartial(fileId.toUInt(), fullFileData.toUByteArray(), start.toUInt(), length.toUInt())
        }
}
