/*
 * The view model of the settings' blocking spinner. The spinner has nothing to show but itself: it
 * stays up while a settings action that must not be interrupted runs (forgetting the devices), so
 * this model carries no state of its own. The app's container holds one shared instance.
 */
package com.galvemex.mobileapps.userinterface.settings

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class SettingsSpinnerViewModel : ViewModelBase()
