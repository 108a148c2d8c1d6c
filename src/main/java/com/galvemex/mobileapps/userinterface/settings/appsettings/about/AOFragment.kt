/*
 * The first commit names this fragment base in this package without defining it; its screens use
 * it as FragmentBase (a view model field set in onCreate, a screen name for analytics).
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.about

import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase

typealias AOFragment<T> = FragmentBase<T>
