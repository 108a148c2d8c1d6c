package com.galvemex.mobilecore.device.infodb

import android.util.Log
import com.galvemex.communicationtypes.deviceobject.DimensionRepository
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.sam.ObjectInformation
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.infodb.parsers.AuthorizationLevel
import com.galvemex.mobilecore.device.infodb.parsers.HpMaxPdus
import com.galvemex.communicationtypes.generated.DeviceObjectId
import javax.inject.Inject

/** A product of the info database: its key and version */
data class InfoAccessProduct(val productType: String, val productVersion: String)

/** The product information database */
interface InfoAccessPoint {
    /** The item of itemKey for the product, or else for its base product */
    suspend fun getInfoItemString(product: InfoAccessProduct, baseProduct: InfoAccessProduct, itemKey: String): Result<String>

    suspend fun getProductVersions(productType: String): Result<List<String>>
}

/** What the info database holds for a product, or that it does not support it */
sealed interface InfoCollection

data class SupportedInfoCollection(
    val supportedObjects: Map<DeviceObjectId, ObjectInformation>,
    val fileConstraints: Map<String, FileInformation>,
    val partitions: Map<String, PartitionInformation>,
    val authorizationLevel: AuthorizationLevel,
    val hpMaxPdus: HpMaxPdus,
) : InfoCollection

object NotSupportedInfoCollection : InfoCollection

class DimensionRepositoryFactory @Inject constructor() {
    fun create(dimensions: Map<String, Int>) = DimensionRepository(dimensions)
}

class InfoAccessLogger @Inject constructor() {
    fun logEmptySupportedObjects(deviceDescriptor: DeviceDescriptor) {
        Log.w("InfoAccess", "${deviceDescriptor.serialNumber}: no supported objects")
    }

    fun logErrorParsingHiSupportedObjectsMobile(deviceDescriptor: DeviceDescriptor, error: Throwable) {
        Log.e("InfoAccess", "${deviceDescriptor.serialNumber}: supported objects unreadable: $error")
    }
}
