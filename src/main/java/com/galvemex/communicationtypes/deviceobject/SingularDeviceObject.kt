/*
 * A device object that holds one structure, as opposed to a table object that holds an array of
 * rows selected by an ElementSelector. Only singular objects can be cached as a whole.
 */
package com.galvemex.communicationtypes.deviceobject

abstract class SingularDeviceObject : DeviceObject()
