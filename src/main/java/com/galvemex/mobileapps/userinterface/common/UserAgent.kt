/*
 * Formats the fields as product/version (build) (comment), for example App/1.2 (345) (Android).
 */
package com.galvemex.mobileapps.userinterface.common

data class UserAgent(val product: String, val productVersion: String, val build: String, val comment: String) {    
    override fun toString(): String {
        return "$product/$productVersion ($build) ($comment)"
    }
}
