package com.galvemex.mobilesdk.services.common.internal.extensions

import com.galvemex.mobilesdk.services.common.MainBrand
import com.galvemex.mobilesdk.services.common.PairedDevice

/** True when a device of the set is sold under the Unitron brand */
internal fun Set<PairedDevice>.containsUnitronDevices() = any { it.mainBrand == MainBrand.UNITRON }
