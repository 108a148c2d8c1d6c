/*
 * The More tab: the grouped entries of MoreViewModel (app settings, legal) drawn by MoreScreen.
 * A tap runs the entry's action, which the view model turns into a navigation event; this
 * fragment processes those events on the tab's navigation controller.
 */
package com.galvemex.mobileapps.userinterface.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.more.component.MoreScreen
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<MoreViewModel>() {

    @Inject
    lateinit var moreViewModel: MoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = moreViewModel
        super.onCreate(savedInstanceState)
        processNavigationEvents(this, viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        optimaThemeComposeView(inflater, container) {
            val categories by viewModel.buttonCategories.collectAsState()
            MoreScreen(categories)
        }
}
