/*
 * Binds the remote fitting messages' services. The screens get the switching fitting provider and
 * notifier (real, or demo while demo mode is on); the Real and Demo qualified bindings are the two
 * they switch between. The real provider reads the remote fitting service over HTTP, and the
 * notified fitting ids are kept in shared preferences.
 */
package com.galvemex.mobileapps.userinterface.asyncds.di

import com.galvemex.mobileapps.application.services.ServiceType
import com.galvemex.mobileapps.application.services.ServiceTypeValue
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.DemoFittingProvider
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.DemoRemoteFittingNotifier
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProvider
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.FittingProviderImpl
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.NotifiedFittingIdStore
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.RemoteFittingApi
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.RemoteFittingApiImpl
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.RemoteFittingNotifier
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.RemoteFittingNotifierImpl
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.SharedPreferencesNotifiedFittingIdStore
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.SwitchingFittingProvider
import com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose.SwitchingRemoteFittingNotifier
import dagger.Binds
import dagger.Module

@Module
internal abstract class AsyncDsBindings {
    @Binds
    abstract fun bindFittingProvider(impl: SwitchingFittingProvider): FittingProvider

    @Binds
    @ServiceType(type = ServiceTypeValue.Real)
    abstract fun bindRealFittingProvider(impl: FittingProviderImpl): FittingProvider

    @Binds
    @ServiceType(type = ServiceTypeValue.Demo)
    abstract fun bindDemoFittingProvider(impl: DemoFittingProvider): FittingProvider

    @Binds
    abstract fun bindRemoteFittingNotifier(impl: SwitchingRemoteFittingNotifier): RemoteFittingNotifier

    @Binds
    @ServiceType(type = ServiceTypeValue.Real)
    abstract fun bindRealRemoteFittingNotifier(impl: RemoteFittingNotifierImpl): RemoteFittingNotifier

    @Binds
    @ServiceType(type = ServiceTypeValue.Demo)
    abstract fun bindDemoRemoteFittingNotifier(impl: DemoRemoteFittingNotifier): RemoteFittingNotifier

    @Binds
    abstract fun bindRemoteFittingApi(impl: RemoteFittingApiImpl): RemoteFittingApi

    @Binds
    abstract fun bindNotifiedFittingIdStore(impl: SharedPreferencesNotifiedFittingIdStore): NotifiedFittingIdStore
}
