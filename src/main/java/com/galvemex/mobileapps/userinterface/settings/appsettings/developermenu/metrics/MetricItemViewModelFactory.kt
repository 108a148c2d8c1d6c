/*
 * Builds the lines of the developer statistics screen. The app's container holds one shared
 * instance; every call makes a new line.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

class MetricItemViewModelFactory {
    fun createMetricItemViewModel(name: String, value: String): MetricItemViewModel = MetricItemViewModel(name, value)
}
