/*
 * Builds the HI state screen. It inflates the data-bound histate layout, resolves an
 * HIStateViewModel and hands that model to the binding, which then drives the view through the
 * model's bindable properties and click handlers.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.histate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.HistateFragmentBinding

class HIStateFragment : FragmentBase<HIStateViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<HistateFragmentBinding>(inflater, R.layout.histate_fragment, container, false)

        // The model is stored in the inherited viewModel field and then given to the binding, so
        // both refer to the same instance.
        viewModel = ViewModelResolver.resolve(HIStateViewModel::class.java)

        binding.viewModel = viewModel

        return binding.root
    }
}
