package com.galvemex.nativemonitoring.device.internal

import com.galvemex.communicationtypes.generated.ConfigTransactionAction
import com.galvemex.communicationtypes.generated.ConfigTransactionActionBox
import com.galvemex.communicationtypes.generated.ConfigTransactionActionDeviceObject
import com.galvemex.nativemonitoring.device.samaccess.SingularSamWriteRequest

/** Builds the write requests that features send to a device. */
internal object SamWriteRequestCreator {

    /** Brackets the request with a config transaction: open, the request, commit. */
    fun addTransactionToRequest(request: SingularSamWriteRequest): List<SingularSamWriteRequest> = listOf(
        SingularSamWriteRequest(ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.OPEN))),
        request,
        SingularSamWriteRequest(ConfigTransactionActionDeviceObject(ConfigTransactionActionBox(ConfigTransactionAction.COMMIT))),
    )
}
