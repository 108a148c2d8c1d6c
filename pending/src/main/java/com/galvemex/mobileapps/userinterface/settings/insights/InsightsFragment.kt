/*
 * Inflates the insights layout through data binding and attaches an InsightsViewModel to it, so
 * the layout's click handlers reach the view model.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.InsightsFragmentBinding

class InsightsFragment : FragmentBase<InsightsViewModel>() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val binding: InsightsFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.insights_fragment, container, false)
		// A view model is resolved on each onCreateView call and stored in the FragmentBase field,
		// and the binding then receives that same instance.
		viewModel = ViewModelResolver.resolve(InsightsViewModel::class.java)
		binding.viewModel = viewModel

		return binding.root
	}
}
