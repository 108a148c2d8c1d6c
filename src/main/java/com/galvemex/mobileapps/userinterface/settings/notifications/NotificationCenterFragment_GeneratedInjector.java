/*
 * Hilt's entry point for NotificationCenterFragment, written by hand: the application's component implements it.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications;

public interface NotificationCenterFragment_GeneratedInjector {
  void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);
}
