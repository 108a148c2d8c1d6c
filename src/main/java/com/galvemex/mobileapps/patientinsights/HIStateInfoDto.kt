package com.galvemex.mobileapps.patientinsights

/** The device's changing state; a null table means the device does not report it. */
data class HIStateInfoDto(
    val activeScenarioContext: ActiveScenarioContextDto,
    val conversationalClassifierAverageProportionState: ClassifierProportionStateDto,
    val conversationalClassifierRemappedAverageProportionState: ClassifierProportionStateDto,
    val dynamicToggleSequence: ToggleSequenceDto,
    val a2dpServiceStateTable: List<DynamicServiceStateDescriptorDto>?,
    val btClassicDeviceTable: List<ValidityDto>,
    val dm30DeviceTable: List<ValidityDto>?,
    val dm30ServiceStateTable: List<DynamicServiceStateDescriptorDto>?,
    val dmDeviceTable: List<DmDeviceDescriptorDto>?,
    val dmServiceStateTable: List<DynamicServiceStateDescriptorDto>?,
    val ambientBalance: VolumeObjectDto?,
    val batteryStateOfCharge: BatteryStateOfChargeDto?
)
