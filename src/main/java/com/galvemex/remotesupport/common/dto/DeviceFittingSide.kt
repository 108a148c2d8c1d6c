package com.galvemex.remotesupport.common.dto

/** Ear a paired device is fitted to */
enum class DeviceFittingSide { LEFT, RIGHT }
