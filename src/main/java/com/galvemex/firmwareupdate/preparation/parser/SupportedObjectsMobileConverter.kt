package com.galvemex.firmwareupdate.preparation.parser

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.rawName

/**
 * Tells from a product's supported objects whether its usage logging can be saved: true only when
 * both the action that suspends and resumes logging and the acclimatization log are listed by Name.
 */
object SupportedObjectsMobileConverter : InfoDbParser.Converter<Boolean> {

    private val usageLoggingObjects = listOf(
        DeviceObjectId.SET_USAGE_LOGGING_STATE_ACTION,
        DeviceObjectId.USAGE_LOGGING_ACCLIMATIZATION_V2,
    )

    override val tag: String = "SupportedObject"

    override fun convert(attributes: List<Map<String, String>>): Boolean {
        val names = attributes.mapNotNull { it["Name"] }.toSet()
        return usageLoggingObjects.all { it.rawName in names }
    }
}
