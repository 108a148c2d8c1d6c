package com.galvemex.mobilecore.device.infodb.parsers

/** The authorization level a product requires of the app */
@JvmInline
value class AuthorizationLevel(val level: Int) {
    companion object {
        /** Throws for text that is no number */
        fun from(text: String) = AuthorizationLevel(text.trim().toInt())
    }
}

/** The largest HP PDU for one command and for a multi-command request */
data class HpMaxPdus(val hpMaxPdu: Int, val hpMultiCommandMaxPdu: Int)

object FileSystemInfoParser {
    /** The constraints of a FileConstraints attribute, separated by ',', ';' or spaces; none when absent */
    fun toFileConstraints(value: String?): Set<String> =
        value?.split(',', ';', ' ')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()
}
