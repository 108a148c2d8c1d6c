/*
 * Reads per-product device information from an info access point and turns its XML payloads into
 * typed maps and values. Every query builds two product keys, one for the device's own product
 * version and one for its base product version, and passes both to the access point together with
 * an InfoType filter. getInfoCollection runs the five queries in a fixed order and caches the
 * combined result per product, while isDeviceSupported builds on that cached result. The private
 * query helpers share the same pattern: fetch the payload, hand it to a parser from the factory,
 * then map the tag attributes into the result.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.communicationtypes.deviceobject.DimensionRepository
import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.createFrom
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.descriptors.utils.ProductType
import com.galvemex.mobilecore.device.descriptor.productType
import com.galvemex.mobilecore.device.descriptor.productVersion
import com.galvemex.mobilecore.device.file.FileInformation
import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.file.UpdateClassification
import com.galvemex.mobilecore.device.file.UsedNvm
import com.galvemex.mobilecore.device.infodb.parsers.AuthorizationLevel
import com.galvemex.mobilecore.device.infodb.parsers.FileSystemInfoParser
import com.galvemex.mobilecore.device.infodb.parsers.HpMaxPdus
import com.galvemex.mobilecore.device.sam.ObjectInformation

import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds a per-product cache in memory, so the same descriptor values map to one stored result for
 * the life of the singleton.
 */
