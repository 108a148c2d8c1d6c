/*
 * Hilt_StayConnectedService casts the application's component to this interface to inject the
 * service.
 */
package com.galvemex.mobileapps.userinterface;

public interface StayConnectedService_GeneratedInjector {
  void injectStayConnectedService(StayConnectedService stayConnectedService);
}
