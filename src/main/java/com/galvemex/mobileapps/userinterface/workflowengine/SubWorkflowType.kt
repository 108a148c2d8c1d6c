/*
 * The sub-workflows that a running sub-workflow may ask the onboarding manager to run first.
 */
package com.galvemex.mobileapps.userinterface.workflowengine

enum class SubWorkflowType {
    ENABLE_BLUETOOTH_WORKFLOW,
}
