/*
 * The appearance settings as a Compose screen: a choice of pictures or icons for the program
 * carousel, a choice of automatic, light or dark for the app theme, and a switch for the advanced
 * app mode. It shows the values of the flows it is given and reports each choice through its
 * callback; it keeps no state of its own.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.appearance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import kotlinx.coroutines.flow.StateFlow

/**
 * Each flow is collected with collectAsState. Clicking a row only calls its callback, so the
 * selection moves only once the matching flow emits the new value. Until it does, the old choice
 * stays marked.
 */
@Composable
fun AppearanceScreen(
    pictureAppearance: StateFlow<Appearance>,
    onPictureAppearanceChanged: (Appearance) -> Unit,
    appThemeFlow: StateFlow<AppTheme>,
    onAppThemeChanged: (AppTheme) -> Unit,
    onAppModeChanged: (Boolean) -> Unit,
    appMode: StateFlow<AppMode>,
) {
    val appearance by pictureAppearance.collectAsState()
    val appTheme by appThemeFlow.collectAsState()
    val mode by appMode.collectAsState()

    // verticalScroll comes before padding, so the 16 dp padding lies inside the scrolled content
    // and scrolls with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        SectionTitle(stringResource(R.string.appearance_program_carousel))
        // Each choice row is selected only when the collected value equals its own entry, so
        // exactly one row per section is marked. A click sends that entry even if it is already
        // selected.
        ChoiceRow(stringResource(R.string.appearance_pictures), appearance == Appearance.PICTURES) {
            onPictureAppearanceChanged(Appearance.PICTURES)
        }
        ChoiceRow(stringResource(R.string.appearance_icons), appearance == Appearance.ICONS) {
            onPictureAppearanceChanged(Appearance.ICONS)
        }

        SectionTitle(stringResource(R.string.appearance_app_theme))
        ChoiceRow(stringResource(R.string.appearance_theme_automatic), appTheme == AppTheme.AUTOMATIC) {
            onAppThemeChanged(AppTheme.AUTOMATIC)
        }
        ChoiceRow(stringResource(R.string.appearance_theme_light), appTheme == AppTheme.LIGHT) {
            onAppThemeChanged(AppTheme.LIGHT)
        }
        ChoiceRow(stringResource(R.string.appearance_theme_dark), appTheme == AppTheme.DARK) {
            onAppThemeChanged(AppTheme.DARK)
        }

        // Only ADVANCED checks the switch; any other mode shows it unchecked.
        val isAdvanced = mode == AppMode.ADVANCED
        // toggleable passes the negation of the current value, so tapping while unchecked calls
        // onAppModeChanged(true).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = isAdvanced, role = Role.Switch, onValueChange = onAppModeChanged)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.appearance_app_mode), modifier = Modifier.weight(1f))
            // A null onCheckedChange leaves the tap to the row's toggleable, giving one click
            // target that has the switch role.
            Switch(checked = isAdvanced, onCheckedChange = null)
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    // The 8 dp top padding adds to the column's 8 dp spacing, which sets each section title
    // further apart from the row above it.
    Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))
}

/**
 * The whole row is the click target, with the radio-button role. The RadioButton's null onClick
 * keeps it from taking the tap itself, so a tap is handled once.
 */
@Composable
private fun ChoiceRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = selected, onClick = null)
        Text(text, modifier = Modifier.padding(start = 8.dp))
    }
}
