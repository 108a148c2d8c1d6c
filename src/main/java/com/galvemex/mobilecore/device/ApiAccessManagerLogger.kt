package com.galvemex.mobilecore.device

import android.util.Log
import com.galvemex.mobilecore.device.descriptor.descriptors.SerialNumber
import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KClass

/** Logs which device accesses of one device are in use */
class ApiAccessManagerLogger(private val serialNumber: SerialNumber) {
    fun logApisInUse(apisInUse: StateFlow<Set<KClass<out ApiAccess>>>) {
        Log.d("ApiAccessManager", "$serialNumber: in use ${apisInUse.value.map { it.getName() }}")
    }
}
