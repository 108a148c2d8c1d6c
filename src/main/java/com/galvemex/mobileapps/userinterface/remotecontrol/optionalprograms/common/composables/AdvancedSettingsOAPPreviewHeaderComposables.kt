/*
 * Draws a bottom sheet's header row: a title on the left and a tappable "close" label with an icon
 * on the right, all styled from the localTextStyle and localColors composition locals. The
 * parameterless overload calls the main one with a fixed title and a close handler that does
 * nothing.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

@Composable
internal fun BottomSheetHeader(
    title: String,
    onCloseClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the title and the close control to opposite ends, and the caller's
    // modifier sizes this outer row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            Modifier.fillMaxWidth(.75f),
            style = localTextStyle.current.programTitle
        )
        Row(
            modifier = Modifier.clickable {
                onCloseClicked()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.close),
                color = localColors.current.primaryText
            )
            Icon(
                painter = painterResource(id = R.drawable.close_toolbar),
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = localColors.current.primaryText
            )
        }
    }
}

@Composable
fun BottomSheetHeader() {
    BottomSheetHeader(
        title = stringResource(id = R.string.enum_programtype_comfort_in_noise),
        onCloseClicked = { }
    )
}
