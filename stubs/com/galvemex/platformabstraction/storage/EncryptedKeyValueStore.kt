/*
 * Stand-in for the platform-abstraction SDK library (not available here): the SDK's encrypted
 * key-value store, which the app's dependency container hands out.
 */
package com.galvemex.platformabstraction.storage

class EncryptedKeyValueStore
