package com.galvemex.health.component.service

/**
 * Keeps, per device and analytics schema, the sequence number of the last row already logged.
 */
interface SchemaConsentService {
    /** Null when no row of the schema has been logged for the device yet. */
    suspend fun getSequenceNumberForSchema(serialNumber: String, schemaId: String): Int?
}
