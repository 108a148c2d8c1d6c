/*
 * Declares the single method through which the app's component fills Application's @Inject fields.
 */
package com.galvemex.mobileapps.userinterface;

public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
