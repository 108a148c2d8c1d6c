/*
 * One lifestyle environment: its icon, its name (also the key that matches it with the devices'
 * program usage), its details text, the share of the wearing time spent in it, and whether the
 * devices support it. Parcelable, as the details screen receives it in its navigation arguments.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.getEnvironmentDetails
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.toLifestyleDrawable
import com.galvemex.mobileapps.userinterface.usage.lifestyle.mapper.toLifestyleOriginalName
import com.galvemex.mobilesdk.services.remotecontrol.FittedProgramType

data class Environment(
    @DrawableRes val drawable: Int,
    @StringRes val name: Int,
    @StringRes val details: Int,
    val usagePercentage: Int,
    val isSupported: Boolean,
) : Parcelable {

    /** The environment of a program type, with its icon, name and details. */
    constructor(programType: FittedProgramType, usagePercentage: Int, isSupported: Boolean) : this(
        programType.toLifestyleDrawable(),
        programType.toLifestyleOriginalName(),
        programType.getEnvironmentDetails(),
        usagePercentage,
        isSupported,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(drawable)
        dest.writeInt(name)
        dest.writeInt(details)
        dest.writeInt(usagePercentage)
        dest.writeInt(if (isSupported) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Environment> {
        override fun createFromParcel(source: Parcel): Environment =
            Environment(source.readInt(), source.readInt(), source.readInt(), source.readInt(), source.readInt() != 0)

        override fun newArray(size: Int): Array<Environment?> = arrayOfNulls(size)
    }
}
