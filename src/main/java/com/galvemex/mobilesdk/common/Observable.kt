/*
 * A value that the SDK keeps current and that callers can read or observe. register calls the
 * observer with the current value at once, then with every change, until its token is released.
 */
package com.galvemex.mobilesdk.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface Observable<T> {
    val value: T

    fun register(observer: (T) -> Unit): ObserverToken
}

/**
 * An [Observable] over a [StateFlow]: observers are called synchronously, on the thread that sets
 * the value, in the order they registered; setting an equal value notifies nobody.
 */
internal class MutableObservable<T>(initial: T) : Observable<T> {
    private val state = MutableStateFlow(initial)
    private val observers = mutableListOf<(T) -> Unit>()

    val flow: StateFlow<T> get() = state

    override var value: T
        get() = state.value
        set(newValue) {
            val listeners = synchronized(observers) {
                if (state.value == newValue) return
                state.value = newValue
                observers.toList()
            }
            listeners.forEach { it(newValue) }
        }

    override fun register(observer: (T) -> Unit): ObserverToken {
        val current = synchronized(observers) {
            observers.add(observer)
            state.value
        }
        observer(current)
        return ObserverToken { synchronized(observers) { observers.remove(observer) } }
    }

    fun update(transform: (T) -> T) {
        val (newValue, listeners) = synchronized(observers) {
            val next = transform(state.value)
            if (state.value == next) return
            state.value = next
            next to observers.toList()
        }
        listeners.forEach { it(newValue) }
    }
}
