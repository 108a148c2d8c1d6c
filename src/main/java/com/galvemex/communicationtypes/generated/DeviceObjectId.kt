/*
 * The device objects that the app reads, writes or subscribes to. Each carries the numeric object
 * id the device uses on the wire, how long its value lives (Volatility), and for table objects the
 * name of the dimension that gives their row count. rawName is the object's name in the info
 * database and in stored device data; deserialize (DeviceObjectIdDeserialization.kt) builds the
 * typed device object from bytes.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.Volatility
import com.galvemex.communicationtypes.deviceobject.Volatility.PERSISTENT
import com.galvemex.communicationtypes.deviceobject.Volatility.VOLATILE

enum class DeviceObjectId(
    val objectId: Int,
    val volatility: Volatility,
    val dimensionName: String? = null,
) {
    BOOT_CYCLE_ID(0x0001, VOLATILE),
    CONFIG_TRANSACTION_STATE(0x0002, PERSISTENT),
    VOLATILE_ACCESS_ID_STATE(0x0003, VOLATILE),
    PERSISTENT_ACCESS_ID_STATE(0x0004, PERSISTENT),
    TIME_SINCE_REBOOT(0x0005, VOLATILE),
    UNIX_TIME_OF_BOOT(0x0006, VOLATILE),
    SERVER_LOCK_ACTION(0x0010, VOLATILE),
    CONFIG_TRANSACTION_ACTION(0x0011, VOLATILE),
    ATOMIC_ACCESS_ACTION(0x0012, VOLATILE),
    SET_USAGE_LOGGING_STATE_ACTION(0x0013, VOLATILE),
    END_USER_ADJUSTMENT_CONFIG_TABLE(0x0100, PERSISTENT, PROGRAM_SLOTS),
    PROGRAM_INSTANCE_KEY_TABLE(0x0101, PERSISTENT, PROGRAM_SLOTS),
    HD_SCENARIO_CONTEXT_TABLE(0x0102, PERSISTENT, "HdScenarioContexts"),
    HD_SITUATION_TABLE(0x0103, PERSISTENT, "HdSituations"),
    HD_SITUATION_CLUSTER_TABLE(0x0104, PERSISTENT, "HdSituationClusters"),
    AUTOMATES(0x0105, PERSISTENT, "Automates"),
    AUTOMAT_CLASS_TO_SITUATION_MAPPING(0x0106, PERSISTENT, "AutomatClasses"),
    GHOST_AUTOMAT_CLASS_TO_PROGRAM_TYPE_MAPPING(0x0107, PERSISTENT),
    DATA_LOGGING_ENABLE(0x0200, PERSISTENT),
    DATA_LOGGING_USER(0x0201, PERSISTENT),
    DATA_LOGGING_DEVICE(0x0202, PERSISTENT),
    DATA_LOGGING_SLOT_USAGE_TABLE(0x0203, PERSISTENT, PROGRAM_SLOTS),
    DATA_LOGGING_ACCLIMATIZATION(0x0204, PERSISTENT),
    DATA_LOGGING_GHOST_AUTOMAT_USAGE(0x0205, PERSISTENT),
    DATA_LOGGING_SLOT_ADJUSTMENT_TABLE(0x0206, PERSISTENT, PROGRAM_SLOTS),
    DATA_LOGGING_SLOT_CORRECTION_TABLE(0x0207, PERSISTENT, PROGRAM_SLOTS),
    USAGE_LOGGING_STATE(0x0300, PERSISTENT),
    USAGE_LOGGING_BASELINE(0x0301, PERSISTENT),
    USAGE_LOGGING_TOTAL_USAGE_TIME(0x0302, PERSISTENT),
    USAGE_LOGGING_USAGE_TIME_TABLE(0x0303, PERSISTENT, PROGRAM_SLOTS),
    USAGE_LOGGING_SCENARIO_MODEL_TO_SLOT_TABLE(0x0304, PERSISTENT, "ScenarioModels"),
    USAGE_LOGGING_ACCLIMATIZATION_V2(0x0305, PERSISTENT),
    USAGE_LOGGING_ADJUSTMENTS_TABLE(0x0306, PERSISTENT, PROGRAM_SLOTS),
    USAGE_LOGGING_CORRECTION_TABLE(0x0307, PERSISTENT, PROGRAM_SLOTS),
    USAGE_LOGGING_GHOST_AUTOMAT(0x0308, PERSISTENT),
    USAGE_LOGGING_GHOST_AUTOMAT_V2(0x0309, PERSISTENT),
    USAGE_LOGGING_SPEECH_LOCATOR(0x030A, PERSISTENT),
    USAGE_LOGGING_GHOST_AUTOMAT_VOICE_DETECTION(0x030B, PERSISTENT),
    USAGE_LOGGING_PROGRESSIVE_LEVEL_USAGE(0x030C, PERSISTENT),
    USAGE_LOGGING_UNLOCK_USAGE_TABLE(0x030D, PERSISTENT, PROGRAM_SLOTS),
    ;

    companion object
}

private const val PROGRAM_SLOTS = "ProgramSlots"

/**
 * The object's name as the info database and stored device data spell it: the enum name in
 * PascalCase, e.g. USAGE_LOGGING_ACCLIMATIZATION_V2 -> "UsageLoggingAcclimatizationV2".
 */
val DeviceObjectId.rawName: String
    get() = name.split('_').joinToString("") { part -> part.lowercase().replaceFirstChar { it.uppercase() } }

fun DeviceObjectId.Companion.createFrom(rawName: String): DeviceObjectId =
    DeviceObjectId.entries.firstOrNull { it.rawName == rawName }
        ?: throw IllegalArgumentException("Unknown device object name: $rawName")
