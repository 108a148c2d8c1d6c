/*
 * Stand-in for the product information database library (the bundled "MobileInfoData" SQLite file
 * and its reader), which can't be had here. It keeps the items in an app database of the given
 * name, one row per product key, product version and item key; an item that is not stored is an
 * error, as in the real reader.
 */
package com.galvemex.sqliteinfodbprovider

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class SqLiteInfoDbProvider(context: Context, fileName: String) :
    SQLiteOpenHelper(context, fileName, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE InfoItems (ProductKey TEXT NOT NULL, ProductVersion TEXT NOT NULL, ItemKey TEXT NOT NULL, Value TEXT NOT NULL, PRIMARY KEY (ProductKey, ProductVersion, ItemKey))")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun getProductVersions(productKey: String): ArrayList<String> =
        readableDatabase.rawQuery(
            "SELECT DISTINCT ProductVersion FROM InfoItems WHERE ProductKey = ? ORDER BY ProductVersion",
            arrayOf(productKey)
        ).use { cursor -> ArrayList<String>().also { while (cursor.moveToNext()) it.add(cursor.getString(0)) } }

    /** Throws NoSuchElementException when the item is not stored for that product version */
    fun getInfoItemString(productKey: String, productVersion: String, itemKey: String): String =
        readableDatabase.rawQuery(
            "SELECT Value FROM InfoItems WHERE ProductKey = ? AND ProductVersion = ? AND ItemKey = ?",
            arrayOf(productKey, productVersion, itemKey)
        ).use { cursor ->
            if (!cursor.moveToFirst()) throw NoSuchElementException("no item $itemKey for $productKey $productVersion")
            cursor.getString(0)
        }
}
