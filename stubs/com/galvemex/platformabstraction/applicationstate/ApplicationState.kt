/*
 * Stand-in for the platform-abstraction SDK library (not available here): the app's lifecycle
 * state as the SDK reports it.
 */
package com.galvemex.platformabstraction.applicationstate

enum class ApplicationState {
    FOREGROUND,
    BACKGROUND,
    INACTIVE
}
