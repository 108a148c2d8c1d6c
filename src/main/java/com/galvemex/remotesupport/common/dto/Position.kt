package com.galvemex.remotesupport.common.dto

/** Ear a scanned device is worn on */
enum class Position { LEFT, RIGHT }
