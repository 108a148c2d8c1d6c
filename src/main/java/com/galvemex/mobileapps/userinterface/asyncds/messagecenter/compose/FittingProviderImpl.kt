/*
 * The fittings of the signed-in hearing system, from the remote fitting service. A sync (only while
 * Insights is activated; otherwise the list is empty) reads the list for the hearing system id and
 * session group id, re-sends the read receipts that could not be sent before and shows those
 * fittings as acknowledged. Marking a fitting as read changes it at once and sends the receipt in
 * the background. Applying a fitting sends each device its data through the asynchronous remote
 * support service; a fitting without data for the devices is an unsupported object, and devices
 * that are not all running give NotAllSidesConnected. The applied fitting then becomes the applied
 * one of the list (the one before it acknowledged) and the service is told.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import android.util.Log
import com.galvemex.mobileapps.application.AsynchronousRemoteSupport.AsynchronousRemoteSupportManager
import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider.ApplyFittingError
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider.ApplyFittingException
import com.galvemex.mobileapps.userinterface.common.patient.GetHearingSystemIdUseCase
import com.galvemex.mobileapps.userinterface.common.patient.GetSessionGroupIdUseCase
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsStatusChecker
import com.galvemex.mobilesdk.common.InvalidArgumentReason
import com.galvemex.mobilesdk.common.SMError
import com.galvemex.mobilesdk.common.SMException
import com.galvemex.mobilesdk.services.asyncremotesupport.FittingInfos
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Singleton, so every injection point shares one scope, one sync mutex and the same flows. This
 * class never cancels the scope, so work launched in it is not tied to any screen.
 */
