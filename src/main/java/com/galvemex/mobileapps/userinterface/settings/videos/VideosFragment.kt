/*
 * Inflates the videos layout, resolves a VideosViewModel, lets the view model wire up the list
 * from the binding, and then sets it as the layout's viewModel variable.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.VideosFragmentBinding

class VideosFragment : FragmentBase<VideosViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = DataBindingUtil.inflate<VideosFragmentBinding>(inflater, R.layout.videos_fragment, container, false)
        viewModel = ViewModelResolver.resolve(VideosViewModel::class.java)
        // This must run here, before the view model is started, because start throws unless
        // initializeViews has already attached the adapter and layout manager to the list.
        viewModel.initializeViews(fragmentBinding)

        fragmentBinding.viewModel = viewModel
        return fragmentBinding.root
    }
}
