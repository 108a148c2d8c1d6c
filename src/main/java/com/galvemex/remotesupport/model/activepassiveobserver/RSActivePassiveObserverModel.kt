package com.galvemex.remotesupport.model.activepassiveobserver

import android.os.Handler
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState
import com.galvemex.remotesupport.common.error.RemoteSupportError
import com.galvemex.remotesupport.common.logging.Model
import com.galvemex.remotesupport.common.utils.toPublic

/**
 * Runs a model while observers are bound to it and stops it when the last one leaves. The delegate
 * does the work: starting() when the first observer binds (again after a stop if observers are
 * still bound), getStoppingDelayMs() when the last one leaves, then stopping() at once or after that
 * delay, unless an observer bound again meanwhile. The delegate's update() calls move the state on:
 * STARTING becomes STARTED once all is started and no verification runs; STARTING, STARTED and
 * STOPPING become STOPPED once all is stopped, and a stop without an error while observers are
 * bound starts the model again. Each change, and each update with an error or
 * force, is told to every bound observer through notify; a binding observer first gets the
 * current state through initialize, and is not bound when that returns false.
 */
class RSActivePassiveObserverModel<O>(private val name: String, private val handler: Handler) {
    interface Delegate<O> {
        fun allStarted(): Boolean
        fun allStopped(): Boolean
        fun isInVerificationState(): Boolean
        /** Starts the work; an error stops the model at once */
        fun starting(): RemoteSupportError?
        /** Asks the work to stop; stopping() follows after the returned delay (none if not positive) */
        fun getStoppingDelayMs(): Int
        fun stopping()
        fun didChange(modelGeneralState: GeneralState)
        fun initialize(observer: O, modelGeneralState: GeneralState): Boolean
        fun notify(observer: O, modelGeneralState: GeneralState, error: RemoteSupportError?)
    }

    var delegate: Delegate<O>? = null

    private val bound = mutableListOf<O>()

    val observers: List<O> get() = bound.toList()

    var state = GeneralState.STOPPED
        private set

    private val finishStopping = Runnable { finishStopping() }

    fun bind(observer: O): Boolean {
        val delegate = delegate ?: return false
        if (observer in bound || !delegate.initialize(observer, state)) return false
        bound.add(observer)
        if (bound.size == 1) {
            handler.removeCallbacks(finishStopping)
            if (state == GeneralState.STOPPED) start(delegate)
        }
        return true
    }

    fun unbind(observer: O): Boolean {
        if (!bound.remove(observer)) return false
        val delegate = delegate
        if (bound.isEmpty() && delegate != null && state != GeneralState.STOPPED) {
            val delayMs = delegate.getStoppingDelayMs()
            if (delayMs > 0) handler.postDelayed(finishStopping, delayMs.toLong()) else finishStopping()
        }
        return true
    }

    fun update(error: RemoteSupportError?, force: Boolean) {
        val delegate = delegate ?: return
        val next = when {
            state != GeneralState.STOPPED && delegate.allStopped() -> GeneralState.STOPPED
            state == GeneralState.STARTING && delegate.allStarted() && !delegate.isInVerificationState() -> GeneralState.STARTED
            else -> state
        }
        val stopped = next == GeneralState.STOPPED && state != GeneralState.STOPPED
        change(delegate, next, error, force)
        if (stopped && error == null && bound.isNotEmpty()) start(delegate)
    }

    private fun start(delegate: Delegate<O>) {
        change(delegate, GeneralState.STARTING, null, false)
        val error = delegate.starting()
        when {
            error != null -> change(delegate, GeneralState.STOPPED, error, false)
            delegate.allStarted() && !delegate.isInVerificationState() -> change(delegate, GeneralState.STARTED, null, false)
        }
    }

    private fun finishStopping() {
        val delegate = delegate ?: return
        if (bound.isNotEmpty()) return
        change(delegate, GeneralState.STOPPING, null, false)
        delegate.stopping()
        update(null, false)
    }

    private fun change(delegate: Delegate<O>, next: GeneralState, error: RemoteSupportError?, force: Boolean) {
        if (next == state && error == null && !force) return
        if (next != state) {
            Model.Log.i(name, toPublic("state: $state -> $next"))
            state = next
            delegate.didChange(next)
        }
        observers.forEach { delegate.notify(it, state, error) }
    }
}
