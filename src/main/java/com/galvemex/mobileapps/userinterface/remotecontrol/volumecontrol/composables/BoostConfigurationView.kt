/*
 * Draws a pill-shaped selector of three fixed tabs and reports taps through a callback.
 * ProgramsSettingsPreviewTabs builds the tab list, paints the rounded track and sets its
 * transparency from enabled, then renders each entry with ProgramsSettingsPreviewTab, passing the
 * caller's selected index down. Each tab compares that index with its own to choose between a
 * raised white pill and a tappable transparent label. The selection itself lives with the caller,
 * so the highlight moves only when the caller passes a new selectedTab back in.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.FontScalingPreviews
import com.galvemex.mobileapps.userinterface.designsystem.ThemeColors
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.TabInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors

@Composable
internal fun ProgramsSettingsPreviewTabs(
    selectedTab: Int,
    enabled: Boolean,
    updateTab: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Indices 0 to 2 are what selectedTab is compared against; a selectedTab outside that range
    // leaves every tab drawn unselected.
    val tabItems = listOf(
        TabInformation(index = 0, titleRes = R.string.boost_tab_normal),
        TabInformation(
            index = 1,
            titleRes = R.string.volumecontrol_automaticprograms_comfort
        ),
        TabInformation(
            index = 2,
            titleRes = R.string.volumecontrol_automaticprograms_clarity
        )
    )
    val colors = LocalColors.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
            .alpha(
                if (enabled) {
                    1f
                } else {
                    .38f
                }
            )
            .drawBehind {
                // The radius is 100.dp / 2 = 50dp in pixels, far more than half the row's height,
                // so the track's ends are drawn as round caps.
                drawRoundRect(
                    color = colors.itemBackground,
                    cornerRadius = CornerRadius(100.dp.toPx() / 2f)
                )
            },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (tabItem in tabItems) {
            // Every tab receives the same selectedTab as index; each tab decides for itself
            // whether it is the selected one.
            ProgramsSettingsPreviewTab(
                tab = tabItem,
                index = selectedTab,
                updateTab = updateTab
            )
        }
    }
}

@Composable
fun RowScope.ProgramsSettingsPreviewTab(
    tab: TabInformation,
    index: Int,
    updateTab: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // With selectedTab = 1, only the Comfort tab (index 1) gets isSelected = true, and the other
    // two take the unselected branch.
    val isSelected = index == tab.index
    Row(
        modifier = if (isSelected) {
            // The selected branch has no clickable, so tapping the current tab never calls
            // updateTab. The 1dp outer padding leaves room for the shadow inside the row.
            modifier
                .padding(1.dp)
                .shadow(elevation = 1.dp, shape = RoundedCornerShape(50.dp))
                .background(color = Color.White, shape = RoundedCornerShape(50.dp))
                .padding(start = 24.dp, top = 7.dp, end = 24.dp, bottom = 8.dp)
        } else {
            // RoundedCornerShape(50) is a percentage, so the clip and the click ripple follow a
            // pill of any size.
            modifier
                .clip(shape = RoundedCornerShape(50))
                .background(color = Color.Transparent)
                .padding(start = 24.dp, top = 7.dp, end = 24.dp, bottom = 8.dp)
                .clickable { updateTab(tab.index) }
        }.weight(
            .33F
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val contentColor =
            if (isSelected) {
                // The selected label sits on white, so it uses the same color in both themes;
                // unselected labels switch to white only for the dark theme.
                colorResource(id = R.color.on_background_primary)
            } else if (LocalColors.current == ThemeColors.DarkTheme) {
                Color.White
            } else {
                colorResource(id = R.color.brand_dark_grey)
            }

        // Tab labels ignore the system font scale.
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            // A single line with an ellipsis keeps long labels from growing the pill, since the
            // text cannot scale down.
            Text(
                text = stringResource(id = tab.titleRes),
                color = contentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@FontScalingPreviews
@Composable
fun PreviewView() {
    // Shows the first tab selected with a no-op callback, so taps in the preview leave the
    // selection unchanged.
    ProgramsSettingsPreviewTabs(
        selectedTab = 0,
        enabled = true,
        updateTab = {},
        modifier = Modifier
    )
}
