/*
 * The details of one lifestyle environment: its icon and name, the share of wearing time spent in
 * it, and what the environment is.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle
import com.galvemex.mobileapps.userinterface.usage.lifestyle.data.Environment

/**
 * Renders one Environment exactly as received, reading only its resource ids and usagePercentage;
 * the screen has no callbacks or state of its own.
 */
@Composable
fun UsageDetailsScreen(environment: Environment) {
    val textStyle = LocalTextStyle.current
    // The background is applied before the scroll and fills the whole screen. The padding comes
    // after verticalScroll, so it belongs to the scrolled content and moves with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is decorative (null description); the name text below carries the meaning.
        Image(painterResource(environment.drawable), contentDescription = null, modifier = Modifier.size(72.dp))
        Spacer(Modifier.height(16.dp))
        Text(stringResource(environment.name), style = textStyle.title)
        Spacer(Modifier.height(8.dp))
        // usagePercentage is passed unchanged as the format argument of R.string.usage_percentage,
        // with no clamping or rounding here.
        Text(stringResource(R.string.usage_percentage, environment.usagePercentage), style = textStyle.brandPrimaryDark17sp)
        Spacer(Modifier.height(16.dp))
        // details is a string resource id; a long text is reachable through the column's vertical
        // scroll.
        Text(stringResource(environment.details), style = textStyle.descriptionMedium)
    }
}
