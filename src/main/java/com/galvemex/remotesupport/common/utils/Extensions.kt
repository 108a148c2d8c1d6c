package com.galvemex.remotesupport.common.utils

import com.galvemex.remotesupport.common.logging.LogText

/** Text that may be logged as it is */
fun toPublic(text: String) = LogText(text, isPrivate = false)

/** A device's serial number, which identifies a person's device: masked in the log */
fun toSerialNumber(serialNumber: String) = LogText(serialNumber, isPrivate = true)
