/*
 * Shows the developer rating screen. It inflates the ratings layout, gets the
 * PlayStoreRatingViewModel from ViewModelResolver rather than from an injected field, and binds it
 * so the layout's fields read and write through that view model.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.ratings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperRatingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayStoreRatingFragment : Hilt_PlayStoreRatingFragment<PlayStoreRatingViewModel>() {
    override fun getManualScreenName(): ManualScreenName = ManualScreenName.DEV_MENU_RATING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeveloperRatingsFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelResolver.resolve(PlayStoreRatingViewModel::class.java)
        // This runs after viewModel is assigned, so the layout binds to the resolved instance and
        // not to an unset field.
        binding.viewModel = viewModel
        // The layout's binding shows the value only; edits are written back to the view model here.
        binding.root.findViewById<EditText>(R.id.developer_ratings_days).doAfterTextChanged { text ->
            val days = text?.toString() ?: ""
            if (days != viewModel.daysFromInstallationOrUpdateToShowRating) {
                viewModel.daysFromInstallationOrUpdateToShowRating = days
            }
        }
        return binding.root
    }
}
