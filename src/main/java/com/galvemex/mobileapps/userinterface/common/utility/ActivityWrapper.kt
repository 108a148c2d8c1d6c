/*
 * Holds an activity for the app's container, which registers one with none yet.
 */
package com.galvemex.mobileapps.userinterface.common.utility

import android.app.Activity

class ActivityWrapper(var activity: Activity?)
