/*
 * Tracks how many callers hold each of five ApiAccess kinds, and refuses to start one whose
 * compatible set excludes an API already in use. Callers either pair increaseUses with
 * decreaseUses through a handle, or wrap their work in useApi. Counters change only while
 * accessMutex is held. Each change republishes the inUse flow, apisInUse and every availability
 * flow, then logs the in-use set.
 */
package com.galvemex.mobilecore.device

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.reflect.KClass

/**
 * Mutex-guarded API-access usage tracker.
 */
class ApiAccessManager @AssistedInject constructor(
    @Assisted private val logger: ApiAccessManagerLogger,
) {

    /**
     * uses is the live count; the two flows mirror it for observers.
     */
    data class ApiAccessUsage(
        var uses: Int = 0,
        val inUse: MutableStateFlow<Boolean> = MutableStateFlow(false),
        val isApiAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true),
    )

    /**
     * A subtype of one of these classes maps to the first listed class it is assignable to.
     */
    private val apisWithUse = setOf<KClass<out ApiAccess>>(
        ApiAccess.File::class,
        ApiAccess.Memory::class,
        ApiAccess.Hp::class,
        ApiAccess.Sam::class,
        ApiAccess.Fragmentation::class,
    ).associateWith { ApiAccessUsage() }

    /** Lock for external operations */
    @JvmField
    val accessMutex = Mutex()

    /**
     * Handles are removed by identity, so decreasing twice with the same handle fails the second
     * time instead of lowering the count again.
     */
    private val usesHandles = mutableListOf<IncreaseHandle>()

    private val _apisInUse = MutableStateFlow(setOf<KClass<out ApiAccess>>())
    val apisInUse: StateFlow<Set<KClass<out ApiAccess>>> = _apisInUse
    fun isApiInUse(kClass: KClass<out ApiAccess>): Boolean = apisInUse.value.contains(kClass)

    fun getAccessInUseFlow(apiAccess: ApiAccess): StateFlow<Boolean> = getApiAccessUsage(apiAccess).inUse
    fun getIsApiAvailableFlow(apiAccess: ApiAccess): StateFlow<Boolean> = getApiAccessUsage(apiAccess).isApiAvailable

    /**
     * Runs outside work under the same lock that guards the counters.
     */
    suspend inline fun <T> lockInConnection(work: suspend () -> T): T = accessMutex.withLock { work() }

    class IncreaseHandle

    /**
     * The check and the increment happen under one lock hold, so no incompatible API can start
     * between them.
     */
    suspend fun increaseUses(api: ApiAccess): Result<IncreaseHandle> = accessMutex.withLock {
        apiAccessSanityCheck(api).onFailure { return Result.failure(it) }
        updateUses(api, 1)
        val handle = IncreaseHandle().also(usesHandles::add)
        Result.success(handle)
    }

    suspend fun decreaseUses(api: ApiAccess, handle: IncreaseHandle): Result<Unit> = accessMutex.withLock {
        if (!usesHandles.remove(handle)) return Result.failure(IllegalStateException("Handle already removed"))
        updateUses(api, -1)
        Result.success(Unit)
    }

    /**
     * Increments [apiAccess]' usage, runs [action], decrements. The mutex is held only around
     * the usage-counter updates, not across [action].
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    suspend inline fun <T> useApi(apiAccess: ApiAccess, action: () -> Result<T>): Result<T> {
        accessMutex.withLock {
            apiAccessSanityCheck(apiAccess).onFailure { return Result.failure(it) }
            updateUses(apiAccess, 1)
        }
        // The action runs without the lock, so other callers may change counts meanwhile.
        val result = try {
            action()
        } finally {
            withContext(NonCancellable) {
                accessMutex.withLock {
                    updateUses(apiAccess, -1)
                }
            }
        }
        return result
    }

    /**
     * For example, a File count going from 0 to 1 sets its inUse to true and adds File to
     * apisInUse.
     */
    fun updateUses(apiAccess: ApiAccess, delta: Int) {
        sanityMutexCheck()
        val usage = getApiAccessUsage(apiAccess)
        usage.uses += delta
        usage.inUse.value = usage.uses > 0
        if (usage.uses > 0) {
            _apisInUse.value = _apisInUse.value + apisWithUse.keys.first { it.java.isAssignableFrom(apiAccess.javaClass) }
        } else {
            // At zero, this drops every class that this instance's class is assignable to.
            _apisInUse.value = _apisInUse.value.filter { !it.java.isAssignableFrom(apiAccess.javaClass) }.toSet()
        }
        // One change can make other APIs incompatible, so availability is recomputed for all of
        // them.
        apisWithUse.forEach { (kClass, usageEntry) ->
            usageEntry.isApiAvailable.value = apiAccessSanityCheck(kClass).isSuccess
        }
        logger.logApisInUse(apisInUse)
    }

    private fun getApiAccessUsage(apiAccess: ApiAccess) =
        apisWithUse.entries.firstOrNull { it.key.java.isAssignableFrom(apiAccess.javaClass) }!!.value

    @PublishedApi
    internal fun apiAccessSanityCheck(apiAccess: ApiAccess): Result<Unit> = apiAccessSanityCheck(apiAccess::class)

    private fun apiAccessSanityCheck(kClass: KClass<out ApiAccess>): Result<Unit> {
        sanityMutexCheck()
        val apisUsed = apisWithUse.filter { it.value.uses > 0 }.keys
        // For example, with File in use, a request whose compatible set lacks File fails and names
        // File.
        val apisIncompatible = apisUsed.filterNot { apiClass -> getCompatibleApis(kClass).contains(apiClass) }
        if (apisIncompatible.isNotEmpty()) {
            return Result.failure(ApiNotAvailableForUseError(apisIncompatible.map { it.getName() }))
        }
        return Result.success(Unit)
    }

    private fun sanityMutexCheck() {
        // Throws IllegalStateException when the lock is not held.
        check(accessMutex.isLocked) { "accessMutex should be locked when calling this function" }
    }
}
