/*
 * The SDK's own database: the connection analytics (events and the app states they were taken in)
 * and the pairing and discovery analytics, kept until they are sent; the devices' health records. One instance per process; its
 * reads and writes run on the database's own thread.
 */
package com.galvemex.mobilesdk.common.internal.data

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.galvemex.mobilesdk.services.connection.internal.AnalyticsAppState
import com.galvemex.mobilesdk.services.connection.internal.AppCustomAttributes
import com.galvemex.mobilesdk.services.connection.internal.ConnectionAnalyticsEvent
import com.galvemex.mobilesdk.services.connection.internal.EventOrigin
import com.galvemex.mobilesdk.services.connection.internal.EventStatus
import com.galvemex.mobilesdk.services.connection.internal.EventType
import com.galvemex.mobilesdk.services.connection.internal.LocationServicePermission
import kotlinx.coroutines.asCoroutineDispatcher
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors

/**
 * One SQLite file at schema version 1, shared through getInstance. Each Dao getter reads
 * writableDatabase, which opens the file on first use and runs onCreate if the file is new.
 */
internal class SDKDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "galvemex_sdk.db", null, 1) {
    /** A transaction belongs to a thread: every access runs on this one */
    val dispatcher = Executors.newSingleThreadExecutor { Thread(it, "sdk-database").apply { isDaemon = true } }.asCoroutineDispatcher()

    /**
     * SQLiteOpenHelper calls this only when the database file is first created. Editing these
     * statements changes only new files; existing ones keep their tables while the version stays
     * 1.
     */
    override fun onCreate(db: SQLiteDatabase) {
        // Booleans are stored as 0 or 1 and the location permission by its enum name. Many events
        // can point to one row through its id.
        db.execSQL(
            "CREATE TABLE analytics_app_state (id INTEGER PRIMARY KEY AUTOINCREMENT, in_foreground INTEGER NOT NULL, " +
                "bluetooth_enabled INTEGER NOT NULL, bluetooth_permission INTEGER NOT NULL, location_permission TEXT NOT NULL)",
        )
        // UUIDs and enums are stored as text and times as epoch milliseconds. The nullable columns
        // hold NULL where the event has no value, and app_state_id is the row id that
        // AnalyticsAppStateDao.insert returned.
        db.execSQL(
            "CREATE TABLE connection_analytics_event (id INTEGER PRIMARY KEY AUTOINCREMENT, device_context_id TEXT NOT NULL, " +
                "connection_process_id TEXT NOT NULL, event_type TEXT NOT NULL, origin TEXT NOT NULL, start_time INTEGER NOT NULL, " +
                "end_time INTEGER NOT NULL, event_status TEXT NOT NULL, failure_reason TEXT, failure_reason_description TEXT, rssi REAL, " +
                "app_state_id INTEGER NOT NULL REFERENCES analytics_app_state(id), app_id TEXT, bundle_id TEXT, keep_connection_for_inactive_app INTEGER)",
        )
        // Pairing and discovery events keep only a JSON payload, so their fields need no columns
        // of their own.
        db.execSQL("CREATE TABLE pairing_analytics_event (id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT NOT NULL)")
        db.execSQL("CREATE TABLE discovery_analytics_event (id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT NOT NULL)")
        // Boot cycle ids repeat across devices, so the key is the pair (device_id, id): each
        // device has at most one row per cycle id.
        db.execSQL(
            "CREATE TABLE health_boot_cycle (device_id TEXT NOT NULL, id INTEGER NOT NULL, start_time INTEGER NOT NULL, " +
                "time_since_boot INTEGER NOT NULL, charging_state TEXT NOT NULL, PRIMARY KEY (device_id, id))",
        )
        db.execSQL(
            "CREATE TABLE health_log_item (id INTEGER PRIMARY KEY AUTOINCREMENT, device_id TEXT NOT NULL, boot_cycle_id INTEGER NOT NULL, " +
                "metric TEXT NOT NULL, start_time INTEGER NOT NULL, end_time INTEGER NOT NULL, value TEXT NOT NULL, current INTEGER NOT NULL)",
        )
        // At most one row per device. Every column other than device_id is nullable.
        db.execSQL(
            "CREATE TABLE health_sync_state (device_id TEXT PRIMARY KEY, last_sync INTEGER, health_logs_seq INTEGER, diagnostics_logs_seq INTEGER)",
        )
    }

    /**
     * Nothing happens on upgrade; the tables made by onCreate stay as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Each call builds a new Dao over the same writable connection. The Daos keep no state beyond
     * that connection.
     */
    fun analyticsAppStateDao() = AnalyticsAppStateDao(writableDatabase)

    fun connectionAnalyticsEventDao() = ConnectionAnalyticsEventDao(writableDatabase)

    /**
     * Both payload tables use the one Dao class, told apart only by the table name given here.
     */
    fun pairingAnalyticsEventDao() = PayloadEventDao(writableDatabase, "pairing_analytics_event")

    fun discoveryAnalyticsEventDao() = PayloadEventDao(writableDatabase, "discovery_analytics_event")

    /**
     * The health tables are reached through the raw connection, without a Dao.
     */
    fun healthDatabase(): SQLiteDatabase = writableDatabase

    companion object {
        @Volatile
        private var instance: SDKDatabase? = null

        /**
         * Once instance is set, the volatile read skips the lock; the second check inside the lock
         * stops two threads from both building one. Keeping the application context means no
         * shorter-lived context is held for the life of the process.
         */
        fun getInstance(context: Context): SDKDatabase =
            instance ?: synchronized(this) { instance ?: SDKDatabase(context.applicationContext).also { instance = it } }
    }
}

