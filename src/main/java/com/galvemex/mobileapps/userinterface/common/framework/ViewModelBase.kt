/*
 * Gives view models a started flag driven by start and stop, a coroutine scope owned by a provider
 * that is reset in onCleared, and helpers that map a Side or ActionSide value to the matching
 * data-binding property id before notifying. Every other lifecycle callback is an empty default
 * that subclasses may override.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.content.Context
import android.view.View

import androidx.databinding.BaseObservable

import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.audiologicalcore.Side
import com.galvemex.mobileapps.userinterface.common.utility.ReusableCoroutineScopeProvider

/**
 * Default implementation of [ViewModel]. It is recommended to inherit from this class for any
 * implementation of [ViewModel].
 */
abstract class ViewModelBase : BaseObservable(), ViewModel {

    /**
     * Backing field for isStarted. Only start and stop change it, so it reads false until start is
     * called.
     */
    private var started = false
    private val coroutineScopeProvider = ReusableCoroutineScopeProvider()
    /**
     * The getter reads the provider on every access instead of storing the scope. Code that reads
     * it after onCleared gets whatever scope the provider holds after reset.
     */
    protected val viewModelScope get() = coroutineScopeProvider.coroutineScope

    /**
     * When the view model is cleared, cleanup of viewModelScope is handed to the provider's reset.
     */
    override fun onCleared() {
        coroutineScopeProvider.reset()
    }

    /**
     * Example: Side.RIGHT notifies only rightProperty, and leftProperty gets no change event.
     */
    protected fun notifyPropertyChanged(side: Side, leftProperty: Int, rightProperty: Int) {
        when (side) {
            Side.LEFT -> notifyPropertyChanged(leftProperty)
            Side.RIGHT -> notifyPropertyChanged(rightProperty)
        }
    }

    /**
     * ActionSide.BOTH notifies only bothProperty, not the left and right ids as well.
     */
    protected fun notifyPropertyChanged(
        actionSide: ActionSide, leftProperty: Int, rightProperty: Int, bothProperty: Int
    ) {
        when (actionSide) {
            ActionSide.LEFT -> notifyPropertyChanged(leftProperty)
            ActionSide.RIGHT -> notifyPropertyChanged(rightProperty)
            ActionSide.BOTH -> notifyPropertyChanged(bothProperty)
        }
    }
    
    // =================================================================================================================
    // ViewModel

    /**
     * Defines if the ViewModel has been started. This property should only be modified by the [start] and
     * [stop] functions.
     */
    override val isStarted get() = started

    override fun start() {
        started = true
    }

    override fun stop() {
        started = false
    }

    override fun backPressed(): Boolean {
        return false
    }

    /**
     * True only when the context's current configuration lays out right to left.
     */
    fun isRTLLayout(context: Context) = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun saveInstanceState() {}
    override fun resume() {}
    override fun pause() {}
    override fun create() {}
}
