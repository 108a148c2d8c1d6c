/*
 * Draws a scrollable "More" page: a centered page title, then, for each MoreButtonCategory in the
 * order given, a start-aligned heading followed by that category's buttons. Colors and text styles
 * come from the localColors and localTextStyle composition locals, so the screen follows whatever
 * theme values are provided above it. MoreScreen only renders and forwards each button's onClick.
 * The preview feeds it sample categories with no-op clicks.
 */
package com.galvemex.mobileapps.userinterface.more.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.ButtonWithOptionalLeadingAndTrailingIcons
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localTextStyle

/**
 * With an empty category list, only the page title is drawn.
 */
@Composable
fun MoreScreen(moreButtonCategories: List<MoreButtonCategory>) {
    // Background comes before padding, so it also fills the 24dp side margins. Padding comes
    // before verticalScroll, so the scrolling content stays inside those margins.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .background(color = localColors.current.background)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page title sits inside the scrolling Column, so it scrolls away with the content
        // rather than staying pinned.
        Text(
            text = stringResource(R.string.navigation_title_more),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 30.dp),
            style = localTextStyle.current.title,
            textAlign = TextAlign.Center
        )
        // Each category adds a heading with 20dp above it, then its buttons directly below, with
        // no other separator.
        moreButtonCategories.forEach {
            Text(
                text = stringResource(it.titleResId),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                style = localTextStyle.current.title,
                textAlign = TextAlign.Start
            )
            // Because clickable follows padding, the 8dp vertical gaps around each button fall
            // outside its tap area.
            it.buttons.forEach { button ->
                ButtonWithOptionalLeadingAndTrailingIcons(
                    leadingIconResId = button.iconResId,
                    text = stringResource(button.titleResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .clickable(onClick = button.onClick),
                    showDot = button.showDot
                )
            }
        }
    }
}

/**
 * The preview uses one two-button category and one single-button category. showDot is set on only
 * one button, so both dot states are visible.
 */
@AllPreviews
@Composable
fun MoreScreenPreview() {

    MoreScreen(
        moreButtonCategories = listOf(
            MoreButtonCategory(
                titleResId = R.string.more_title_app_settings,
                buttons = listOf(
                    MoreButton(
                        titleResId = R.string.app_mode_header,
                        iconResId = R.drawable.more_app_mode,
                        onClick = {}
                    ),
                    MoreButton(
                        titleResId = R.string.appsettings_appearance,
                        iconResId = R.drawable.more_appearance,
                        showDot = true,
                        onClick = {}
                    )
                )
            ),
            MoreButtonCategory(
                titleResId = R.string.more_title_legal,
                buttons = listOf(
                    MoreButton(
                        titleResId = R.string.appsettings_warnings_and_info,
                        iconResId = R.drawable.more_fda_notice,
                        onClick = {}
                    )
                )
            )
        )
    )
}
