/*
 * The privacy policy page of the app settings: it inflates the settings' privacy policy layout,
 * which shows the app's privacy text, with the view model taken from the app's container. The
 * companion navigation object gives the toolbar its title.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AppsettingsPrivacypolicyFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject

class PrivacyPolicyFragment : FragmentBase<PrivacyPolicyViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
            nameResourceId = R.string.appsettings_privacypolicy
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppsettingsPrivacypolicyFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelResolver.resolve(PrivacyPolicyViewModel::class.java)
        return binding.root
    }
}
