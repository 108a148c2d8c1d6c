/*
 * The screens of the onboarding's welcome and introduction: welcome, privacy policy, data sharing
 * and location FDA warning. Each inflates its layout, resolves its view model from the app's
 * container and hands its buttons' clicks to it; back goes to the view model first.
 */
package com.galvemex.mobileapps.userinterface.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.IntroductionPrivacypolicyFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.LocationFdaWarningFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.OnboardingFragmentBinding

/**
 * Each subclass passes its view model class: onCreate resolves the instance first, then
 * onCreateView inflates the layout and binds the buttons, so every click handler finds viewModel
 * already set.
 */
abstract class IntroductionFragmentBase<T : ViewModelBase>(private val viewModelClass: Class<T>) : FragmentBase<T>() {
    /**
     * Must return a view that is not attached to the container (every subclass passes false),
     * because the fragment manager adds it.
     */
    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Gets the inflated root and looks its buttons up by id; the handlers read viewModel only when
     * a click happens.
     */
    abstract fun bindButtons(root: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // resolve returns a nullable value; a class it cannot resolve fails here with a
        // NullPointerException in onCreate.
        viewModel = ViewModelResolver.resolve(viewModelClass)!!
    }

    /**
     * also runs bindButtons on the inflated view and then returns that same view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container).also(::bindButtons)
}

/**
 * Start turns demo mode off and the demo button turns it on; both then finish the welcome step.
 */
class OnboardingFragment : IntroductionFragmentBase<OnboardingViewModel>(OnboardingViewModel::class.java) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        OnboardingFragmentBinding.inflate(inflater, container, false).root

    override fun bindButtons(root: View) {
        root.findViewById<View>(R.id.welcome_start_button).setOnClickListener { viewModel.onStartClicked() }
        root.findViewById<View>(R.id.welcome_demo_button).setOnClickListener { viewModel.onDemoModeClicked() }
    }
}

/**
 * This is the introduction package's PrivacyPolicyViewModel, not the insights one, and it has no
 * accepted state: accepting only moves the workflow on.
 */
class PrivacyPolicyFragment : IntroductionFragmentBase<PrivacyPolicyViewModel>(PrivacyPolicyViewModel::class.java) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        IntroductionPrivacypolicyFragmentBinding.inflate(inflater, container, false).root

    override fun bindButtons(root: View) {
        // The privacy policy, data sharing and location warning layouts each use the id
        // introduction_accept_button, and in all three screens accepting calls
        // onFdaWarningAccepted.
        root.findViewById<View>(R.id.introduction_accept_button).setOnClickListener { viewModel.onAcceptClicked() }
    }
}

class DataSharingFragment : IntroductionFragmentBase<DataSharingViewModel>(DataSharingViewModel::class.java) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        DatasharingFragmentBinding.inflate(inflater, container, false).root

    override fun bindButtons(root: View) {
        root.findViewById<View>(R.id.introduction_accept_button).setOnClickListener { viewModel.onAcceptClicked() }
    }
}

class LocationFdaWarningFragment : IntroductionFragmentBase<LocationFdaWarningViewModel>(LocationFdaWarningViewModel::class.java) {
    override fun inflate(inflater: LayoutInflater, container: ViewGroup?) =
        LocationFdaWarningFragmentBinding.inflate(inflater, container, false).root

    override fun bindButtons(root: View) {
        root.findViewById<View>(R.id.introduction_accept_button).setOnClickListener { viewModel.onAcceptClicked() }
    }
}
