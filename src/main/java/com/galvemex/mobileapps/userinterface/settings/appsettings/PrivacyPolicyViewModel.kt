/*
 * The view model of the privacy policy page in the app settings. The page shows the app's privacy
 * text and nothing that changes, so the model holds no state; the app's container keeps one shared
 * instance, and the fragment drives its lifecycle like every screen's.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PrivacyPolicyViewModel : ViewModelBase()
