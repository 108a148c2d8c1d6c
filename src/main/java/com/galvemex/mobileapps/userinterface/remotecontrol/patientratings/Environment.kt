/*
 * Pairs a listening situation with the image resource shown for it and a pressed flag that starts
 * false.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import com.galvemex.mobileapps.patientinsights.Situation
import java.io.Serializable

data class Environment(var hiEvaluationFeedbackSituation : Situation,
                       var imageResourceId: Int,
                       var isPressed : Boolean = false) : Serializable
