/*
 * Inflates the message center layout, gets a MessageCenterViewModel from ViewModelResolver and
 * lets it set up the binding's views, then stores it as the fragment's viewModel and binds it to
 * the layout before returning the root view.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterFragmentBinding

/**
 * This fragment is the view part for the message center.
 */
class MessageCenterFragment : FragmentBase<MessageCenterViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false because the fragment framework adds the returned root
        // view to the container itself.
        val binding = DataBindingUtil.inflate<AdsMessagecenterFragmentBinding>(inflater, R.layout.ads_messagecenter_fragment, container, false)

        val resolvedViewModel = ViewModelResolver.resolve(MessageCenterViewModel::class.java)

        (resolvedViewModel as MessageCenterViewModel).initializeViews(binding)

        viewModel = resolvedViewModel
        binding.viewModel = viewModel

        return binding.root
    }
}
