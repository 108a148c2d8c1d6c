/*
 * What the host app tells the SDK about its connections for the connection analytics: whether it
 * keeps the devices connected while the app is inactive (null: not said).
 */
package com.galvemex.mobilesdk.requiredinterface

data class ConnectionAnalyticsSettings(val keepConnectionForInactiveApp: Boolean?)
