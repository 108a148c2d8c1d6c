package com.galvemex.health.db.transaction

/**
 * Runs a block inside one storage transaction: committed when the block returns, rolled back when
 * it throws.
 */
interface TransactionExecutor {
    suspend fun <T> executeSuspend(block: suspend () -> T): T
}
