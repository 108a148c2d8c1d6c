package com.galvemex.remotesupport.common.dto

/** Run state shared by the remote support managers and models */
class GeneralStatus {
    enum class GeneralState { STOPPED, STARTING, STARTED, STOPPING }
}
