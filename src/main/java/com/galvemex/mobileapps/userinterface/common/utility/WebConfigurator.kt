/*
 * Reads the environment URL prefix from a bundled XML asset. A pull parser is opened on the asset,
 * only the first parse event is checked, and the root tag's urlPrefix attribute is returned. Every
 * other outcome, including any thrown exception, is logged and yields "dev".
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.content.Context
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

public class WebConfigurator {
    companion object {
        // Reads the "urlPrefix" attribute of the first tag in the bundled config; falls back to "dev"
        fun getEnvironmentPrefix(context: Context, platformLogger: PlatformLogger): String {
            var inputStream: InputStream? = null
            try {
                platformLogger.log(
                    LogLevel.VERBOSE,
                    "WebConfigurator: Reading environment prefix from WebConfigurator.xml"
                )

                // The file is read from the app's assets; if it is missing, open throws and
                // control goes to the catch below.
                inputStream =
                    context.assets.open("EmbeddedResources/Configurator/WebConfigurator.xml")

                val xmlFactoryObject = XmlPullParserFactory.newInstance()
                xmlFactoryObject.setNamespaceAware(true)
                val myparser = xmlFactoryObject.newPullParser()
                myparser.setInput(inputStream, "UTF-8")
                // Only one event is read, so the root element must be the first thing next()
                // reports; anything else takes the else branch and returns "dev".
                val event = myparser.next()
                if (event == XmlPullParser.START_TAG) {
                    val prefix = myparser.getAttributeValue(null, "urlPrefix")
                    platformLogger.log(
                        LogLevel.VERBOSE,
                        "WebConfigurator: Success reading environment prefix from WebConfigurator.xml: $prefix"
                    )
                    return prefix
                } else {
                    platformLogger.log(
                        LogLevel.WARNING,
                        "WebConfigurator: Start tag in xml file not found, returning test environment"
                    )
                    return "dev"
                }
            } catch (e: Exception) {
                // Any Exception is caught here, such as an IO or parse failure, so callers always
                // get a prefix back.
                platformLogger.log(
                    LogLevel.ERROR,
                    "WebConfigurator: Failed reading environment prefix, returning test environment. Error: ${e.message}"
                )
                return "dev"
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
