/*
 * Hosts the connection-management settings screen. Hilt injects the view model, and onCreate hands
 * it to the base class's viewModel property. onCreateView then renders a Compose screen that reads
 * the stay-connected flow and sends toggles back to the view model. Because onCreateView reads
 * viewModel, onCreate must have assigned it first.
 */
package com.galvemex.mobileapps.userinterface.settings.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ConnectionManagementFragment :
    Hilt_ConnectionManagementFragment<ConnectionManagementViewModel>() {

    @Inject
    lateinit var connectionManagementViewModel: ConnectionManagementViewModel

    override fun getManualScreenName(): ManualScreenName = ManualScreenName.CONNECTION_MANAGEMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = connectionManagementViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = optimaThemeComposeView(inflater, container) {
        // A null flow value is shown as off. remember, keyed on viewModel, keeps the same function
        // reference across recompositions until the view model changes.
        ConnectionManagementScreen(
            isStayConnectedEnabled = viewModel.isStayConnectedEnabled().collectAsStateWithLifecycle().value ?: false,
            onSetStayConnectedEnabled = remember(viewModel) { viewModel::setStayConnectedEnabled }
        )
    }

    companion object {
        val navigationObject = NavigationObject(nameResourceId = R.string.connection_management)
    }

}
