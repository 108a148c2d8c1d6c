/*
 * The record schemas that the diagnostics batch and scenario models list under each versioned key.
 * Their fields are defined by the data lake's schema registry, not by this app, so each record is
 * kept as the JSON object it is: decoding and encoding a batch carries every record field through
 * unchanged, whatever the schema version holds.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.json.JsonObject

typealias SchemasApogeeBatteryId010 = JsonObject
typealias SchemasApogeeBatteryStateOfCharge010 = JsonObject
typealias SchemasApogeeBatteryStateOfHealth010 = JsonObject
typealias SchemasApogeeBatteryStateOfHealthV2010 = JsonObject
typealias SchemasApogeeHearingDeviceDiagnostics010 = JsonObject
typealias SchemasApogeeLiveAmbientClassification010 = JsonObject
typealias SchemasApogeePairingSessionEnd010 = JsonObject
typealias SchemasApogeePairingSessionStart010 = JsonObject
typealias SchemasApogeeReceiverActiveVent010 = JsonObject
typealias SchemasApogeeReceiverIdData010 = JsonObject
typealias SchemasApogeeSelfTestInfo010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint1010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementAutoCorrelationMeasurementPoint2010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementAutoCorrelationReferencePoint1010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementCrossCorrelation1010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementCrossCorrelation2010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementInformation010 = JsonObject
typealias SchemasApogeeTransferFunctionMeasurementStatus010 = JsonObject
typealias SchemasApogeeUserInfo020 = JsonObject
typealias SchemasMobileSdkHearingDeviceContext011 = JsonObject
