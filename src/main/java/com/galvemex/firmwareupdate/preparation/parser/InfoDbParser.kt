package com.galvemex.firmwareupdate.preparation.parser

import com.galvemex.firmwareupdate.firmwaredevice.FirmwareUpdateDeviceDescriptor
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * Reads a product's entries in the info database: it asks the source for the XML payload of one
 * info type for the descriptor's productId, collects the attributes of every element named by the
 * converter's tag, and lets the converter turn them into a value.
 */
class InfoDbParser(private val source: InfoDbSource) {

    enum class InfoType(val value: String) {
        HI_SUPPORTED_OBJECTS_MOBILE("HiSupportedObjectsMobile"),
    }

    /** Gives the XML payload of infoType for a product. */
    fun interface InfoDbSource {
        suspend fun getPayload(productId: String, infoType: InfoType): Result<String>
    }

    /** Turns the attribute maps of the elements named tag, in document order, into a value. */
    interface Converter<T> {
        val tag: String
        fun convert(attributes: List<Map<String, String>>): T
    }

    suspend fun <T> parse(
        descriptor: FirmwareUpdateDeviceDescriptor,
        infoType: InfoType,
        converter: Converter<T>,
    ): Result<T> = source.getPayload(descriptor.productId, infoType).mapCatching { payload ->
        val document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(ByteArrayInputStream(payload.toByteArray(Charsets.UTF_8)))
        val elements = document.getElementsByTagName(converter.tag)
        val attributes = (0 until elements.length).map { index ->
            val attributeNodes = (elements.item(index) as Element).attributes
            (0 until attributeNodes.length).associate { attributeNodes.item(it).nodeName to attributeNodes.item(it).nodeValue }
        }
        converter.convert(attributes)
    }
}
