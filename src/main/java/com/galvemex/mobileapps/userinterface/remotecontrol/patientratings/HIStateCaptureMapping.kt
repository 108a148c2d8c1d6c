/*
 * Converts an HIStateCapture and each object nested in it into the matching Dto types of the
 * patientinsights package, with one mapping function per type. Callers enter through
 * toPatientInsightsType or the public map(HIStateCapture). That function calls private map
 * extensions for the session, state, program and mobile parts, and these recurse down to foreign
 * keys, enums and plain fields. Enums are converted by constant name through valueOf, so each Dto
 * enum must declare the same names as its source. Nullable parts stay null, lists are rebuilt
 * element by element in their original order, and no state is shared between calls.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.application.ActiveProgramInfo
import com.galvemex.mobileapps.application.ActiveScenarioContext
import com.galvemex.mobileapps.application.Automat
import com.galvemex.mobileapps.application.AutomatType
import com.galvemex.mobileapps.application.BatteryStateOfCharge
import com.galvemex.mobileapps.application.ClassifierClass
import com.galvemex.mobileapps.application.ClassifierClassToProgramTypeMapping
import com.galvemex.mobileapps.application.ClassifierClassToSituationMapping
import com.galvemex.mobileapps.application.ClassifierProportionState
import com.galvemex.mobileapps.application.DmDeviceDescriptor
import com.galvemex.mobileapps.application.DmDeviceType
import com.galvemex.mobileapps.application.DynamicServiceStateDescriptor
import com.galvemex.mobileapps.application.FittingId
import com.galvemex.mobileapps.application.ForeignKey
import com.galvemex.mobileapps.application.ForeignKeyArray
import com.galvemex.mobileapps.application.GhostProgramInfo
import com.galvemex.mobileapps.application.HISessionInfo
import com.galvemex.mobileapps.application.HIStateCapture
import com.galvemex.mobileapps.application.HIStateInfo
import com.galvemex.mobileapps.application.HdScenarioContext
import com.galvemex.mobileapps.application.HdSituation
import com.galvemex.mobileapps.application.HdSituationCluster
import com.galvemex.mobileapps.application.MediaSenseOsType
import com.galvemex.mobileapps.application.MobileSessionInfo
import com.galvemex.mobileapps.application.PercentArray
import com.galvemex.mobileapps.application.ProductInfo
import com.galvemex.mobileapps.application.ProgramInstanceKey
import com.galvemex.mobileapps.application.ProgramType
import com.galvemex.mobileapps.application.RogerType
import com.galvemex.mobileapps.application.ToggleSequence
import com.galvemex.mobileapps.application.Validity
import com.galvemex.mobileapps.application.VolumeObject
import com.galvemex.mobileapps.patientinsights.ActiveProgramInfoDto
import com.galvemex.mobileapps.patientinsights.ActiveScenarioContextDto
import com.galvemex.mobileapps.patientinsights.AutomatDto
import com.galvemex.mobileapps.patientinsights.AutomatTypeDto
import com.galvemex.mobileapps.patientinsights.BatteryStateOfChargeDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassToProgramTypeMappingDto
import com.galvemex.mobileapps.patientinsights.ClassifierClassToSituationMappingDto
import com.galvemex.mobileapps.patientinsights.ClassifierProportionStateDto
import com.galvemex.mobileapps.patientinsights.DmDeviceDescriptorDto
import com.galvemex.mobileapps.patientinsights.DmDeviceTypeDto
import com.galvemex.mobileapps.patientinsights.DynamicServiceStateDescriptorDto
import com.galvemex.mobileapps.patientinsights.DynamicServiceStateDto
import com.galvemex.mobileapps.patientinsights.FittingIdDto
import com.galvemex.mobileapps.patientinsights.ForeignKeyArrayDto
import com.galvemex.mobileapps.patientinsights.ForeignKeyDto
import com.galvemex.mobileapps.patientinsights.GhostProgramInfoDto
import com.galvemex.mobileapps.patientinsights.HISessionInfoDto
import com.galvemex.mobileapps.patientinsights.HIStateCaptureDto
import com.galvemex.mobileapps.patientinsights.HIStateInfoDto
import com.galvemex.mobileapps.patientinsights.HdScenarioContextDto
import com.galvemex.mobileapps.patientinsights.HdSituationClusterDto
import com.galvemex.mobileapps.patientinsights.HdSituationDto
import com.galvemex.mobileapps.patientinsights.MediaSenseOsTypeDto
import com.galvemex.mobileapps.patientinsights.MobileSessionInfoDto
import com.galvemex.mobileapps.patientinsights.PercentArrayDto
import com.galvemex.mobileapps.patientinsights.PercentDto
import com.galvemex.mobileapps.patientinsights.ProductInfoDto
import com.galvemex.mobileapps.patientinsights.ProgramInstanceKeyDto
import com.galvemex.mobileapps.patientinsights.ProgramTypeDto
import com.galvemex.mobileapps.patientinsights.RogerTypeDto
import com.galvemex.mobileapps.patientinsights.ToggleSequenceDto
import com.galvemex.mobileapps.patientinsights.ValidityDto
import com.galvemex.mobileapps.patientinsights.VolumeObjectDto

/**
 * Null-safe entry point: a null capture yields null, and any other capture is handed to
 * map(HIStateCapture).
 */
