/*
 * One entry of the session's situation table, holding its situation cluster's foreign key.
 */
package com.galvemex.mobileapps.patientinsights

data class HdSituationDto(val situationClusterForeignKey: ForeignKeyDto)
