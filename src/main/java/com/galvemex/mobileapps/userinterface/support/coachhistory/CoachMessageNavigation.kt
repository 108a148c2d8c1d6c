/*
 * The action values of navigation prompts that only select a tab of the home screen ("Support",
 * "Devices"); a coach notification carrying one of them opens that tab directly instead of the
 * message in the coach history.
 */
package com.galvemex.mobileapps.userinterface.support.coachhistory

val directNavigationActionValues: Set<String?> = setOf("Support", "Devices")
