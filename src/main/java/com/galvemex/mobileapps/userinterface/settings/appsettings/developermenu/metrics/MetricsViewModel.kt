/*
 * Backs the developer statistics screen with what the app knows about its link to the hearing
 * devices: how many devices the device descriptor service reports, and for each one its Bluetooth
 * name, side, type and firmware image version. It observes the service while started; every report
 * replaces the lines (built on the main thread) and tells the listener the fragment set.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import com.galvemex.mobileapps.userinterface.DeviceDescriptorService
import com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver
import com.galvemex.mobileapps.userinterface.DeviceInformation
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ThreadHelper

class MetricsViewModel(
    private val deviceDescriptorService: DeviceDescriptorService,
    private val metricItemViewModelFactory: MetricItemViewModelFactory,
) : ViewModelBase() {

    /** The lines shown now; empty until the service first reports. */
    var metricItems: List<MetricItemViewModel> = emptyList()
        private set

    /** Called on the main thread after [metricItems] changed. */
    var onMetricItemsChanged: (() -> Unit)? = null

    private val observer = object : DeviceDescriptorServiceObserver() {
        override fun onStateChanged(deviceInformation: ArrayList<DeviceInformation>) {
            val snapshot = ArrayList(deviceInformation)
            ThreadHelper.postOnMainThread {
                metricItems = buildItems(snapshot)
                onMetricItemsChanged?.invoke()
            }
        }
    }

    override fun start() {
        super.start()
        deviceDescriptorService.registerObserverAsync(observer)
    }

    override fun stop() {
        deviceDescriptorService.unregisterObserverAsync(observer)
        super.stop()
    }

    private fun buildItems(devices: List<DeviceInformation>): List<MetricItemViewModel> {
        val items = mutableListOf(metricItemViewModelFactory.createMetricItemViewModel("Devices", devices.size.toString()))
        devices.forEachIndexed { index, device ->
            val prefix = "Device ${index + 1}"
            items += metricItemViewModelFactory.createMetricItemViewModel("$prefix name", device.bluetoothDeviceName ?: "")
            items += metricItemViewModelFactory.createMetricItemViewModel("$prefix side", device.fittingSide?.name ?: "")
            items += metricItemViewModelFactory.createMetricItemViewModel("$prefix type", device.hiType ?: "")
            items += metricItemViewModelFactory.createMetricItemViewModel("$prefix image version", device.imageVersion ?: "")
        }
        return items
    }
}
