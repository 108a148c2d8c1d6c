/*
 * Binding adapter for the usagePercentage attribute. One value updates both the label text and the
 * bar width.
 */
@file:JvmName("UsagePercentageControlKt")

package com.galvemex.mobileapps.userinterface.settings.usage

import androidx.databinding.BindingAdapter

@BindingAdapter("usagePercentage")
fun setUsagePercentage(usageView: UsagePercentageControl, percentage: Double) {
    usageView.setPercentageValue(percentage)
    usageView.setBarWidth(percentage)
}
