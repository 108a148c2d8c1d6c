/*
 * The first commit names this fragment base in this package without defining it; its screens use
 * it as FragmentBase (a view model field set in onCreate, a screen name for analytics).
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.classic

import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase

typealias BaseFragment<T> = FragmentBase<T>
