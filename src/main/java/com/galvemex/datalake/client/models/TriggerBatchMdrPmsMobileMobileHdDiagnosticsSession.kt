/*
 * Holds one batch of diagnostics-session records for JSON encoding and decoding with
 * kotlinx.serialization, grouped into a list per record schema. Each property is bound to a
 * path-like key that ends in a version, such as "Apogee/BatteryId/0.1.0", so the key, and not the
 * property name, is what must match the wire format. The class has no methods or shared state, and
 * fields can be set in any order.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every list is nullable with a null default, so a decoded payload may omit any key and still
 * build, and a caller can fill in only the schemas it has. Null and an empty list differ: under a
 * default Json instance, a null field equal to its default is left out when encoding, while an
 * empty list is written as []. Because the version is part of each key, a payload that uses
 * "0.1.1" where "0.1.0" is declared will not fill the declared field.
 */
@Serializable
data class TriggerBatchMdrPmsMobileMobileHdDiagnosticsSession(
    @SerialName("Apogee/UserInfo/0.2.0") val apogeeUserInfo020: List<SchemasApogeeUserInfo020>? = null,
    @SerialName("Apogee/ReceiverActiveVent/0.1.0") val apogeeReceiverActiveVent010: List<SchemasApogeeReceiverActiveVent010>? = null,
    @SerialName("Apogee/PairingSessionEnd/0.1.0") val apogeePairingSessionEnd010: List<SchemasApogeePairingSessionEnd010>? = null,
    @SerialName("Apogee/BatteryStateOfHealthV2/0.1.0") val apogeeBatteryStateOfHealthV2010: List<SchemasApogeeBatteryStateOfHealthV2010>? = null,
    @SerialName("Apogee/BatteryStateOfHealth/0.1.0") val apogeeBatteryStateOfHealth010: List<SchemasApogeeBatteryStateOfHealth010>? = null,
    @SerialName("Apogee/ReceiverIdData/0.1.0") val apogeeReceiverIdData010: List<SchemasApogeeReceiverIdData010>? = null,
    @SerialName("Apogee/LiveAmbientClassification/0.1.0") val apogeeLiveAmbientClassification010: List<SchemasApogeeLiveAmbientClassification010>? = null,
    @SerialName("Apogee/HearingDeviceDiagnostics/0.1.0") val apogeeHearingDeviceDiagnostics010: List<SchemasApogeeHearingDeviceDiagnostics010>? = null,
    @SerialName("Apogee/BatteryStateOfCharge/0.1.0") val apogeeBatteryStateOfCharge010: List<SchemasApogeeBatteryStateOfCharge010>? = null,
    @SerialName("Apogee/PairingSessionStart/0.1.0") val apogeePairingSessionStart010: List<SchemasApogeePairingSessionStart010>? = null,
    @SerialName("Apogee/SelfTestInfo/0.1.0") val apogeeSelfTestInfo010: List<SchemasApogeeSelfTestInfo010>? = null,
    @SerialName("Apogee/BatteryId/0.1.0") val apogeeBatteryId010: List<SchemasApogeeBatteryId010>? = null,
    @SerialName("MobileSdk/HearingDeviceContext/0.1.1") val mobileSdkHearingDeviceContext011: List<SchemasMobileSdkHearingDeviceContext011>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/Information/0.1.0") val apogeeTransferFunctionMeasurementInformation010: List<SchemasApogeeTransferFunctionMeasurementInformation010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/AutoCorrelationMeasurementPoint2/0.1.0") val apogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint2010: List<SchemasApogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint2010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/CrossCorrelation2/0.1.0") val apogeeTransferFunctionMeasurementCrossCorrelation2010: List<SchemasApogeeTransferFunctionMeasurementCrossCorrelation2010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/AutoCorrelationMeasurementPoint1/0.1.0") val apogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint1010: List<SchemasApogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint1010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/Status/0.1.0") val apogeeTransferFunctionMeasurementStatus010: List<SchemasApogeeTransferFunctionMeasurementStatus010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/AutoCorrelationReferencePoint1/0.1.0") val apogeeTransferFunctionMeasurementAutoCorrelationReferencePoint1010: List<SchemasApogeeTransferFunctionMeasurementAutoCorrelationReferencePoint1010>? = null,
    @SerialName("Apogee/TransferFunctionMeasurement/CrossCorrelation1/0.1.0") val apogeeTransferFunctionMeasurementCrossCorrelation1010: List<SchemasApogeeTransferFunctionMeasurementCrossCorrelation1010>? = null,
)
