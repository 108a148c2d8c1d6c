/*
 * Wraps the deactivation status alone; unlike the activation result, it carries no message.
 */
package com.galvemex.mobileapps.patientinsights

data class PatientRatingDeactivationResult(val status: PatientRatingDeactivationStatus)