fun HIStateCapture?.toPatientInsightsType(): HIStateCaptureDto? {
    return this?.let { map(it) }
}

/**
 * Maps the five nested parts through their own extensions and passes acclimatization hours, input
 * gain offset scaling, mic attenuation, volume step and equalizer steps through unchanged.
 * Arguments are positional, so their order must follow the Dto constructor's parameter order.
 */
fun map(hiStateCapture: HIStateCapture): HIStateCaptureDto {
    return HIStateCaptureDto(hiStateCapture.hiSessionInfo.map(), hiStateCapture.hiStateInfo.map(),
        hiStateCapture.activeProgramInfo.map(), hiStateCapture.ghostProgramInfo.map(),
        hiStateCapture.mobileSessionInfo.map(), hiStateCapture.automaticAcclimatizationHours,
        hiStateCapture.inputGainOffsetScaling, hiStateCapture.isMicAttenuated, hiStateCapture.volumeStep,
        hiStateCapture.equalizerSteps)
}

/**
 * The classifier states, scenario context and toggle sequence are required. The A2DP, DM30 and DM
 * tables go through nullable helpers, so a missing table stays null. btClassicDeviceTable is
 * dereferenced directly and mapped inline. ambientBalance and batteryStateOfCharge use safe calls,
 * so an absent value becomes null.
 */
private fun HIStateInfo.map(): HIStateInfoDto {
    return HIStateInfoDto(activeScenarioContext.map(), conversationalClassifierAverageProportionState.map(),
        conversationalClassifierRemappedAverageProportionState.map(), dynamicToggleSequence.map(),
        a2dpServiceStateTable.mapDynamicServiceState() as ArrayList<DynamicServiceStateDescriptorDto>?,
        btClassicDeviceTable.map { ValidityDto.valueOf(it.name) } as ArrayList<ValidityDto>,
        dm30DeviceTable.mapValidity() as ArrayList<ValidityDto>?,
        dm30ServiceStateTable.mapDynamicServiceState() as ArrayList<DynamicServiceStateDescriptorDto>?,
        dmDeviceTable.mapDeviceDescriptor() as ArrayList<DmDeviceDescriptorDto>?,
        dmServiceStateTable.mapDynamicServiceState() as ArrayList<DynamicServiceStateDescriptorDto>?,
        ambientBalance?.map(), batteryStateOfCharge?.map())
}

/**
 * A null table gives null and an empty table gives an empty list. Each descriptor keeps its
 * scenario context key, converted by ForeignKey.map, and its service state converted by constant
 * name.
 */
