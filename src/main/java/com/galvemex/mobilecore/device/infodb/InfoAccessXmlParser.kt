package com.galvemex.mobilecore.device.infodb

import org.w3c.dom.Element
import javax.inject.Inject
import javax.xml.parsers.DocumentBuilderFactory

/** Reads the tags of an info item's XML payload; a payload may hold several top-level tags */
class InfoAccessXmlParser(private val payload: String) {
    private val document by lazy {
        DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse("<InfoItem>$payload</InfoItem>".byteInputStream()).documentElement
    }

    private fun elements(tag: String): List<Element> =
        document.getElementsByTagName(tag).let { nodes -> (0 until nodes.length).map { nodes.item(it) as Element } }

    /** The attributes of every tag named tag, in document order */
    fun getAttributesOfTag(tag: String): Result<List<Map<String, String>>> = runCatching {
        elements(tag).map { element ->
            (0 until element.attributes.length).associate { element.attributes.item(it).let { attribute -> attribute.nodeName to attribute.nodeValue } }
        }
    }

    /** The text of the first tag named tag; a failure when there is none */
    fun getValueOfTag(tag: String): Result<String> = runCatching {
        elements(tag).firstOrNull()?.textContent?.trim() ?: throw NoSuchElementException("No $tag tag")
    }
}

class InfoAccessXmlParserFactory @Inject constructor() {
    fun create(payload: String) = InfoAccessXmlParser(payload)
}
