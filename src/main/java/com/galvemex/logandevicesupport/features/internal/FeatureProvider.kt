/*
 * What the features and services share: the one dispatch queue all device operations run on.
 */
package com.galvemex.logandevicesupport.features.internal

import com.galvemex.logandevicesupport.utilities.threading.DispatchQueue

object FeatureProvider {
    val dispatchQueue = DispatchQueue("LDSDispatchQueue")
}
