/*
 * One entry of the session's situation cluster table, holding its scenario's foreign key.
 */
package com.galvemex.mobileapps.patientinsights

data class HdSituationClusterDto(val scenarioForeignKey: ForeignKeyDto)
