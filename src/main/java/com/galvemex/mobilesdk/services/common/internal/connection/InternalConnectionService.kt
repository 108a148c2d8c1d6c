/*
 * The connection to a set of paired devices that a device service (health, asynchronous remote
 * support) works over: start connects, stop releases, deviceStates tells which devices are there.
 */
package com.galvemex.mobilesdk.services.common.internal.connection

import com.galvemex.mobilesdk.services.common.DeviceService

interface InternalConnectionService : DeviceService
