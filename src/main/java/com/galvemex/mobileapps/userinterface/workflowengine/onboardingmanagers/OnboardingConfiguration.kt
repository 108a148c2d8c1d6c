/*
 * How the current onboarding run goes: with paired hearing devices (pairing and the device
 * dependent steps) or without them (demo mode).
 */
package com.galvemex.mobileapps.userinterface.workflowengine.onboardingmanagers

enum class OnboardingConfiguration {
    WITH_PAIRED_DEVICES,
    WITHOUT_PAIRED_DEVICES,
}
