/*
 * Builds the unsupported-object step screen of the availability-error flow. getInstance returns a
 * fragment with no arguments, since this step needs no input. onCreateView inflates the
 * data-binding layout, resolves an UnsupportedObjectViewModel, lets it set up its views from the
 * binding, then attaches it to the binding and returns the root view.
 */
package com.galvemex.mobileapps.userinterface.asyncds.dialogs.availabilityerrors.steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsAvailabilityErrorUnsupportedObjectFragmentBinding

class UnsupportedObjectFragment : FragmentBase<UnsupportedObjectViewModel>() {

    companion object {

        /*****************
         * Initialization
         *************/

        fun getInstance(): UnsupportedObjectFragment {
            return UnsupportedObjectFragment()
        }
    }

    /*****************
     * Initialization
     *************/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here, because the fragment manager inserts the
        // returned root itself.
        val binding: AdsAvailabilityErrorUnsupportedObjectFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.ads_availability_error_unsupported_object_fragment,
                container,
                false)

        // initializeViews runs inside apply, before the binding receives the view model, so the
        // views are prepared before the layout reads the view model.
        viewModel = ViewModelResolver.resolve(UnsupportedObjectViewModel::class.java).apply {
            initializeViews(binding)
        }

        binding.viewModel = viewModel
        return binding.root
    }
}
