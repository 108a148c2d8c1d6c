package com.galvemex.mobileapps.patientinsights

/** The device's changing state; a null table means the device does not report it. */
data class HIStateInfoDto(
    val activeScenarioContext: ActiveScenarioContextDto,
    val conversationalClassifierAverageProportionState: ClassifierProportionStateDto,
    val conversationalClassifierRemappedAverageProportionState: ClassifierProportionStateDto,
    val dynamicToggleSequence: ToggleSequenceDto,
    val a2dpServiceStateTable: ArrayList<DynamicServiceStateDescriptorDto>?,
    val btClassicDeviceTable: ArrayList<ValidityDto>,
    val dm30DeviceTable: ArrayList<ValidityDto>?,
    val dm30ServiceStateTable: ArrayList<DynamicServiceStateDescriptorDto>?,
    val dmDeviceTable: ArrayList<DmDeviceDescriptorDto>?,
    val dmServiceStateTable: ArrayList<DynamicServiceStateDescriptorDto>?,
    val ambientBalance: VolumeObjectDto?,
    val batteryStateOfCharge: BatteryStateOfChargeDto?
)
