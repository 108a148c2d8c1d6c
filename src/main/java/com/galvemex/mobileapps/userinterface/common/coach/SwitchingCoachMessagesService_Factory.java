/*
 * Supplies SwitchingCoachMessagesService objects built around a SwitchingWebService typed to
 * CoachMessagesService. The factory keeps one provider for that web service, reads it in get and
 * hands the value to newInstance, which calls the constructor. Each get therefore yields a new
 * SwitchingCoachMessagesService.
 */
package com.galvemex.mobileapps.userinterface.common.coach;

import com.galvemex.mobileapps.application.services.SwitchingWebService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SwitchingCoachMessagesService_Factory implements Factory<SwitchingCoachMessagesService> {
  /**
   * The type argument must stay CoachMessagesService, because newInstance and the constructor it
   * calls take that exact parameterised type.
   */
  private final Provider<SwitchingWebService<CoachMessagesService>> coachSwitchingWebServiceProvider;

  public SwitchingCoachMessagesService_Factory(
      Provider<SwitchingWebService<CoachMessagesService>> coachSwitchingWebServiceProvider) {
    this.coachSwitchingWebServiceProvider = coachSwitchingWebServiceProvider;
  }

  @Override
  public SwitchingCoachMessagesService get() {
    return newInstance(coachSwitchingWebServiceProvider.get());
  }

  public static SwitchingCoachMessagesService_Factory create(
      javax.inject.Provider<SwitchingWebService<CoachMessagesService>> coachSwitchingWebServiceProvider) {
    return new SwitchingCoachMessagesService_Factory(Providers.asDaggerProvider(coachSwitchingWebServiceProvider));
  }

  public static SwitchingCoachMessagesService_Factory create(
      Provider<SwitchingWebService<CoachMessagesService>> coachSwitchingWebServiceProvider) {
    return new SwitchingCoachMessagesService_Factory(coachSwitchingWebServiceProvider);
  }

  public static SwitchingCoachMessagesService newInstance(
      SwitchingWebService<CoachMessagesService> coachSwitchingWebService) {
    // Static, so a caller that already holds a web service can build the object without any
    // provider.
    return new SwitchingCoachMessagesService(coachSwitchingWebService);
  }
}
