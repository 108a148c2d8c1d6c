/*
 * The session-info service of remote support as patient insights requires it: the same service
 * the app provides (requiredinterface.AsyncDSSessionInfoService), named in this package.
 */
package com.galvemex.mobileapps.patientinsights.requiredinterface

abstract class AsyncDSSessionInfoService : com.galvemex.mobileapps.requiredinterface.AsyncDSSessionInfoService()
