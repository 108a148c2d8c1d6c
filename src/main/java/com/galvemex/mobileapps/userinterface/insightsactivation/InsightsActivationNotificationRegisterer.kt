/*
 * Provides a singleton, injectable registerer that adds no behavior of its own and passes
 * FxService and PlatformLogger to InsightsActivationNotificationRegistererBase.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.patientinsights.fx.FxService
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InsightsActivationNotificationRegisterer
@Inject
constructor(fxService: FxService, platformLogger: PlatformLogger) :
    InsightsActivationNotificationRegistererBase(fxService, platformLogger)