internal class AnalyticsAppStateDao(private val db: SQLiteDatabase) {
    /**
     * Returns the new row id, the value that ConnectionAnalyticsEventDao.insert takes as
     * appStateId. insertOrThrow throws SQLException instead of returning -1.
     */
    fun insert(state: AnalyticsAppState): Long = db.insertOrThrow(
        "analytics_app_state",
        null,
        ContentValues().apply {
            put("in_foreground", state.isAppInForeground)
            put("bluetooth_enabled", state.isBluetoothEnabled)
            put("bluetooth_permission", state.isBluetoothPermissionGranted)
            // Stored by name and read back with valueOf, so renaming a LocationServicePermission
            // constant makes getAll throw on rows stored before the rename.
            put("location_permission", state.locationPermission.name)
        },
    )

    /** App states that no event refers to any more */
    fun deleteUnreferenced() {
        // Meant to run after events are deleted: a state row stays while any event still points to
        // it. app_state_id is NOT NULL, so the NOT IN subquery never meets a NULL that would keep
        // every row.
        db.execSQL("DELETE FROM analytics_app_state WHERE id NOT IN (SELECT app_state_id FROM connection_analytics_event)")
    }
}

internal class ConnectionAnalyticsEventDao(private val db: SQLiteDatabase) {
    /**
     * Returns the AUTOINCREMENT row id, which rises with each insert; getAll orders by it.
     */
    fun insert(event: ConnectionAnalyticsEvent, appStateId: Long): Long = db.insertOrThrow(
        "connection_analytics_event",
        null,
        ContentValues().apply {
            put("device_context_id", event.deviceContextId.toString())
            put("connection_process_id", event.connectionProcessId.toString())
            put("event_type", event.eventType.name)
            put("origin", event.origin.name)
            // Only milliseconds are kept, so an Instant with finer parts comes back truncated.
            put("start_time", event.startTime.toEpochMilli())
            put("end_time", event.endTime.toEpochMilli())
            put("event_status", event.eventStatus.name)
            put("failure_reason", event.failureReason)
            put("failure_reason_description", event.failureReasonDescription)
            // A null rssi is stored as NULL. getAll checks it with isNull, because getDouble would
            // read NULL as 0.0.
            put("rssi", event.rssi)
            put("app_state_id", appStateId)
            put("app_id", event.appId?.toString())
            put("bundle_id", event.bundleId?.toString())
            // NULL when there are no custom attributes; getAll then returns customAttributes as
            // null, otherwise AppCustomAttributes with the stored flag.
            put("keep_connection_for_inactive_app", event.customAttributes?.keepConnectionForInactiveApp)
        },
    )

    /** The events in the order they were stored, each with its app state */
    fun getAll(): List<ConnectionAnalyticsEvent> = db.rawQuery(
        "SELECT e.id, e.device_context_id, e.connection_process_id, e.event_type, e.origin, e.start_time, e.end_time, " +
            "e.event_status, e.failure_reason, e.failure_reason_description, e.rssi, s.id, s.in_foreground, s.bluetooth_enabled, " +
            "s.bluetooth_permission, s.location_permission, e.app_id, e.bundle_id, e.keep_connection_for_inactive_app " +
            "FROM connection_analytics_event e JOIN analytics_app_state s ON s.id = e.app_state_id ORDER BY e.id",
        null,
    ).use { c ->
        generateSequence { if (c.moveToNext()) c else null }.map {
            // Column indexes follow the SELECT list: 0–10 are the event, 11–15 its app state,
            // 16–18 the app fields. The inner JOIN leaves out an event whose app state row is
            // gone. The sequence hands back the same cursor at each step, and toList reads it
            // inside use, before the cursor closes.
            ConnectionAnalyticsEvent(
                id = c.getLong(0),
                deviceContextId = UUID.fromString(c.getString(1)),
                connectionProcessId = UUID.fromString(c.getString(2)),
                eventType = EventType.valueOf(c.getString(3)),
                origin = EventOrigin.valueOf(c.getString(4)),
                startTime = Instant.ofEpochMilli(c.getLong(5)),
                endTime = Instant.ofEpochMilli(c.getLong(6)),
                eventStatus = EventStatus.valueOf(c.getString(7)),
                failureReason = c.getString(8),
                failureReasonDescription = c.getString(9),
                rssi = if (c.isNull(10)) null else c.getDouble(10),
                appState = AnalyticsAppState(
                    c.getLong(11),
                    c.getInt(12) != 0,
                    c.getInt(13) != 0,
                    c.getInt(14) != 0,
                    LocationServicePermission.valueOf(c.getString(15)),
                ),
                appId = c.getString(16)?.let(UUID::fromString),
                bundleId = c.getString(17)?.let(UUID::fromString),
                customAttributes = if (c.isNull(18)) null else AppCustomAttributes(c.getInt(18) != 0),
            )
        }.toList()
    }

    /**
     * One DELETE per id. Ids with no row are skipped and an empty list changes nothing. The
     * events' app states stay until deleteUnreferenced runs.
     */
    fun delete(ids: List<Long>) {
        ids.forEach { db.delete("connection_analytics_event", "id = ?", arrayOf(it.toString())) }
    }
}

/** Analytics events kept as their JSON payloads, in one table */
internal class PayloadEventDao(private val db: SQLiteDatabase, private val table: String) {
    /** Id and payload of each event, in the order they were stored */
    fun getAll(): List<Pair<Long, String>> = db.query(table, arrayOf("id", "payload"), null, null, null, null, "id").use { c ->
        generateSequence { if (c.moveToNext()) c.getLong(0) to c.getString(1) else null }.toList()
    }

    /**
     * One DELETE per id on this Dao's table; an empty list changes nothing.
     */
    fun delete(ids: List<Long>) {
        ids.forEach { db.delete(table, "id = ?", arrayOf(it.toString())) }
    }
}
