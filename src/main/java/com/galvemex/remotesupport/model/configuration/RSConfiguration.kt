package com.galvemex.remotesupport.model.configuration

/** Configuration of remote support; parameters go to the scan manager as they are */
data class RSConfiguration(val parameters: Map<String, String>)
