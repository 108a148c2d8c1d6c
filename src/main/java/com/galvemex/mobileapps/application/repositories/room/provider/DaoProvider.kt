/*
 * The phone's database of health goals (SQLite): one table per goal, a row per goal set. The
 * DAOs insert goals and read the latest one; a DAO tells its observers after each insert.
 */
package com.galvemex.mobileapps.application.repositories.room.provider

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** Goals of one table: (goal, timestamp) rows */
class GoalDao internal constructor(private val helper: SQLiteOpenHelper, private val table: String) {
    private val changes = MutableStateFlow(0)

    fun insert(goal: Int, timestamp: Long) {
        helper.writableDatabase.insertOrThrow(table, null, ContentValues().apply {
            put(COLUMN_GOAL, goal)
            put(COLUMN_TIMESTAMP, timestamp)
        })
        changes.value++
    }

    /** The latest goal as (goal, timestamp), or null when none was set */
    fun latest(): Pair<Int, Long>? =
        helper.readableDatabase.query(table, arrayOf(COLUMN_GOAL, COLUMN_TIMESTAMP), null, null, null, null, "$COLUMN_TIMESTAMP DESC, rowid DESC", "1")
            .use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) to cursor.getLong(1) else null }

    /** The latest goal now and after every insert */
    fun latestFlow(): Flow<Pair<Int, Long>?> = changes.map { latest() }

    internal companion object {
        const val COLUMN_GOAL = "goal"
        const val COLUMN_TIMESTAMP = "timestamp"
    }
}

object DaoProvider {
    private const val DATABASE_NAME = "health_goals.db"
    private const val STEPS_TABLE = "step_goals"
    private const val ACTIVITY_MINUTES_TABLE = "activity_minutes_goals"

    @Volatile
    private var helper: SQLiteOpenHelper? = null

    private fun helper(context: Context): SQLiteOpenHelper = helper ?: synchronized(this) {
        helper ?: object : SQLiteOpenHelper(context.applicationContext, DATABASE_NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                listOf(STEPS_TABLE, ACTIVITY_MINUTES_TABLE).forEach { table ->
                    db.execSQL("CREATE TABLE $table (${GoalDao.COLUMN_GOAL} INTEGER NOT NULL, ${GoalDao.COLUMN_TIMESTAMP} INTEGER NOT NULL)")
                }
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }.also { helper = it }
    }

    fun provideStepsDAO(context: Context) = GoalDao(helper(context), STEPS_TABLE)

    fun provideActivityMinutesDao(context: Context) = GoalDao(helper(context), ACTIVITY_MINUTES_TABLE)
}
