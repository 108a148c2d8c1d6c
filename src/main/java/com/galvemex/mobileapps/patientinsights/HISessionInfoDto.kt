package com.galvemex.mobileapps.patientinsights

/** What stays fixed during a fitting session: the fitting, its scenario tables and the product. */
data class HISessionInfoDto(
    val fittingId: FittingIdDto,
    val hdScenarioContextTable: List<HdScenarioContextDto>,
    val hdSituationClusterTable: List<HdSituationClusterDto>,
    val hdSituationTable: List<HdSituationDto>,
    val programInstanceKeyTable: List<ProgramInstanceKeyDto>,
    val staticToggleSequence: ToggleSequenceDto,
    val automatTable: List<AutomatDto>,
    val automatClassToSituationMapping: List<ClassifierClassToSituationMappingDto>,
    val ghostAutomatClassToProgramTypeMapping: ClassifierClassToProgramTypeMappingDto,
    val productInfo: ProductInfoDto
)
