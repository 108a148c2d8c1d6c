/*
 * Keeps the hearing-device model analytics user property in step with device information. On
 * creation, the singleton starts a GlobalScope coroutine that collects the device information
 * flow. For each device in every emitted list, it writes hiType-imageVersion to the property.
 */
package com.galvemex.mobileapps.userinterface.common.analyticsproperties

import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.common.utility.deviceInformationFlow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class HDModelUserProperty @Inject constructor(
    internal val analyticsLogger: AnalyticsLogger, private val deviceDescriptorService: DeviceDescriptorService
) {

    init {
        maintainUserProperty()
    }

    private fun maintainUserProperty(){
        GlobalScope.launch {
            deviceDescriptorService.deviceInformationFlow.collect {  deviceInfoList ->
                deviceInfoList?.let {
                    // Every device writes the same property name in turn, so the last device in
                    // the list is written last. A null emission is skipped.
                    for (deviceInfo in it) {
                        analyticsLogger.setUserProperty(
                            "hearing_devices_model",
                            deviceInfo.hiType + "-" + deviceInfo.imageVersion
                        )
                    }
                }
            }
        }
    }
}
