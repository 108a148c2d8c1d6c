package com.galvemex.mobilecore

/**
 * What a client asks of a connection. The connection manager keeps one combined instance per
 * device: includes tells whether it already serves a request, union widens it to serve both.
 */
data class OpenOptions(
    var connectionMode: ConnectionMode?,
    val totalTimeout: Int,
    val perConnectTimeout: Int,
    val forceEncryption: Boolean,
    val connectionObject: ConnectionObject?,
    val exclusiveConnection: Boolean,
    var exclusiveClient: Boolean,
    var autoReconnect: Boolean
) {
    enum class ConnectionMode { Standard, HighThroughput, Background }

    enum class ConfidentialityLevel {
        NotConfidential, DeviceIdentifiableInformation, PersonallyIdentifiableInformation, HealthData, CryptoSecretOrIp
    }

    enum class IntegrityLevel {
        NothingCritical, NonPersistentDenialOfService, PersistentDenialOfService, BreachOfMedicalSafety, SubversionOfSecurityMechanisms
    }

    data class ConnectionObject(
        val clientId: Int,
        val serverLockTimeOut: Int,
        val atomicAccessTimeOut: Int,
        val confidentialityLevel: ConfidentialityLevel,
        val integrityLevel: IntegrityLevel
    )

    /** True when a link opened with these options also serves other's link requirements */
    fun includes(other: OpenOptions): Boolean =
        (forceEncryption || !other.forceEncryption) &&
            (exclusiveConnection || !other.exclusiveConnection) &&
            (other.connectionObject == null || other.connectionObject == connectionObject)

    /** Options that serve both; a HighThroughput request raises the mode, other's connection object wins */
    fun union(other: OpenOptions): OpenOptions = OpenOptions(
        if (other.connectionMode == ConnectionMode.HighThroughput) other.connectionMode else connectionMode,
        maxOf(totalTimeout, other.totalTimeout),
        maxOf(perConnectTimeout, other.perConnectTimeout),
        forceEncryption || other.forceEncryption,
        other.connectionObject ?: connectionObject,
        exclusiveConnection || other.exclusiveConnection,
        exclusiveClient || other.exclusiveClient,
        autoReconnect || other.autoReconnect
    )
}
