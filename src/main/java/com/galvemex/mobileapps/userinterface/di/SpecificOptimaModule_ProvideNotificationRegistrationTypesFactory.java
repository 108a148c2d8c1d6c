/*
 * Provides the list of notification types to register, taken from the module's shared INSTANCE;
 * get forwards to the static method, which callers can also use directly without the factory
 * object.
 */
package com.galvemex.mobileapps.userinterface.di;

import com.galvemex.mobileapps.patientinsights.fx.NotificationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class SpecificOptimaModule_ProvideNotificationRegistrationTypesFactory implements Factory<List<NotificationType>> {
    @Override
    public List<NotificationType> get() {
        return provideNotificationRegistrationTypes();
    }

    public static SpecificOptimaModule_ProvideNotificationRegistrationTypesFactory create() {
        return SpecificOptimaModule_ProvideNotificationRegistrationTypesFactory.InstanceHolder.INSTANCE;
    }

    public static List<NotificationType> provideNotificationRegistrationTypes() {
        // checkNotNullFromProvides throws when the module returns null; an empty list passes
        // through unchanged.
        return Preconditions.checkNotNullFromProvides(SpecificOptimaModule.INSTANCE.provideNotificationRegistrationTypes());
    }

    private static final class InstanceHolder {
        static final SpecificOptimaModule_ProvideNotificationRegistrationTypesFactory INSTANCE = new SpecificOptimaModule_ProvideNotificationRegistrationTypesFactory();
    }
}
