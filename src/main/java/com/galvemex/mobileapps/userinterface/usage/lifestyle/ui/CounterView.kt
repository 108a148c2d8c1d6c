/*
 * Draws a clickable card for a lifestyle counter, with a one-line title and chevron above a
 * circular progress indicator. CounterView builds the card and handles the click. TitleItem draws
 * the title row. CircularProgressBarView receives the percentage, gradient colours, icon and
 * counted value. Colours and text styles come from the LocalColors and LocalTextStyle composition
 * locals, so these must be provided above this composable. A preview renders the card with sample
 * steps data.
 */
package com.galvemex.mobileapps.userinterface.usage.lifestyle.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider.toPx
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

/**
 * title, icon and countedValueName are Android resource ids, not text, while countedValue is
 * displayed as given. percentage is passed on unchanged, and no range is checked here.
 */
@Composable
fun CounterView(
    modifier: Modifier = Modifier,
    percentage: Float,
    title: Int,
    icon: Int,
    countedValueName: Int,
    progressWidth: Dp = 2.dp,
    gradientColorsList: List<Color>,
    countedValue: String,
    onClick: () -> Unit,
) {
    // The whole card is the click target, not only the title row. The corner radius and the
    // column's horizontal padding both use all_medium_margin, so changing that dimension changes
    // both.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.all_medium_margin)),
        colors = CardDefaults.cardColors(containerColor = LocalColors.current.background),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        border = BorderStroke(
            width = 1.dp,
            color = LocalColors.current.cardBorder,
        )
    ) {
        // align comes from the Card's ColumnScope and centres this column within the card.
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.all_medium_margin))
                .align(alignment = Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // Only the top padding is set, so the gap below the title comes from the progress
            // bar's own top padding.
            TitleItem(
                modifier = Modifier.padding(top = dimensionResource(R.dimen.all_medium_margin)),
                title = title,
            )
            // progressWidth goes through toPx before it is passed on, so the bar gets a converted
            // value rather than the Dp itself. The default is 2.dp.
            CircularProgressBarView(
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.all_mediumlarge_margin),
                    bottom = dimensionResource(R.dimen.all_large_margin)
                ),
                percentage = percentage,
                progressWidth = progressWidth.toPx(),
                gradientColorsList = gradientColorsList,
                countedValueName = countedValueName,
                icon = icon,
                countedValue = countedValue
            )
        }
    }
}

@Composable
private fun TitleItem(
    modifier: Modifier = Modifier,
    title: Int,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.all_small_margin))
    ) {
        // Long titles stay on one line and end with an ellipsis.
        Text(
            text = stringResource(title),
            style = LocalTextStyle.current.primaryDark15sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The chevron drawable and its brandPrimaryDark tint are fixed, so every counter shows the
        // same indicator whatever its title.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_lifestyle),
            contentDescription = "",
            tint = LocalColors.current.brandPrimaryDark,
        )
    }
}

/**
 * FontScalingPreviews renders this sample at the font scales that the annotation defines, to check
 * the title's ellipsis and the layout.
 */
@FontScalingPreviews
@Composable
fun CounterViewPreview() {
    val list = listOf(
        Color.Black,
        Color.Blue,
        Color.Yellow
    )
    // A steps counter at 0.92 with a three-colour gradient and the value "30"; the click does
    // nothing.
    CounterView(
        percentage = 0.92f,
        title = R.string.steps_counter_title,
        icon = R.drawable.ic_steps_counter_lifestyle,
        countedValueName = R.string.steps_value_name,
        progressWidth = 2.dp,
        gradientColorsList = list,
        countedValue = "30",
        onClick = {}
    )
}
