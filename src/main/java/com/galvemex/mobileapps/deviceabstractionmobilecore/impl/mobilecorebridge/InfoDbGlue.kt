/*
 * Serves product-version and info-item lookups from the SQLite file MobileInfoData.sqlite3 through
 * SqLiteInfoDbProvider, in the InfoAccessPoint form that MobileCoreProxy hands to the mobile core.
 */
package com.galvemex.mobileapps.deviceabstractionmobilecore.impl.mobilecorebridge

import android.content.Context
import com.galvemex.mobilecore.InfoAccessPoint
import com.galvemex.mobilecore.StringResultOrError
import com.galvemex.sqliteinfodbprovider.SqLiteInfoDbProvider

internal data class InfoDbGlue(val context: Context) : InfoAccessPoint {
    private val filename = "MobileInfoData"
    private val fileExtension = "sqlite3"
    private val infoDbProvider = SqLiteInfoDbProvider(context, "$filename.$fileExtension")

    /**
     * A null product key returns an empty list without querying the database.
     */
    override fun getProductVersions(optionalProductKey: String?): ArrayList<String> =
        optionalProductKey?.let { key ->
            infoDbProvider.getProductVersions(key)
        } ?: arrayListOf()

    override fun getInfoItemString(
        optionalProductKey: String?,
        optionalProductVersion: String?,
        optionalItemKey: String?
    ): StringResultOrError = try {
        // A null argument throws inside the try, so the caller gets an error result such as
        // "product key is null" instead of an exception; provider failures come back the same way.
        val value = infoDbProvider.getInfoItemString(
            productKey = optionalProductKey ?: throw NullPointerException("product key is null"),
            productVersion = optionalProductVersion
                ?: throw NullPointerException("product version is null"),
            itemKey = optionalItemKey ?: throw NullPointerException("itemKey is null")
        )
        StringResultOrError(value, null)
    } catch (e: Exception) {
        StringResultOrError(null, e.message)
    }
}
