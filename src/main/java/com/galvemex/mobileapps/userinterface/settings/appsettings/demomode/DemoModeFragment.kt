/*
 * The demo mode settings screen: one switch that turns demo mode (simulated hearing devices) on or
 * off. The switch shows the view model's state, which follows the demo service, and is enabled only
 * while the service allows the change. Switching on asks the service directly; switching off opens
 * the demo mode exit dialog through the view model. The view model comes from the app's container;
 * its observers are registered while the screen is resumed (by the permission fragment base).
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.demomode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DemoModeFragment : Hilt_DemoModeFragment<DemoModeViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.appsettings_demomode
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(DemoModeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
        optimaThemeComposeView(inflater, container) {
            val checked by viewModel.checkedDemoMode.collectAsStateWithLifecycle()
            val enabled by viewModel.canExecuteSetDemoIsEnabled.collectAsStateWithLifecycle()
            DemoModeScreen(checked, enabled, viewModel::onDemoModeSwitchClicked)
        }
}

@Composable
fun DemoModeScreen(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(R.string.appsettings_demomode), modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
        Text(
            stringResource(R.string.appsettings_demomode_description),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
