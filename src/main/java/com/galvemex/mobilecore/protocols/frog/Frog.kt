/*
 * Implements a credit-based flow-control protocol over a BLE GATT service for one device.
 * initialize connects, subscribes to rx-data and tx-credits notifications, grants the initial
 * receive credits and waits for the device's first tx-credit value. It then starts three
 * coroutines in the given scope that share one tx-credit counter. Incoming bytes are reassembled
 * and pushed to outUp, and receive credits are returned once more than half of initialCredits have
 * been consumed. Outgoing messages from inDown are split into MTU-sized frames, and each frame is
 * sent only when enough tx credits are available; dispose cancels the coroutines so initialize can
 * run again.
 */
package com.galvemex.mobilecore.protocols.frog

import com.galvemex.mobilecore.bluetooth.BleConnectionState
import com.galvemex.mobilecore.bluetooth.GalvemexBluetoothDevice
import com.galvemex.mobilecore.bluetooth.gatt.FrogService
import com.galvemex.mobilecore.bluetooth.gatt.GattError
import com.galvemex.mobilecore.protocols.BottomProtocol
import com.galvemex.mobilecore.protocols.errors.FrogAlreadyInitialized
import com.galvemex.mobilecore.protocols.errors.FrogConnectionTimeoutError
import com.galvemex.mobilecore.protocols.errors.FrogError
import com.galvemex.mobilecore.protocols.errors.FrogSendMessageWaitingCreditsError
import com.galvemex.mobilecore.protocols.frog.frames.DataFrame
import com.galvemex.mobilecore.utils.ResetTimeoutError
import com.galvemex.mobilecore.utils.ResettableTimeout
import com.galvemex.mobilecore.utils.ResettableTimeoutImmediatelyError
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.CancellationException
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Assisted injection supplies scope and device per instance. initialCredits is both the first
 * receive-credit grant and the base of the half-way threshold for returning credits.
 */
