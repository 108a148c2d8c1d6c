/*
 * Declares the method through which the application's component injects a RoutingActivity.
 */
package com.galvemex.mobileapps.userinterface.startup;

public interface RoutingActivity_GeneratedInjector {
  void injectRoutingActivity(RoutingActivity routingActivity);
}
