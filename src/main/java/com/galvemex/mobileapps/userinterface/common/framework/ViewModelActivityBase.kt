/*
 * The plain view model of an activity that has no state of its own: it takes part in the screen
 * lifecycle of ViewModelBase only. The app's container builds one for each activity that asks.
 */
package com.galvemex.mobileapps.userinterface.common.framework

open class ViewModelActivityBase : ViewModelBase()
