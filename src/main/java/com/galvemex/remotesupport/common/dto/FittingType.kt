package com.galvemex.remotesupport.common.dto

/** Who fitted a scanned device */
enum class FittingType { UNKNOWN, DEFAULT, CUSTOMER, LOCKED }
