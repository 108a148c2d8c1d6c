/*
 * Registers this package's services with the dependency container when configure is called:
 * DefaultInfoAccessPoint as the single shared instance behind InfoAccessPoint, and
 * DispatcherProviderFactory as a singleton of its own type. Each application service is a
 * singleton behind its type, over the device managers (one each, shared) and the demo mode pieces
 * they are built from. The demo data set's name (DemoModeNameProvider) and the last connected
 * devices (ConnectedDeviceInfo) come from other configurators.
 */
package com.galvemex.mobileapps.application

import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.demo.DemoModeInfoProvider
import com.galvemex.mobileapps.application.demo.DemoModeInfoProviderImpl
import com.galvemex.mobileapps.application.demo.DemoModeStateHolder
import com.galvemex.mobileapps.application.demo.DemoModeStateHolderFactoryImpl
import com.galvemex.mobileapps.application.demo.configuration.DemoConfigServiceProvider
import com.galvemex.mobileapps.application.demo.monitoring.DemoMonitoringServiceProvider
import com.galvemex.mobileapps.application.demo.remotecontrol.DemoRemoteControlServiceProvider
import com.galvemex.mobileapps.application.dispatcher.DispatcherProviderFactory
import com.galvemex.mobileapps.application.impl.AdvancedControlAvailabilityServiceImpl
import com.galvemex.mobileapps.application.impl.AmbientBalanceServiceImpl
import com.galvemex.mobileapps.application.impl.AutoOnServiceImpl
import com.galvemex.mobileapps.application.impl.BatteryStateServiceImpl
import com.galvemex.mobileapps.application.impl.ConnectionServiceImpl
import com.galvemex.mobileapps.application.impl.ContainerConfigurationManager
import com.galvemex.mobileapps.application.impl.ContainerMonitoringManager
import com.galvemex.mobileapps.application.impl.ContainerPairingManager
import com.galvemex.mobileapps.application.impl.ContainerRemoteControlManager
import com.galvemex.mobileapps.application.impl.DefaultInfoAccessPoint
import com.galvemex.mobileapps.application.impl.DemoServiceImpl
import com.galvemex.mobileapps.application.impl.DoubleTapServiceImpl
import com.galvemex.mobileapps.application.impl.FileSystemAccessServiceImpl
import com.galvemex.mobileapps.application.impl.HDAlignmentServiceImpl
import com.galvemex.mobileapps.application.impl.HIUsageServiceImpl
import com.galvemex.mobileapps.application.impl.MicAttenuationServiceImpl
import com.galvemex.mobileapps.application.impl.OptionalAppProgramServiceImpl
import com.galvemex.mobileapps.application.impl.ProgramServiceImpl
import com.galvemex.mobileapps.application.impl.SteeringOverrideServiceImpl
import com.galvemex.mobileapps.application.impl.VolumeServiceImpl
import com.galvemex.mobileapps.application.impl.WearingTimeServiceImpl
import com.galvemex.mobileapps.application.impl.XDomainEqualizerServiceImpl
import com.galvemex.mobileapps.application.monitoring.MonitoringManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.remotecontrol.RemoteControlManager
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar

class ProjectConfigurator : AbstractContainerConfigurator() {
    override fun configure(containerRegistrar: ContainerRegistrar) {
        containerRegistrar.registerSingleton(DefaultInfoAccessPoint::class.java, InfoAccessPoint::class.java)
        containerRegistrar.registerSingleton(DispatcherProviderFactory::class.java)

        // Demo mode and the device managers
        containerRegistrar.registerSingleton(DemoServiceImpl::class.java, DemoService::class.java)
        containerRegistrar.registerSingleton(DemoModeInfoProviderImpl::class.java, DemoModeInfoProvider::class.java)
        containerRegistrar.registerSingleton(DemoModeStateHolderFactoryImpl::class.java, DemoModeStateHolder.Factory::class.java)
        containerRegistrar.registerSingleton(DemoRemoteControlServiceProvider::class.java)
        containerRegistrar.registerSingleton(DemoMonitoringServiceProvider::class.java)
        containerRegistrar.registerSingleton(DemoConfigServiceProvider::class.java)
        containerRegistrar.registerSingleton(ContainerPairingManager::class.java, PairingManager::class.java)
        containerRegistrar.registerSingleton(ContainerRemoteControlManager::class.java, RemoteControlManager::class.java)
        containerRegistrar.registerSingleton(ContainerMonitoringManager::class.java, MonitoringManager::class.java)
        containerRegistrar.registerSingleton(ContainerConfigurationManager::class.java, ConfigurationManager::class.java)

        // Application services
        containerRegistrar.registerSingleton(ConnectionServiceImpl::class.java, ConnectionService::class.java)
        containerRegistrar.registerSingleton(VolumeServiceImpl::class.java, VolumeService::class.java)
        containerRegistrar.registerSingleton(ProgramServiceImpl::class.java, ProgramService::class.java)
        containerRegistrar.registerSingleton(BatteryStateServiceImpl::class.java, BatteryStateService::class.java)
        containerRegistrar.registerSingleton(MicAttenuationServiceImpl::class.java, MicAttenuationService::class.java)
        containerRegistrar.registerSingleton(OptionalAppProgramServiceImpl::class.java, OptionalAppProgramService::class.java)
        containerRegistrar.registerSingleton(WearingTimeServiceImpl::class.java, WearingTimeService::class.java)
        containerRegistrar.registerSingleton(HIUsageServiceImpl::class.java, HIUsageService::class.java)
        containerRegistrar.registerSingleton(AmbientBalanceServiceImpl::class.java, AmbientBalanceService::class.java)
        containerRegistrar.registerSingleton(SteeringOverrideServiceImpl::class.java, SteeringOverrideService::class.java)
        containerRegistrar.registerSingleton(AdvancedControlAvailabilityServiceImpl::class.java, AdvancedControlAvailabilityService::class.java)
        containerRegistrar.registerSingleton(XDomainEqualizerServiceImpl::class.java, XDomainEqualizerService::class.java)
        containerRegistrar.registerSingleton(AutoOnServiceImpl::class.java, AutoOnService::class.java)
        containerRegistrar.registerSingleton(DoubleTapServiceImpl::class.java, DoubleTapService::class.java)
        containerRegistrar.registerSingleton(HDAlignmentServiceImpl::class.java, HDAlignmentService::class.java)
        containerRegistrar.registerSingleton(FileSystemAccessServiceImpl::class.java, FileSystemAccessService::class.java)
    }
}
