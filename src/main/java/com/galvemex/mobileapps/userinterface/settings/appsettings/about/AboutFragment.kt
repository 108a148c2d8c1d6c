/*
 * Shows the about screen by inflating a data-bound layout and giving the binding the resolved view
 * model. Once the view exists, it makes the user guide text handle links. The companion navigation
 * object supplies the title resource, and the screen reports ABOUT as its manual screen name.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AboutFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.NavigationObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutFragment : AOFragment<AboutViewModel>() {
    companion object {
        val navigationObject = NavigationObject(
                nameResourceId = R.string.about_title
        )
    }

    override fun getManualScreenName(): ManualScreenName {
        return ManualScreenName.ABOUT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<AboutFragmentBinding>(inflater, R.layout.about_fragment, container, false)

        // The view model is assigned before the binding receives it, so the layout's expressions
        // bind to this instance.
        viewModel = ViewModelResolver.resolve(AboutViewModel::class.java)
        binding.viewModel = viewModel

        return binding.root
    }

    // Makes the links in the user guide text clickable
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.user_guide_link).movementMethod = LinkMovementMethod.getInstance()

        // The movement method is set before the base class handles the created view.
        super.onViewCreated(view, savedInstanceState)
    }
}
