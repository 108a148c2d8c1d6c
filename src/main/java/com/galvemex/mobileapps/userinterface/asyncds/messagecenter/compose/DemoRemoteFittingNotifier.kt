package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Demo remote fitting notifier.
 *
 *  @param demoFittingProvider Service to provide current and unacknowledged remote fittings.
 */
@Singleton
class DemoRemoteFittingNotifier @Inject constructor(
    @ServiceType(type = ServiceTypeValue.Demo) demoFittingProvider: FittingProvider
) : BaseRemoteFittingNotifier(demoFittingProvider)