private fun ArrayList<DynamicServiceStateDescriptor>?.mapDynamicServiceState(): List<DynamicServiceStateDescriptorDto>? {
    return this?.map {
        DynamicServiceStateDescriptorDto(
            it.scenarioContextForeignKey.map(),
            DynamicServiceStateDto.valueOf(it.serviceState.name)
        )
    }
}

/**
 * Follows the same null and empty rules as the service state helper. valueOf throws
 * IllegalArgumentException if ValidityDto lacks a constant named like the source value.
 */
private fun ArrayList<Validity>?.mapValidity(): List<ValidityDto>? {
    return this?.map { ValidityDto.valueOf(it.name) }
}

/**
 * The device type goes through the public nullable overload, so a descriptor without a type yields
 * a Dto whose type is null. networkId is passed through, and validity is converted by name.
 */
private fun ArrayList<DmDeviceDescriptor>?.mapDeviceDescriptor(): List<DmDeviceDescriptorDto>? {
    return this?.map {
        DmDeviceDescriptorDto(
            map(it.deviceType),
            it.networkId,
            ValidityDto.valueOf(it.validity.name)
        )
    }
}

/**
 * Public overload: a null device type maps to null, and any other type maps to the DmDeviceTypeDto
 * constant of the same name.
 */
fun map(deviceType: DmDeviceType?): DmDeviceTypeDto? {
    return deviceType?.let { DmDeviceTypeDto.valueOf(it.name) }
}

/**
 * Each session table becomes a list of the same length and order, with every element mapped on its
 * own. The fitting id, static toggle sequence, ghost mapping and product info are single objects
 * mapped directly.
 */
private fun HISessionInfo.map(): HISessionInfoDto {
    return HISessionInfoDto(
        fittingId.map(), hdScenarioContextTable.map { it.map() } as ArrayList<HdScenarioContextDto>,
        hdSituationClusterTable.map { it.map() } as ArrayList<HdSituationClusterDto>,
        hdSituationTable.map { it.map() } as ArrayList<HdSituationDto>,
        programInstanceKeyTable.map { it.map() } as ArrayList<ProgramInstanceKeyDto>, staticToggleSeqeunce.map(),
        automatTable.map { it.map() } as ArrayList<AutomatDto>,
        automatClassToSituationMapping.map { it.map() } as ArrayList<ClassifierClassToSituationMappingDto>,
        ghostAutomatClassToProgramTypeMapping.map(), productInfo.map()
    )
}

/**
 * The media OS type and roger type are read from instanceKey, not from the program info itself.
 * They are converted through the public nullable overloads, so a null stays null. isAutomat is
 * passed through unchanged.
 */
private fun ActiveProgramInfo.map(): ActiveProgramInfoDto {
    return ActiveProgramInfoDto(
        instanceKey.map(), isAutomat, map(instanceKey.mediaSenseOsType),
        map(instanceKey.rogerType), dynamicToggleSequence.map { it.map() } as ArrayList<ProgramInstanceKeyDto>
    )
}

/**
 * A null OS type yields null; otherwise the constant is looked up by name.
 */
fun map(mediaSenseOsType: MediaSenseOsType?): MediaSenseOsTypeDto? {
    return mediaSenseOsType?.let {
        MediaSenseOsTypeDto.valueOf(it.name)
    }
}

/**
 * A null roger type yields null; otherwise the constant is looked up by name.
 */
fun map(rogerType: RogerType?): RogerTypeDto? {
    return rogerType?.let {
        RogerTypeDto.valueOf(it.name)
    }
}

/**
 * Wraps only the converted scenario context key.
 */
private fun ActiveScenarioContext.map(): ActiveScenarioContextDto {
    return ActiveScenarioContextDto(scenarioContextForeignKey.map())
}

/**
 * Combines the automat type, converted by name, with its converted scenario key.
 */
private fun Automat.map(): AutomatDto {
    return AutomatDto(automatType.map(), scenarioForeignKey.map())
}

