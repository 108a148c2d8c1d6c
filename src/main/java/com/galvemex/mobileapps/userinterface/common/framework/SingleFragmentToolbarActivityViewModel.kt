/*
 * The view model of the app's single-fragment activities with a toolbar, which the app's container
 * registers; the activity's fragment holds the screen's own view model.
 */
package com.galvemex.mobileapps.userinterface.common.framework

class SingleFragmentToolbarActivityViewModel : ViewModelBase()
