/*
 * Preview annotation of the rating screens' composables: renders them on a Nexus 5 sized device.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(device = Devices.NEXUS_5, showBackground = true)
annotation class PreviewNexus5
