/*
 * The last screen of a rating: thanks the user for the submitted rating and offers a done button,
 * which the caller turns into leaving the rating.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

/**
 * Keeps no state of its own: it draws from theme locals and resources and reports only the done
 * tap, through onDoneClicked, so recomposing it never changes what the user sees.
 */
@Composable
fun RatingScreenCompleted(onDoneClicked: () -> Unit) {
    // The outer column fills the screen and spaces its two children apart, so the header group
    // stays at the top and the done button at the bottom, whatever the screen height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // stepResId is null because this closing screen passes no step label, unlike the
            // environment and issue steps, which pass their place in the flow.
            RatingScreenHeader(
                stepResId = null,
                titleResId = R.string.ratingsubmitteddialog_message_submitted,
                descriptionResId = R.string.ratingsubmitteddialog_message_description,
            )
            // contentDescription is null, so accessibility services skip the picture; the header's
            // title and description carry the message on their own.
            Image(
                painter = painterResource(R.drawable.feedback_positive),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
        }
        // No icon resource is passed. The padding keeps the button 24 dp from each side and 20 dp
        // above the bottom edge.
        RatingScreenFooter(
            iconResource = null,
            textResource = R.string.all_done,
            onClick = onDoneClicked,
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 20.dp),
        )
    }
}
