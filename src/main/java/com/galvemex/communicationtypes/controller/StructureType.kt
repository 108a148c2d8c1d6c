/*
 * A structure of a device object: a fixed sequence of fields that serialize to bytes in declaration
 * order. Each generated structure pairs serialize with a companion deserializeFrom that reads the
 * fields back in the same order.
 */
package com.galvemex.communicationtypes.controller

import com.galvemex.communicationtypes.controller.internal.StreamSerializable

interface StructureType : StreamSerializable
