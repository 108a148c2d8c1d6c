/*
 * State of a demo service built from the demo data set in use; the factory builds a holder for
 * each kind of state, and demo mode names the data set.
 */
package com.galvemex.mobileapps.application.demo

interface DemoModeStateHolder<T> {
    /** The state for the current data set, created on first use */
    suspend fun getCurrentState(): T

    interface Factory {
        fun <T> build(createState: (demoModeInfo: DemoModeInfo) -> T): DemoModeStateHolder<T>
    }
}

/** Names the demo data set in use */
interface DemoModeNameProvider {
    val demoModeName: String
}

/** Gives the demo data set of a name */
interface DemoModeInfoProvider {
    fun getDemoModeInfo(name: String): DemoModeInfo
}
