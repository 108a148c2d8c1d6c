/*
 * Tells whether a device key belongs to one of two product families. Each family is a private enum
 * of codes. A key matches when its productId.hardwareType equals one of those codes exactly, as a
 * string.
 */
package com.galvemex.mobileapps.userinterface.features

import com.galvemex.mobileapps.application.DeviceKey

/**
 * The functions are extensions on DeviceKey, so callers bring them into scope with
 * with(HDIdentifier), as FilterHDFeaturesImpl does.
 */
object HDIdentifier {
    /**
     * Scans all ten codes and returns true on the first one equal to the hardware type. A value
     * with a different format, such as extra spaces, never matches.
     */
    fun DeviceKey.isUAmy() = UAmyProduct.values().any { uAmyProduct ->
        uAmyProduct.imageNumber == this.productId.hardwareType
    }

    /**
     * The same check over the forty codes below. The two families share no code, so a key matches
     * at most one of them.
     */
    fun DeviceKey.isUPrince() = UPrinceProduct.values().any { uPrinceProduct ->
        uPrinceProduct.imageNumber == this.productId.hardwareType
    }

    /**
     * The suppression only affects name checks. Matching uses imageNumber and never the entry
     * names.
     */
    @Suppress("EnumEntryName")
    private enum class UAmyProduct(val imageNumber: String) {
        /**
         * The codes here run from 067-6590 to 067-6594 and from 068-6435 to 068-6439.
         */
        UNI_AMY_RIC_ONE_RIC_R("067-6590"),
        UNI_AMY_RIC_THREE_RIC_R("067-6591"),
        UNI_AMY_RIC_FIVE_RIC_R("067-6592"),
        UNI_AMY_RIC_SEVEN_RIC_R("067-6593"),
        UNI_AMY_RIC_NINE_RIC_R("067-6594"),
        UNI_AMY_ITE_ONE_ITE_R("068-6435"),
        UNI_AMY_ITE_THREE_ITE_R("068-6436"),
        UNI_AMY_ITE_FIVE_ITE_R("068-6437"),
        UNI_AMY_ITE_SEVEN_ITE_R("068-6438"),
        UNI_AMY_ITE_NINE_ITE_R("068-6439")
    }

    /**
     * Adding a code to this list makes the matching device count for both features in
     * FilterHDFeaturesImpl.
     */
    @Suppress("EnumEntryName")
    private enum class UPrinceProduct(val imageNumber: String) {
        /**
         * The codes run consecutively from 067-6540 to 067-6579, five for each name group.
         */
        UNI_PRINCE_RIC22_ONE_RIC_R("067-6540"),
        UNI_PRINCE_RIC22_THREE_RIC_R("067-6541"),
        UNI_PRINCE_RIC22_FIVE_RIC_R("067-6542"),
        UNI_PRINCE_RIC22_SEVEN_RIC_R("067-6543"),
        UNI_PRINCE_RIC22_NINE_RIC_R("067-6544"),
        UNI_PRINCE_RIC22_ONE_RIC_RT("067-6545"),
        UNI_PRINCE_RIC22_THREE_RIC_RT("067-6546"),
        UNI_PRINCE_RIC22_FIVE_RIC_RT("067-6547"),
        UNI_PRINCE_RIC22_SEVEN_RIC_RT("067-6548"),
        UNI_PRINCE_RIC22_NINE_RIC_RT("067-6549"),
        UNI_PRINCE_RIC22_ONE_RIC_R_SLIM("067-6550"),
        UNI_PRINCE_RIC22_THREE_RIC_R_SLIM("067-6551"),
        UNI_PRINCE_RIC22_FIVE_RIC_R_SLIM("067-6552"),
        UNI_PRINCE_RIC22_SEVEN_RIC_R_SLIM("067-6553"),
        UNI_PRINCE_RIC22_NINE_RIC_R_SLIM("067-6554"),
        UNI_PRINCE_RIC22_ONE_RIC_312("067-6555"),
        UNI_PRINCE_RIC22_THREE_RIC_312("067-6556"),
        UNI_PRINCE_RIC22_FIVE_RIC_312("067-6557"),
        UNI_PRINCE_RIC22_SEVEN_RIC_312("067-6558"),
        UNI_PRINCE_RIC22_NINE_RIC_312("067-6559"),
        UNI_PRINCE_BTE22_ONE_BTE_PR("067-6560"),
        UNI_PRINCE_BTE22_THREE_BTE_PR("067-6561"),
        UNI_PRINCE_BTE22_FIVE_BTE_PR("067-6562"),
        UNI_PRINCE_BTE22_SEVEN_BTE_PR("067-6563"),
        UNI_PRINCE_BTE22_NINE_BTE_PR("067-6564"),
        UNI_PRINCE_BTE22_ONE_BTE_UP_675("067-6565"),
        UNI_PRINCE_BTE22_THREE_BTE_UP_675("067-6566"),
        UNI_PRINCE_BTE22_FIVE_BTE_UP_675("067-6567"),
        UNI_PRINCE_BTE22_SEVEN_BTE_UP_675("067-6568"),
        UNI_PRINCE_BTE22_NINE_BTE_UP_675("067-6569"),
        UNI_PRINCE_BTE_ONE_BTE_M_312("067-6570"),
        UNI_PRINCE_BTE_THREE_BTE_M_312("067-6571"),
        UNI_PRINCE_BTE_FIVE_BTE_M_312("067-6572"),
        UNI_PRINCE_BTE_SEVEN_BTE_M_312("067-6573"),
        UNI_PRINCE_BTE_NINE_BTE_M_312("067-6574"),
        UNI_PRINCE_BTE_ONE_BTE_SP_13("067-6575"),
        UNI_PRINCE_BTE_THREE_BTE_SP_13("067-6576"),
        UNI_PRINCE_BTE_FIVE_BTE_SP_13("067-6577"),
        UNI_PRINCE_BTE_SEVEN_BTE_SP_13("067-6578"),
        UNI_PRINCE_BTE_NINE_BTE_SP_13("067-6579")
    }
}
