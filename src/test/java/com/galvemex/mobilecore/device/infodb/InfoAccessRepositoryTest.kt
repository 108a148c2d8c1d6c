/*
 * Checks that the repository builds a product's info collection from the XML items an info access
 * point returns, and leaves out entries it cannot use. It also checks that the result is cached,
 * so a second request for the same product reaches the access point no more. A fake access point
 * serves the items from a mutable map and counts each query. The descriptor supplies the product
 * and base product ids the repository asks about. Removing the security item shows that a product
 * without it is reported unsupported.
 */
package com.galvemex.mobilecore.device.infodb

import com.galvemex.communicationtypes.deviceobject.ItemCountDescriptor
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.device.descriptor.BaseProductId
import com.galvemex.mobilecore.device.descriptor.DeviceDescriptor
import com.galvemex.mobilecore.device.descriptor.ProductId
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import com.galvemex.mobilecore.device.file.PartitionInformation
import com.galvemex.mobilecore.device.file.UpdateClassification
import com.galvemex.mobilecore.device.file.UsedNvm
import com.galvemex.mobilecore.device.infodb.parsers.HpMaxPdus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Product information read from the info database's XML items, cached per product */
@RunWith(RobolectricTestRunner::class)
class InfoAccessRepositoryTest {
    /**
     * Includes broken entries that the first test expects to be left out: a SupportedObject
     * without a Name and a partition with only an address.
     */
    private val items = mutableMapOf(
        "HiSupportedObjectsMobile" to """<SupportedObject Name="UsageLoggingUsageTimeTable" Notifiable="true"/><SupportedObject Name="BootCycleId" Notifiable="TRUE"/><SupportedObject Notifiable="true"/>""",
        "DimensionsDefinitionMobile" to """<Dimension Name="ProgramSlots" Size="6"/><Dimension Name="HdSituations" Size="abc"/>""",
        "FileSystemInfoMobile" to """<FileInfo FileName="FittingBlob" FileId="3" FileConstraints="Read,Write"/>""",
        "LogicalPartitioningInfoMobile" to """<Partition Name="Files" AbsoluteAddress="0x1000" PartitionSize="16384" UsedNvm="Internal" UpdateClassification="Data"/><Partition Name="Broken" AbsoluteAddress="0x2000"/>""",
        "SecurityInfoMobile" to """<AuthorizationLevel> 2 </AuthorizationLevel>""",
        "SupportedHpCommandsMobile" to """<SupportedHpCommandsMobile HpMaxPdu="200"/>""",
    )
    /**
     * Counts access point calls, so the caching check can compare the count before and after a
     * repeated request.
     */
    private var queries = 0
    private val infoAccessPoint = object : InfoAccessPoint {
        // Looks up everything after the first '=' in the key; a key without '=' is looked up
        // whole, and an unknown key yields a NoSuchElementException failure.
        override suspend fun getInfoItemString(product: InfoAccessProduct, baseProduct: InfoAccessProduct, itemKey: String): Result<String> {
            queries++
            return items[itemKey.substringAfter('=')]?.let { Result.success(it) } ?: Result.failure(NoSuchElementException(itemKey))
        }

        // Every product type is offered the versions 1.0 and 2.0.
        override suspend fun getProductVersions(productType: String) = Result.success(listOf("1.0", "2.0"))
    }
    /**
     * JUnit builds a new class instance per test, so this repository's cache and the item map
     * start fresh in each test.
     */
    private val repository = InfoAccessRepository(infoAccessPoint, InfoAccessXmlParserFactory(), DimensionRepositoryFactory(), InfoAccessLogger())

    /**
     * Only the product version varies; the serial number and the base product stay fixed.
     */
    private fun descriptor(version: String) = object : DeviceDescriptor {
        override val serialNumber = SerialNumber("2000001")
        override val productId = ProductId("SimProduct;$version")
        override val baseProductId = BaseProductId(ProductId("SimProduct;1.0"))
    }

    @Test
    fun parsesTheProductsItemsAndCachesThem() = runBlocking {
        val collection = repository.getInfoCollection(descriptor("2.0")) as SupportedInfoCollection
        // Only the two named objects appear, in document order; the third SupportedObject, lacking
        // a Name, is dropped.
        assertEquals(listOf(DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE, DeviceObjectId.BOOT_CYCLE_ID), collection.supportedObjects.keys.toList())
        assertEquals(ItemCountDescriptor.Table("ProgramSlots", 6), collection.supportedObjects.getValue(DeviceObjectId.USAGE_LOGGING_USAGE_TIME_TABLE).itemCountDescriptor)
        // Notifiable="TRUE" in upper case reads as false, while the lowercase "true" above reads
        // as true.
        assertFalse(collection.supportedObjects.getValue(DeviceObjectId.BOOT_CYCLE_ID).notifiable)
        assertEquals(setOf("Read", "Write"), collection.fileConstraints.getValue("FittingBlob").fileConstraints)
        // The Broken partition, given only an address, is left out. The hex address 0x1000 becomes
        // the unsigned value 4096.
        assertEquals(mapOf("Files" to PartitionInformation(0x1000u, 16384u, UsedNvm.Internal, UpdateClassification.Data)), collection.partitions)
        // The spaces around 2 in the element text are ignored.
        assertEquals(2, collection.authorizationLevel.level)
        assertEquals(HpMaxPdus(200, 139), collection.hpMaxPdus)
        assertTrue(repository.isDeviceSupported(descriptor("2.0")))

        // A repeated request for the same descriptor must not reach the access point again, so the
        // query count stays unchanged.
        val asked = queries
        repository.getInfoCollection(descriptor("2.0"))
        assertEquals(asked, queries)
    }

    @Test
    fun aMissingItemMakesTheProductUnsupported() = runBlocking {
        items.remove("SecurityInfoMobile")
        // Version 3.0 gets a fresh lookup that fails on the removed security item and yields the
        // NotSupportedInfoCollection object; isDeviceSupported agrees.
        assertEquals(NotSupportedInfoCollection, repository.getInfoCollection(descriptor("3.0")))
        assertFalse(repository.isDeviceSupported(descriptor("3.0")))
    }
}
