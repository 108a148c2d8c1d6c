/*
 * Whether a workflow screen is reached by going on or by going back (the transition runs that way).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.screencontrol

enum class NavigationDirection {
    FORWARD,
    BACKWARDS,
}
