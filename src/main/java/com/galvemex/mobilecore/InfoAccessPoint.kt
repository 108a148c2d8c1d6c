package com.galvemex.mobilecore

/** The app's product information database, as the core queries it */
interface InfoAccessPoint {
    fun getProductVersions(optionalProductKey: String?): ArrayList<String>

    fun getInfoItemString(optionalProductKey: String?, optionalProductVersion: String?, optionalItemKey: String?): StringResultOrError
}
