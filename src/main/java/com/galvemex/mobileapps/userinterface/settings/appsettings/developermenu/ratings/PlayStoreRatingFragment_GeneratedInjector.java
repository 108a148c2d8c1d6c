/*
 * Injection entry point that the application component implements; Hilt_PlayStoreRatingFragment
 * calls it once, on first attach.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings;

public interface PlayStoreRatingFragment_GeneratedInjector {
  void injectPlayStoreRatingFragment(PlayStoreRatingFragment playStoreRatingFragment);
}
