/*
 * The view model of the app's single-fragment activities, which the app's container
 * registers; the activity's fragment holds the screen's own view model.
 */
package com.galvemex.mobileapps.userinterface.common.framework

class SingleFragmentActivityViewModel : ViewModelBase()
