/*
 * The stores of the connection, pairing and discovery analytics until they are sent. A connection
 * event is stored with its app state in one transaction.
 */
package com.galvemex.mobilesdk.services.connection.internal.storage

import com.galvemex.health.db.transaction.TransactionExecutor
import com.galvemex.mobilesdk.common.internal.data.AnalyticsAppStateDao
import com.galvemex.mobilesdk.common.internal.data.ConnectionAnalyticsEventDao
import com.galvemex.mobilesdk.common.internal.data.PayloadEventDao
import com.galvemex.mobilesdk.common.internal.data.SDKDatabase
import com.galvemex.mobilesdk.services.connection.internal.ConnectionAnalyticsEvent
import kotlinx.coroutines.withContext

/** Runs a block in one transaction of the SDK database, on the database's thread */
internal class DatabaseTransactionExecutorImpl(private val database: SDKDatabase) : TransactionExecutor {
    override suspend fun <T> executeSuspend(block: suspend () -> T): T = withContext(database.dispatcher) {
        val db = database.writableDatabase
        db.beginTransaction()
        try {
            block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
}

internal class ConnectionAnalyticsStorageImpl(
    private val appStateDao: AnalyticsAppStateDao,
    private val eventDao: ConnectionAnalyticsEventDao,
    private val transactionExecutor: TransactionExecutor,
) {
    suspend fun store(event: ConnectionAnalyticsEvent) = transactionExecutor.executeSuspend {
        eventDao.insert(event, appStateDao.insert(event.appState))
    }

    suspend fun getEvents(): List<ConnectionAnalyticsEvent> = transactionExecutor.executeSuspend { eventDao.getAll() }

    /** Deletes the events, and the app states no event refers to any more */
    suspend fun delete(events: List<ConnectionAnalyticsEvent>) = transactionExecutor.executeSuspend {
        eventDao.delete(events.map { it.id })
        appStateDao.deleteUnreferenced()
    }
}

internal class PairingAnalyticsStorageImpl(private val dao: PayloadEventDao) {
    fun getPayloads() = dao.getAll()

    fun delete(ids: List<Long>) = dao.delete(ids)
}

internal class DiscoveryAnalyticsStorageImpl(private val dao: PayloadEventDao) {
    fun getPayloads() = dao.getAll()

    fun delete(ids: List<Long>) = dao.delete(ids)
}
