package com.galvemex.mobileapps.userinterface.common.framework;

/**
 * Injects ActivityBase's fields into the single-fragment activities, which are no Hilt entry points of their own
 * (written in Hilt's generated style, no Hilt processor runs here).
 */
public interface ActivityBase_GeneratedInjector {
  void injectActivityBase(ActivityBase activityBase);
}
