/*
 * Holds the one SharedStorage of the app, set by the host once its DataStore exists; null until
 * then, and the program name repositories then keep names in memory only.
 */
package com.galvemex.logandevicesupport.utilities.sharedStorage

object SharedStorageProvider {
    @Volatile
    var sharedStorage: SharedStorage? = null
}
