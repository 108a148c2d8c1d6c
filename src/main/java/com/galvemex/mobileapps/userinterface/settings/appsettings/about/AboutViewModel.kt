/*
 * Backs the about screen: the app's version (name and build number) and the commit the build was
 * made from. The commit line is shown only in builds meant for testing (debug, internal or
 * pre-release); a store build shows the version alone. The values come from the build's
 * configuration and do not change while the app runs.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.about

import androidx.databinding.Bindable
import com.galvemex.mobileapps.userinterface.BuildConfig
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class AboutViewModel : ViewModelBase() {

    /** For example "5.5.2 (1615)". */
    @get:Bindable
    val versionString: String = "${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    @get:Bindable
    val commitHash: String = BuildConfig.GitHash

    @get:Bindable
    val buildCommitHashVisible: Boolean = BuildConfig.DEBUG || BuildConfig.Internal || BuildConfig.PreRelease
}
