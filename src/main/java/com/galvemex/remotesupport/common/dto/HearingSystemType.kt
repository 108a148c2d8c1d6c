package com.galvemex.remotesupport.common.dto

/** Hearing system a scanned device belongs to */
enum class HearingSystemType { UNKNOWN, BIMODAL }