@Singleton
internal class FittingProviderImpl @Inject constructor(
    private val remoteFittingApi: RemoteFittingApi,
    @ServiceType(type = ServiceTypeValue.Real)
    private val realAsynchronousRemoteSupportManager: AsynchronousRemoteSupportManager,
    private val getHearingSystemIdUseCase: GetHearingSystemIdUseCase,
    private val getSessionGroupIdUseCase: GetSessionGroupIdUseCase,
    idStoreFactory: IdStore.Factory,
    private val insightsStatusChecker: InsightsStatusChecker,
) : FittingProvider {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later syncs and receipts
     * still run. The IO dispatcher suits the remote calls made here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises syncs: a requestSync made while a sync runs waits for it, then runs its own full
     * sync instead of being dropped.
     */
    private val syncMutex = Mutex()

    /** Fittings read here whose receipt has not reached the service yet. */
    private val unsentReadReceipts = idStore(idStoreFactory, READ_RECEIPTS_KEY)

    /**
     * The raw list from the last successful sync. It keeps the per-device data that applyFitting
     * needs and the public Fitting type drops. While insights are off it is emptied, so
     * applyFitting then rejects every id.
     */
    private val remoteFittings = MutableStateFlow<List<RemoteFittingApi.RemoteFitting>>(emptyList())
    /**
     * What the UI sees. publish rebuilds it from remoteFittings, and mark-as-read and apply then
     * edit it in place without a new sync.
     */
    private val mutableFittings = MutableStateFlow<List<FittingProvider.Fitting>>(emptyList())
    /**
     * No replay, so an error emitted while nobody collects is lost. tryEmit never suspends; with 8
     * extra slots it fails only when collectors fall more than 8 errors behind.
     */
    private val mutableSyncErrors = MutableSharedFlow<FittingProvider.SyncError>(extraBufferCapacity = 8)
    private val mutableIsSyncing = MutableStateFlow(false)

    override val fittings: StateFlow<List<FittingProvider.Fitting>> = mutableFittings.asStateFlow()
    override val syncErrors: Flow<FittingProvider.SyncError> = mutableSyncErrors.asSharedFlow()
    override val isSyncing: StateFlow<Boolean> = mutableIsSyncing.asStateFlow()

    /**
     * Fire-and-forget: callers learn the outcome only through isSyncing, syncErrors and fittings.
     */
    override fun requestSync() {
        scope.launch { sync() }
    }

    /**
     * The insights-off branch returns before isSyncing is set, so that case never shows progress.
     * Comparing with != true also treats a null status as off.
     */
    private suspend fun sync() = syncMutex.withLock {
        if (insightsStatusChecker.isInsightsActivated().value != true) {
            remoteFittings.value = emptyList()
            mutableFittings.value = emptyList()
            return@withLock
        }
        mutableIsSyncing.value = true
        try {
            // A missing id is thrown so that the catch below reports it as a sync error, like any
            // failed call.
            val hearingSystemId = getHearingSystemIdUseCase.getHearingSystemId()
                ?: throw IllegalStateException("No hearing system id")
            // Stored receipts are retried before the list is read. Each failure is caught inside
            // sendReadReceipt, so one unsent receipt stops neither this loop nor the sync.
            unsentReadReceipts.getIds().forEach { id -> sendReadReceipt(hearingSystemId, id) }
            val received = remoteFittingApi.getFittings(hearingSystemId, getSessionGroupIdUseCase.getSessionGroupID())
            // Stored before publish so that applyFitting looks up the same fittings the UI lists.
            remoteFittings.value = received
            publish(received)
        } catch (e: Exception) {
            Log.w(TAG, "Remote fittings not synchronized", e)
            mutableSyncErrors.tryEmit(FittingProvider.SyncError())
        } finally {
            mutableIsSyncing.value = false
        }
    }

    /**
     * Example: the service returns A and B, both PENDING, and the store holds {B}. A stays PENDING
     * and B shows ACKNOWLEDGED, so a read whose receipt failed does not show as unread again after
     * a sync.
     */
    private fun publish(received: List<RemoteFittingApi.RemoteFitting>) {
        val unsent = unsentReadReceipts.getIds()
        mutableFittings.value = received.map { remote ->
            val fitting = remote.toFitting()
            if (fitting.state == FittingProvider.FittingState.PENDING && fitting.id in unsent) {
                fitting.copy(state = FittingProvider.FittingState.ACKNOWLEDGED)
            } else {
                fitting
            }
        }
    }

    /**
     * The id is stored before the UI update and the send, so a failed send is retried by the next
     * sync. Only a PENDING fitting changes state; APPLIED and ACKNOWLEDGED ones keep theirs.
     */
    override fun requestMarkFittingAsRead(fittingId: String) {
        unsentReadReceipts.addId(fittingId)
        mutableFittings.update { list ->
            list.map {
                if (it.id == fittingId && it.state == FittingProvider.FittingState.PENDING) {
                    it.copy(state = FittingProvider.FittingState.ACKNOWLEDGED)
                } else {
                    it
                }
            }
        }
        scope.launch {
            // Without a hearing system id nothing is sent now; the id stays stored for the next
            // sync.
            getHearingSystemIdUseCase.getHearingSystemId()?.let { sendReadReceipt(it, fittingId) }
        }
    }

    /**
     * The id leaves the store only after the service has accepted the receipt.
     */
    private suspend fun sendReadReceipt(hearingSystemId: String, fittingId: String) {
        try {
            remoteFittingApi.markFittingAsRead(hearingSystemId, fittingId)
            unsentReadReceipts.removeId(fittingId)
        } catch (e: Exception) {
            // Kept, and sent again with the next sync.
            Log.w(TAG, "Read receipt of $fittingId not sent", e)
        }
    }

    /**
     * Preconditions: the id must be in the last synced list (otherwise IllegalArgumentException),
     * and it must carry data for at least one device. Both are checked before any device is
     * touched.
     */
    override suspend fun applyFitting(fittingId: String) {
        val remoteFitting = remoteFittings.value.firstOrNull { it.id == fittingId }
            ?: throw IllegalArgumentException("Unknown fitting $fittingId")
        if (remoteFitting.fittingDataBySerialNumber.isEmpty()) {
            throw ApplyFittingException(ApplyFittingError.UnsupportedObject)
        }
        try {
            // Device errors arrive as SMException. Those that toApplyFittingError maps become
            // ApplyFittingException; for any other error the original SMException is rethrown
            // unchanged.
            realAsynchronousRemoteSupportManager.whileStarted {
                applyFitting(FittingInfos(fittingId, remoteFitting.fittingDataBySerialNumber))
            }
        } catch (e: SMException) {
            throw ApplyFittingException(e.errorResponse.toApplyFittingError() ?: throw e)
        }
        // Reached only after the devices took the fitting, so a failure above leaves the list as
        // it was.
        val appliedAt = Instant.now()
        // Example: the list holds A as APPLIED and B as ACKNOWLEDGED, and B is applied. B becomes
        // APPLIED with appliedAt, and A becomes ACKNOWLEDGED. Afterwards only the applied id holds
        // APPLIED.
        mutableFittings.update { list ->
            list.map {
                when {
                    it.id == fittingId -> it.copy(state = FittingProvider.FittingState.APPLIED, applied = appliedAt)
                    it.state == FittingProvider.FittingState.APPLIED -> it.copy(state = FittingProvider.FittingState.ACKNOWLEDGED)
                    else -> it
                }
            }
        }
        // An applied fitting needs no read receipt, so any stored one is dropped. The applied
        // receipt below is not stored, and it is not retried if it fails.
        unsentReadReceipts.removeId(fittingId)
        scope.launch {
            try {
                getHearingSystemIdUseCase.getHearingSystemId()?.let { remoteFittingApi.markFittingAsApplied(it, fittingId) }
            } catch (e: Exception) {
                Log.w(TAG, "Applied receipt of $fittingId not sent", e)
            }
        }
    }

    /**
     * InvalidRequest and CommunicationFailure both reach the user as NotAllSidesConnected. A null
     * result makes applyFitting rethrow the SMException, for example an InvalidArgument whose
     * reason is not invalid fitting data.
     */
    private fun SMError.toApplyFittingError(): ApplyFittingError? = when (this) {
        is SMError.InvalidRequest -> ApplyFittingError.NotAllSidesConnected
        is SMError.CommunicationFailure -> ApplyFittingError.NotAllSidesConnected
        is SMError.InvalidArgument ->
            if (reason is InvalidArgumentReason.InvalidFittingData) ApplyFittingError.UnsupportedObject else null
        else -> null
    }

    private companion object {
        const val TAG = "FittingProviderImpl"
        const val READ_RECEIPTS_KEY = "ads_unsent_read_receipt_fitting_ids"

        fun idStore(factory: IdStore.Factory, key: String) = factory.create(key)
    }
}
