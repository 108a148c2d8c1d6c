/*
 * One line of the developer statistics screen: what is measured and its value, both as text.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class MetricItemViewModel(val name: String, val value: String) : ViewModelBase()
