/*
 * Qualifier telling apart the bindings of a service backed by the hearing devices (Real) from
 * those of demo mode (Demo).
 */
package com.galvemex.mobileapps.application.services

import javax.inject.Qualifier

enum class ServiceTypeValue { Real, Demo }

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ServiceType(val type: ServiceTypeValue)
