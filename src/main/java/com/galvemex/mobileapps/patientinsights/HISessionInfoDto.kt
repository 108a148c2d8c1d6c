package com.galvemex.mobileapps.patientinsights

/** What stays fixed during a fitting session: the fitting, its scenario tables and the product. */
data class HISessionInfoDto(
    val fittingId: FittingIdDto,
    val hdScenarioContextTable: ArrayList<HdScenarioContextDto>,
    val hdSituationClusterTable: ArrayList<HdSituationClusterDto>,
    val hdSituationTable: ArrayList<HdSituationDto>,
    val programInstanceKeyTable: ArrayList<ProgramInstanceKeyDto>,
    val staticToggleSequence: ToggleSequenceDto,
    val automatTable: ArrayList<AutomatDto>,
    val automatClassToSituationMapping: ArrayList<ClassifierClassToSituationMappingDto>,
    val ghostAutomatClassToProgramTypeMapping: ClassifierClassToProgramTypeMappingDto,
    val productInfo: ProductInfoDto
)
