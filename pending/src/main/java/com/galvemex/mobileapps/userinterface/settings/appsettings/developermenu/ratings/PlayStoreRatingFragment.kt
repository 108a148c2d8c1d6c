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
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DeveloperRatingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlayStoreRatingFragment : Hilt_PlayStoreRatingFragment<PlayStoreRatingViewModel>() {
    override val manualScreenName: ManualScreenName
        get() = ManualScreenName.DEV_MENU_RATING

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DeveloperRatingsFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelResolver.resolve(PlayStoreRatingViewModel::class.java)
        // This runs after viewModel is assigned, so the layout binds to the resolved instance and
        // not to an unset field.
        binding.viewModel = viewModel
        return binding.root
    }
}
