/*
 * Whether any fitting of a provider is still pending, as a flow: each fitting list the provider
 * holds becomes one flag, through PendingFittingCollector. The home screen's message dot reads it.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

/** True while at least one of the provider's fittings is pending; repeats no equal value. */
val FittingProvider.anyPendingFittings: Flow<Boolean>
    get() = flow { fittings.collect(PendingFittingCollector(this)) }.distinctUntilChanged()
