package com.galvemex.health.utils

// Ids of the analytics schemas, one per device table. A data set's consents and the consent
// service's sequence numbers are kept under these ids, and every payload names its schema by one.

const val healthProfileSchemaId = "HealthProfile"
const val chargingPeriodTimeTableSchemaId = "ChargingPeriodTimeTable"
const val usagePeriodTimeTableSchemaId = "UsagePeriodTimeTable"
const val usagePeriodUnixTimeOfBootTableSchemaId = "UsagePeriodUnixTimeOfBootTable"
const val usagePeriodDoubleTapTableSchemaId = "UsagePeriodDoubleTapTable"
const val usagePeriodExerciseMinutesTableSchemaId = "UsagePeriodExerciseMinutesTable"
const val intervalLoggingTimeTableSchemaId = "IntervalLoggingTimeTable"
const val intervalLoggingStepCountTableSchemaId = "IntervalLoggingStepCountTable"
const val intervalLoggingWalkingDistanceTableSchemaId = "IntervalLoggingWalkingDistanceTable"
const val intervalLoggingRunningDistanceTableSchemaId = "IntervalLoggingRunningDistanceTable"
const val intervalLoggingStreamingTimeTableSchemaId = "IntervalLoggingStreamingTimeTable"
const val intervalLoggingActivityTimeTableSchemaId = "IntervalLoggingActivityTimeTable"
const val intervalLoggingAmbientClassificationTableSchemaId = "IntervalLoggingAmbientClassificationTable"
const val intervalLoggingEnergyExpenditureTableSchemaId = "IntervalLoggingEnergyExpenditureTable"
const val heartRateMeasurementsTableSchemaId = "HeartRateMeasurementsTable"
const val heartRateMeasurementsTemperatureTableSchemaId = "HeartRateMeasurementsTemperatureTable"
