/*
 * Translates a hearing-aid program type into the three resources a lifestyle environment shows: an
 * icon, a display name and a details text. Each function handles the same seven types. Any other
 * type falls through to the music resources, so a new type needs a branch in all three functions.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType

/** @return drawable resource id of lifestyle environment */
fun FittedProgramType.toLifestyleDrawable() = when (this) {
    FittedProgramType.CONV1ON1 -> R.drawable.ic_conv_in_quiet_lifestyle
    FittedProgramType.CONV_IN_SMALL_GROUP -> R.drawable.ic_conv_in_small_group_lifestyle
    FittedProgramType.CONV_IN_LARGE_GROUP -> R.drawable.ic_conv_in_crowd_lifestyle
    FittedProgramType.CONV_IN_NOISE -> R.drawable.ic_conv_in_noise_lifestyle
    // Auto stereo zoom is shown as conversation in loud noise in all three mappings.
    FittedProgramType.AUTO_STEREO_ZOOM -> R.drawable.ic_conv_in_loud_noise_lifestyle
    FittedProgramType.QUIET -> R.drawable.ic_no_conv_quiet_lifestyle
    FittedProgramType.NOISE_NO_SPEECH -> R.drawable.ic_no_conv_noise_lifestyle
    else -> R.drawable.ic_music_lifestyle
}

/** @return original name resource id of lifestyle environment */
fun FittedProgramType.toLifestyleOriginalName() = when (this) {
    // The name id is also the matching key. toCategoryUsageData pairs a program with an
    // environment when this id equals the environment's name, so two types sharing one id would be
    // confused.
    FittedProgramType.CONV1ON1 -> R.string.usage_in_quiet_env
    FittedProgramType.CONV_IN_SMALL_GROUP -> R.string.usage_in_a_small_group_env
    FittedProgramType.CONV_IN_LARGE_GROUP -> R.string.usage_in_a_crowd_env
    FittedProgramType.CONV_IN_NOISE -> R.string.usage_in_noise_env
    FittedProgramType.AUTO_STEREO_ZOOM -> R.string.usage_loud_noise_env
    FittedProgramType.QUIET -> R.string.usage_no_conv_quiet_env
    FittedProgramType.NOISE_NO_SPEECH -> R.string.usage_no_conv_noise_env
    else -> R.string.usage_music_env
}

/** @return details resource id of lifestyle environment */
fun FittedProgramType.getEnvironmentDetails() = when (this) {
    // A type missing from this list silently gets the music details text, even where its icon and
    // name differ.
    FittedProgramType.CONV1ON1 -> R.string.details_conv_in_quiet_lifestyle
    FittedProgramType.CONV_IN_SMALL_GROUP -> R.string.details_conv_in_small_group_lifestyle
    FittedProgramType.CONV_IN_LARGE_GROUP -> R.string.details_conv_in_crowd_lifestyle
    FittedProgramType.CONV_IN_NOISE -> R.string.details_conv_in_noise_lifestyle
    FittedProgramType.AUTO_STEREO_ZOOM -> R.string.details_conv_in_loud_noise_lifestyle
    FittedProgramType.QUIET -> R.string.details_no_conv_quiet_lifestyle
    FittedProgramType.NOISE_NO_SPEECH -> R.string.details_no_conv_noise_lifestyle
    else -> R.string.details_music_lifestyle
}