internal class Frog @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    @Assisted private val device: GalvemexBluetoothDevice,
    @Named("InitialCredits") private val initialCredits: Int,
    private val txCreditsResettableTimeout: ResettableTimeout,
    frogLoggerFactory: FrogLoggerFactory,
) : BottomProtocol() {

    /**
     * State that is created after a successful initialization of this class. When disposing this
     * class, all parts have to be destroyed. If no state exists, initialization was not successful
     * and no part has to be destroyed.
     */
    data class State(
        val txCreditsFlow: MutableStateFlow<Int>,
        val listenForRxDataJob: Job,
        val listenForTxCreditsJob: Job,
        val listenForTxDataJob: Job,
    )

    private val logger = frogLoggerFactory.create(device.deviceId)

    /**
     * Non-null only between a successful initialize and the next dispose, and only assigned while
     * stateMutex is held.
     */
    private var state: State? = null

    /**
     * Every function accessing its class state needs to run in synchronized manner with every other
     * function accessing class state. That is mainly the case for [initialize] and [dispose]. A Mutex
     * is used as synchronized block cannot suspend the code inside.
     */
    private val stateMutex = Mutex()

    override suspend fun initialize(): Result<Unit> = try {
        stateMutex.withLock {
            // Returned as a value rather than thrown, so the catch block below does not disconnect
            // an instance that is already running.
            if (state != null) return@withLock Result.failure(FrogAlreadyInitialized())

            // Connect to device, this step can fail
            if (device.connectionState.value != BleConnectionState.CONNECTED) {
                // getOrThrow turns a failed connect into an exception, so it reaches the cleanup
                // and error mapping in the catch block.
                device.connect().getOrThrow()
            }

            // These characteristics are part of the internal state
            val rxData = device.registerForNotifications(FrogService.rxDataCharacteristic).getOrThrow()
            // Each tx-credit notification is read as a 16-bit little-endian count from its first
            // two bytes, e.g. bytes 0x10, 0x02 give 0x0210 = 528. Values of 0xFEFE and above are
            // dropped.
            val txCredits = device.registerForNotifications(FrogService.txCreditsCharacteristic).getOrThrow()
            // TxCredits need some additional mapping and filtering for the actual state holder
            val txCreditsFlow = txCredits
                .map { it[0].toInt() or (it[1].toInt() shl 8) }
                .filter { it < 0xFEFE }

            // Send initial credits and wait for confirmation
            val initialTxCredits = waitForTxCreditsResponse(
                initializationBlock = { sendRxCredits(initialCredits).getOrThrow() },
                txCreditsFlow,
                rxData
            ).getOrThrow()

            // Seeds the counter shared by the tx-credit and tx-data jobs. This local shadows the
            // state property, which is therefore assigned through this.state below.
            val state = MutableStateFlow(initialTxCredits)

            // All sub-listener jobs are bundled into one class. The mutex is required because
            // [txCreditsFlow] (state part) is read and written from multiple coroutines.
            val txCreditsMutex = Mutex()
            // The jobs are launched in the injected scope, so cancelling that scope also ends
            // them.
            this.state = State(
                txCreditsFlow = state,
                listenForRxDataJob = scope.launch { rxData.listenForRxData() },
                listenForTxCreditsJob = scope.launch {
                    // Only this job adds to the counter and only the tx-data job subtracts from
                    // it. Both update it under txCreditsMutex so that neither update is lost.
                    txCreditsFlow.listenForTxCredits(state, txCreditsMutex)
                },
                listenForTxDataJob = scope.launch {
                    listenForTxData(state, txCreditsMutex)
                },
            )

            logger.logConnected()
            Result.success(Unit)
        }
    } catch (e: Exception) {
        // Critical error occurred, disconnect device to reset connection
        device.unregisterForNotifications(FrogService.rxDataCharacteristic)
        // Runs for any exception thrown inside the lock, whatever step initialization reached, so
        // the notifications are unregistered and the device is disconnected before the failure is
        // returned.
        device.unregisterForNotifications(FrogService.txCreditsCharacteristic)

        device.disconnect()

        // Hand the exception over to the consumer
        Result.failure(
            when (e) {
                is ResetTimeoutError -> FrogConnectionTimeoutError(e)
                else -> e
            }
        )
    }

    /**
     * Cancels the three jobs and clears state so initialize may succeed again. When no state
     * exists the block is skipped, and super.dispose is skipped with it.
     */
    override suspend fun dispose() {
        withStateLockedOrNull {
            // Each part of the state needs to be destroyed, starting with the listening of RxData.
            it.listenForRxDataJob.cancel()
            it.listenForTxCreditsJob.cancel()
            it.listenForTxDataJob.cancel()

            state = null
            super.dispose()
        }
    }

    /**
     * Each notification adds its byte count to a local receive-credit tally and is fed to
     * FrogResponseBuffer, which forwards a completed message to outUp; credits may then be
     * returned. An exception from the upstream flow is reported and ends the collection.
     */
    private suspend fun Flow<UByteArray>.listenForRxData() {
        val buffer = FrogResponseBuffer()
        val availableRxCredits = MutableStateFlow(0)

        onEach { data ->
            logger.logDataReceived(data)

            availableRxCredits.update { it + data.size }

            buffer.addFrame(data)?.let { msg ->
                outUp.send(Result.success(msg))
            }

            // Example with initialCredits = 100: the threshold is 50. After notifications of 20,
            // 20 and 20 bytes the tally is 60 > 50, so 60 credits are sent and the tally drops
            // back to 0.
            availableRxCredits.sendNewlyAvailableRxCredits().onFailure {
                notifyError(it)
            }
        }.catch {
            notifyError(it)
        }.collect()
    }

    private suspend fun Flow<Int>.listenForTxCredits(
        txCreditsFlow: MutableStateFlow<Int>,
        txCreditsMutex: Mutex,
    ) {
        onEach { receivedTxCredits ->
            logger.logNewTxCreditsReceived(receivedTxCredits)

            // Received TX credits increment the available credits
            txCreditsMutex.withLock {
                txCreditsFlow.update { it + receivedTxCredits }
            }
        }.collect()
    }

    private suspend fun listenForTxData(
        txCreditsFlow: MutableStateFlow<Int>,
        txCreditsMutex: Mutex,
    ) {
        // Messages are taken from inDown one at a time, so frames of different messages never
        // interleave and each message's frames go out in order.
        for (data in inDown) {
            try {
                // The MTU is read again for every message, so each message is split using the
                // value current when it is taken.
                device.getMtu().let { mtu ->
                    DataFrame.splitInDataFrames(data, mtu).forEach { frame ->
                        txCreditsFlow.waitForEnoughCredits(
                            requiredCredits = frame.size
                        )

                        // The wait above happens outside txCreditsMutex. Because this is the only
                        // coroutine that subtracts, the counter can only grow between the wait and
                        // the subtraction below.
                        device.writeValue(
                            target = FrogService.txDataCharacteristic,
                            data = frame.data
                        ).getOrThrow()

                        // Consume the credits used by the sent frame
                        txCreditsMutex.withLock {
                            txCreditsFlow.update { it - frame.size }
                        }
                    }
                }
            } catch (e: Exception) {
                // Every failure but a cancellation is reported upwards and the next message is processed
                when (e) {
                    is GattError, is FrogError -> notifyError(e)
                    is ResetTimeoutError -> {
                        // A credit wait that ran out is reported as
                        // FrogSendMessageWaitingCreditsError. The loop then moves on, and the
                        // remaining frames of this message are not sent.
                        notifyError(FrogSendMessageWaitingCreditsError())
                    }

                    is CancellationException -> throw e
                    else -> notifyError(e)
                }
            }
        }
    }

    /**
     * @return Result with success if credits were sent to device, or nothing needed to be sent
     * (because enough credits were still available on the device). Result with failure if a failure
     * occurred, mostly if retrieving or sending failed.
     */
    private suspend fun MutableStateFlow<Int>.sendNewlyAvailableRxCredits(): Result<Unit> {
        // Only send if rxCredits are above 50%
        return value
            .takeIf { it > initialCredits / 2 }
            ?.let { rxCredits ->
                sendRxCredits(rxCredits).onSuccess {
                    // Only update states if successfully sending data
                    update { it - rxCredits }
                }
            }
            ?: Result.success(Unit)
    }

    /**
     * @return Result with success, if successfully send credits to device. Failure otherwise.
     */
    private suspend fun sendRxCredits(rxCredits: Int): Result<Unit> {
        // The tally is subtracted by the caller only on success, so a failed write leaves those
        // credits to be offered again with the next notification.
        val valueToSend = rxCredits.toCreditsByteArray()
        return device.writeValue(
            target = FrogService.rxCreditsCharacteristic,
            data = valueToSend
        ).also {
            // Logged after the write regardless of whether it succeeded.
            logger.logCreditsSent(valueToSend)
        }
    }

    /**
     * initializationBlock runs inside the timeout, so sending the initial credits counts toward
     * the same limit as waiting for the reply.
     */
    @Throws(ResettableTimeoutImmediatelyError::class)
    private suspend fun waitForTxCreditsResponse(
        initializationBlock: suspend () -> Unit,
        txCreditsFlow: Flow<Int>,
        rxDataFlow: Flow<UByteArray>,
    ): Result<Int> = txCreditsResettableTimeout.withResettableTimeout {
        flow {
            initializationBlock()

            // combine emits only after both flows have produced a value, so this waits for a
            // tx-credit notification and an rx-data notification before yielding the first credit
            // value.
            combine(txCreditsFlow, rxDataFlow) { txCredits, _ -> txCredits }
                .catch { throw it }
                .first()
                .also { initialTxCredits ->
                    emit(initialTxCredits)
                }
        }.catch {
            throw it
        }.first()
    }

    @Throws(ResettableTimeoutImmediatelyError::class)
    private suspend fun StateFlow<Int>.waitForEnoughCredits(
        requiredCredits: Int,
    ) {
        // Returns at once when the counter already covers the frame. Otherwise it suspends until
        // an update brings the counter to requiredCredits or more, bounded by
        // txCreditsResettableTimeout.
        if (value < requiredCredits) {
            logger.logWaitingForCredits(value, requiredCredits)
            txCreditsResettableTimeout.withResettableTimeout {
                this@waitForEnoughCredits
                    .filter { it >= requiredCredits }
                    .catch { throw it }
                    .first()
            }
        }
    }

    private suspend fun notifyError(throwable: Throwable) {
        logger.logError(throwable)
        // Failures share the outUp channel with successful messages as failed Results, so the
        // consumer receives both in arrival order.
        outUp.send(Result.failure(throwable))
    }

    /**
     * Helper method to make sure the state is locked for the given action, but only when the state
     * is created.
     * @see [stateMutex]
     */
    private suspend fun <T> withStateLockedOrNull(action: suspend (state: State) -> T): T? =
        stateMutex.withLock { state?.let { action(it) } }
}