@Singleton
class InfoAccessRepository @Inject constructor(
    private val infoAccessPoint: InfoAccessPoint,
    private val infoAccessXmlParserFactory: InfoAccessXmlParserFactory,
    private val dimensionRepositoryFactory: DimensionRepositoryFactory,
    private val logger: InfoAccessLogger,
) {

    /**
     * Keys and values are combined as "key=value" filter strings, for example
     * "InfoType=FileSystemInfoMobile" when asking for file system information.
     */
    private companion object {

        const val INFO_TYPE_KEY: String = "InfoType"
        const val HI_TYPE_KEY: String = "HiType"

        const val MOBILE_PRODUCT_TYPE_VALUE = "HiProductMobile"
        const val MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE = "HiSupportedObjectsMobile"
        const val MOBILE_DIMENSIONS_DEFINITION_TYPE_VALUE = "DimensionsDefinitionMobile"
        const val MOBILE_FILE_SYSTEM_INFO_TYPE_VALUE = "FileSystemInfoMobile"
        const val MOBILE_SUPPORTED_HP_COMMANDS_TYPE_VALUE = "SupportedHpCommandsMobile"
        const val MOBILE_SECURITY_INFO_TYPE_VALUE = "SecurityInfoMobile"
        const val MOBILE_PARTITION_INFO_TYPE_VALUE = "LogicalPartitioningInfoMobile"
    }

    /**
     * Keyed by toCacheKey, so descriptors with equal product type, product version and base
     * product version share one entry.
     */
    private val cache: HashMap<String, InfoCollection> = hashMapOf()

    /**
     * Returns false at once for a cached or freshly computed NotSupportedInfoCollection, without
     * asking for product versions. Otherwise it returns false if the version query fails, and true
     * only if one listed version equals the device's product version or its base product version.
     */
    suspend fun isDeviceSupported(deviceDescriptor: DeviceDescriptor): Boolean {
        return when (getInfoCollection(deviceDescriptor)) {
            is NotSupportedInfoCollection -> false
            else -> infoAccessPoint.getProductVersions(productType = getProductKey(deviceDescriptor.productIdType()))
                .getOrElse { return false }
                .any { it == deviceDescriptor.productIdVersion() || it == deviceDescriptor.baseProductIdVersion() }
        }
    }

    /**
     * Each getter's Result is unwrapped with getOrThrow in argument order, so the first failure
     * stops the remaining queries and the catch turns it into NotSupportedInfoCollection, while a
     * cancellation is rethrown. That outcome is not cached, so later calls with the same key query again.
     */
    suspend fun getInfoCollection(deviceDescriptor: DeviceDescriptor): InfoCollection {
        return cache[deviceDescriptor.toCacheKey()] ?: run {
            val infoCollection: InfoCollection = try {
                SupportedInfoCollection(
                    supportedObjects = getSupportedObjects(deviceDescriptor).getOrThrow(),
                    fileConstraints = getFileSystemInformation(deviceDescriptor).getOrThrow(),
                    partitions = getPartitionInformation(deviceDescriptor).getOrThrow(),
                    authorizationLevel = getAuthorizationLevel(deviceDescriptor).getOrThrow(),
                    hpMaxPdus = getHpMaxPdus(deviceDescriptor).getOrThrow(),
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                NotSupportedInfoCollection
            }
            if (infoCollection is SupportedInfoCollection) {
                cache[deviceDescriptor.toCacheKey()] = infoCollection
            }
            infoCollection
        }
    }

    /**
     * The payload is fetched before the dimensions are read. A failure in either step returns that
     * failure directly, so only a failure from getAttributesOfTag reaches the parsing error log.
     */
    suspend fun getSupportedObjects(deviceDescriptor: DeviceDescriptor): Result<Map<DeviceObjectId, ObjectInformation>> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        val hiSupportedObjectMobilePayload = infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_SUPPORTED_OBJECTS_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
        val dimensionRepository: DimensionRepository = getDimensionDefinitions(deviceDescriptor)
            .map { dimensionRepositoryFactory.create(it) }
            .getOrElse { return Result.failure(it) }

        return infoAccessXmlParserFactory.create(hiSupportedObjectMobilePayload)
            .getAttributesOfTag("SupportedObject")
            .map { supportedObjectTags ->
                val supportedObjects = LinkedHashMap<DeviceObjectId, ObjectInformation>()
                // Tags without a Name are skipped. A repeated Name replaces the earlier value, but
                // the LinkedHashMap keeps the key at the position where it was first inserted.
                for (attributes in supportedObjectTags) {
                    val name = attributes["Name"] ?: continue
                    val id = DeviceObjectId.createFrom(name)
                    val itemCountDescriptor: ItemCountDescriptor = dimensionRepository.getItemCountDescriptor(id)
                    // Only the exact string "true" counts as notifiable; a missing attribute,
                    // "TRUE" or "1" all give false.
                    val notifiable = attributes["Notifiable"] == "true"
                    supportedObjects[id] = ObjectInformation(id, notifiable, itemCountDescriptor)
                }
                supportedObjects as Map<DeviceObjectId, ObjectInformation>
            }
            .onSuccess { supportedObjects ->
                if (supportedObjects.isEmpty()) {
                    logger.logEmptySupportedObjects(deviceDescriptor = deviceDescriptor)
                }
            }
            .onFailure {
                logger.logErrorParsingHiSupportedObjectsMobile(deviceDescriptor, it)
            }
    }

    /**
     * Produces the name-to-size map that getSupportedObjects passes to the dimension repository
     * factory. The runCatching wrapper turns parser failures and thrown exceptions into a failed
     * Result.
     */
    private suspend fun getDimensionDefinitions(deviceDescriptor: DeviceDescriptor): Result<Map<String, Int>> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        return infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_DIMENSIONS_DEFINITION_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
            .let { hiDimensionsDefinitionMobilePayload ->
                runCatching {
                    infoAccessXmlParserFactory.create(hiDimensionsDefinitionMobilePayload)
                        .getAttributesOfTag("Dimension")
                        .map { dimensionTags ->
                            val dimensions = LinkedHashMap<String, Int>()
                            for (attributes in dimensionTags) {
                                val name = attributes["Name"] ?: continue
                                // A Size that is missing or not an integer drops the whole entry,
                                // so Size="abc" leaves that Name out of the map rather than
                                // failing the call.
                                val size = attributes["Size"]?.toIntOrNull() ?: continue
                                dimensions[name] = size
                            }
                            dimensions as Map<String, Int>
                        }
                        .getOrThrow()
                }
            }
    }

    /**
     * Maps each file name to its id and the constraints parsed from the FileConstraints attribute.
     */
    suspend fun getFileSystemInformation(deviceDescriptor: DeviceDescriptor): Result<Map<String, FileInformation>> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        return infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_FILE_SYSTEM_INFO_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
            .let { fileSystemInfoMobilePayload ->
                runCatching {
                    infoAccessXmlParserFactory.create(fileSystemInfoMobilePayload)
                        .getAttributesOfTag("FileInfo")
                        .map { fileInfoTags ->
                            val files = LinkedHashMap<String, FileInformation>()
                            for (attributes in fileInfoTags) {
                                val fileName = attributes["FileName"] ?: continue
                                // The entry is skipped only when FileId is absent. A FileId that
                                // is present but not numeric makes toUInt throw, and runCatching
                                // turns that into a failure for the whole result.
                                val fileId = attributes["FileId"]?.toUInt() ?: continue
                                val fileConstraints = FileSystemInfoParser.toFileConstraints(attributes["FileConstraints"])
                                files[fileName] = FileInformation(fileId, fileConstraints)
                            }
                            files as Map<String, FileInformation>
                        }
                        .getOrThrow()
                }
            }
    }

    /**
     * Maps partition names to address, size, memory kind and update class. A partition with any
     * value missing is left out instead of failing the call.
     */
    suspend fun getPartitionInformation(deviceDescriptor: DeviceDescriptor): Result<Map<String, PartitionInformation>> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        return infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_PARTITION_INFO_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
            .let { partitionInfoMobilePayload ->
                runCatching {
                    infoAccessXmlParserFactory.create(partitionInfoMobilePayload)
                        .getAttributesOfTag("Partition")
                        .map { partitionTags ->
                            val partitions = LinkedHashMap<String, PartitionInformation>()
                            for (attributes in partitionTags) {
                                val name = attributes["Name"] ?: continue
                                // The absolute address is given as hex with a two-character prefix
                                val absoluteAddress = attributes["AbsoluteAddress"]?.substring(2)?.toUInt(16)
                                val partitionSize = attributes["PartitionSize"]?.toUInt()
                                val usedNvm = UsedNvm.from(attributes["UsedNvm"])
                                val updateClassification = UpdateClassification.from(attributes["UpdateClassification"])
                                // If any of the four values is null, this partition is skipped and
                                // parsing continues with the next tag.
                                if (absoluteAddress != null && partitionSize != null && usedNvm != null && updateClassification != null) {
                                    partitions[name] = PartitionInformation(absoluteAddress, partitionSize, usedNvm, updateClassification)
                                }
                            }
                            partitions as Map<String, PartitionInformation>
                        }
                        .getOrThrow()
                }
            }
    }

    /**
     * Reads the text of the AuthorizationLevel tag rather than attributes and converts it with
     * AuthorizationLevel.from. Any failure on the way comes back as a failed Result.
     */
    suspend fun getAuthorizationLevel(deviceDescriptor: DeviceDescriptor): Result<AuthorizationLevel> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        return infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_SECURITY_INFO_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
            .let { authorizationLevelMobilePayload ->
                runCatching {
                    infoAccessXmlParserFactory.create(authorizationLevelMobilePayload)
                        .getValueOfTag("AuthorizationLevel")
                        .map { AuthorizationLevel.from(it) }
                        .getOrThrow()
                }
            }
    }

    /**
     * Starts from defaults of 139 and 293, which tags can override. If several tags carry the same
     * attribute, the last one wins, and a value that is not an integer fails the whole result.
     */
    suspend fun getHpMaxPdus(deviceDescriptor: DeviceDescriptor): Result<HpMaxPdus> {
        val productInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.productIdVersion())
        val baseProductInfoAccess = deviceDescriptor.productIdType().getInfoAccessProduct(deviceDescriptor.baseProductIdVersion())

        return infoAccessPoint.getInfoItemString(productInfoAccess, baseProductInfoAccess, "$INFO_TYPE_KEY=$MOBILE_SUPPORTED_HP_COMMANDS_TYPE_VALUE")
            .getOrElse { return Result.failure(it) }
            .let { hiSupportedHpCommandsMobileInfoPayload ->
                runCatching {
                    infoAccessXmlParserFactory.create(hiSupportedHpCommandsMobileInfoPayload)
                        .getAttributesOfTag("SupportedHpCommandsMobile")
                        .map { commandTags ->
                            var hpMaxPdu = 139
                            var hpMultiCommandMaxPdu = 293
                            // With no tags at all, the defaults survive, so the result is
                            // HpMaxPdus(139, 139) after the fallback below.
                            for (attributes in commandTags) {
                                attributes["HpMaxPdu"]?.let { hpMaxPdu = it.toInt() }
                                attributes["HpMultiCommandMaxPdu"]?.let { hpMultiCommandMaxPdu = it.toInt() }
                            }
                            // A multi-command PDU of 293 falls back to 139
                            hpMultiCommandMaxPdu = hpMultiCommandMaxPdu.takeIf { it != 293 } ?: 139
                            HpMaxPdus(hpMaxPdu, hpMultiCommandMaxPdu)
                        }
                        .getOrThrow()
                }
            }
    }

    /**
     * The product version as a string. It is used both in the product key and as the value
     * compared in isDeviceSupported.
     */
    private fun DeviceDescriptor.productIdVersion(): String {
        return productId.productVersion.toString()
    }

    private fun DeviceDescriptor.productIdType(): ProductType {
        return productId.productType
    }

    /**
     * Reads the version from the baseProductId value. This gives the second key passed to every
     * info query and the second version accepted by isDeviceSupported.
     */
    private fun DeviceDescriptor.baseProductIdVersion(): String {
        return baseProductId.value.productVersion.toString()
    }

    /**
     * Both keys for a device share the same product type string and differ only in version.
     */
    private fun ProductType.getInfoAccessProduct(version: String): InfoAccessProduct {
        return InfoAccessProduct(
            productType = getProductKey(this),
            productVersion = version,
        )
    }

    /**
     * Yields "InfoType=HiProductMobile | HiType=" followed by the product type's string form. It
     * is used both inside InfoAccessProduct and as the productType argument for
     * getProductVersions.
     */
    private fun getProductKey(productType: ProductType) = "$INFO_TYPE_KEY=$MOBILE_PRODUCT_TYPE_VALUE | $HI_TYPE_KEY=$productType"

    /**
     * Joins type, product version and base product version with commas. Two descriptors with equal
     * values for these three share one cache entry even if they differ elsewhere.
     */
    private fun DeviceDescriptor.toCacheKey(): String = "${productIdType()},${productIdVersion()},${baseProductIdVersion()}"
}