private fun AutomatType.map(): AutomatTypeDto {
    return AutomatTypeDto.valueOf(name)
}

private fun ClassifierClass.map(): ClassifierClassDto {
    return ClassifierClassDto.valueOf(name)
}

/**
 * The classes are converted one by one by name, while programTypes is handed over as it is rather
 * than passed through ProgramType.map.
 */
private fun ClassifierClassToProgramTypeMapping.map(): ClassifierClassToProgramTypeMappingDto {
    return ClassifierClassToProgramTypeMappingDto(classes.map { it.map() } as ArrayList<ClassifierClassDto>, programTypes)
}

/**
 * situationForeignKeys is handed over without conversion, unlike single ForeignKey fields, which
 * become ForeignKeyDto.
 */
private fun ClassifierClassToSituationMapping.map(): ClassifierClassToSituationMappingDto {
    return ClassifierClassToSituationMappingDto(
        classes.map { it.map() } as ArrayList<ClassifierClassDto>,
        situationForeignKeys
    )
}

/**
 * The class list and the percent array are converted separately, and the list keeps its element
 * order.
 */
private fun ClassifierProportionState.map(): ClassifierProportionStateDto {
    return ClassifierProportionStateDto(classes.map { it.map() } as ArrayList<ClassifierClassDto>, percentArray.map())
}

/**
 * Only modificationDate is carried into the Dto.
 */
private fun FittingId.map(): FittingIdDto {
    return FittingIdDto(modificationDate)
}

private fun ForeignKey.map(): ForeignKeyDto {
    return ForeignKeyDto(key)
}

/**
 * The keys are handed over as a whole rather than converted element by element.
 */
private fun ForeignKeyArray.map(): ForeignKeyArrayDto {
    return ForeignKeyArrayDto(keys)
}

/**
 * Only programType is carried, without enum conversion.
 */
private fun GhostProgramInfo.map(): GhostProgramInfoDto {
    return GhostProgramInfoDto(programType)
}

private fun HdScenarioContext.map(): HdScenarioContextDto {
    return HdScenarioContextDto(scenarioForeignKey.map())
}

private fun HdSituation.map(): HdSituationDto {
    return HdSituationDto(situationClusterForeignKey.map())
}

private fun HdSituationCluster.map(): HdSituationClusterDto {
    return HdSituationClusterDto(scenarioForeignKey.map())
}

/**
 * The static toggle sequence becomes a list of program instance key Dtos in the same order.
 */
private fun MobileSessionInfo.map(): MobileSessionInfoDto {
    return MobileSessionInfoDto(staticToggleSequence.map { it.map() } as ArrayList<ProgramInstanceKeyDto>)
}

private fun PercentArray.map(): PercentArrayDto {
    return PercentArrayDto(values)
}

/**
 * programType is converted by name, and instanceNumber is passed through.
 */
private fun ProgramInstanceKey.map(): ProgramInstanceKeyDto {
    return ProgramInstanceKeyDto(programType.map(), instanceNumber)
}

private fun ProgramType.map(): ProgramTypeDto {
    return ProgramTypeDto.valueOf(name)
}

/**
 * The scenario context keys are converted as one object by their own map extension.
 */
private fun ToggleSequence.map(): ToggleSequenceDto {
    return ToggleSequenceDto(scenarioContextForeignKeys.map())
}

/**
 * A null volume object yields null; otherwise only currentStep is kept.
 */
private fun VolumeObject?.map(): VolumeObjectDto? {
    return this?.let { VolumeObjectDto(it.currentStep) }
}

/**
 * The level's raw value is wrapped in a PercentDto, and a null state yields null.
 */
private fun BatteryStateOfCharge?.map(): BatteryStateOfChargeDto? {
    return this?.let { BatteryStateOfChargeDto(PercentDto(it.bsocLevel.value)) }
}

/**
 * hiType and isRechargeable are passed through unchanged.
 */
private fun ProductInfo.map(): ProductInfoDto {
    return ProductInfoDto(hiType, isRechargeable)
}
