/*
 * A fragment driven by a ViewModel. The subclass assigns viewModel (in onCreate or onCreateView);
 * from then on the fragment's lifecycle reaches the view model: create once the view exists,
 * start/stop, resume/pause, saveInstanceState, and onCleared when the fragment is destroyed. A back
 * press is offered to the view model first; when it does not handle it, the activity's next handler
 * runs. A screen that reports its own name to analytics overrides getManualScreenName.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.galvemex.mobileapps.analytics.ManualScreenName

abstract class FragmentBase<T : ViewModel> : Fragment() {
    lateinit var viewModel: T

    private val hasViewModel get() = ::viewModel.isInitialized

    open fun getManualScreenName(): ManualScreenName? = null

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (hasViewModel && viewModel.backPressed()) return
            // Not handled here: let the activity's next handler (or its default) take it.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        if (hasViewModel) viewModel.create()
    }

    override fun onStart() {
        super.onStart()
        if (hasViewModel) viewModel.start()
    }

    override fun onResume() {
        super.onResume()
        if (hasViewModel) viewModel.resume()
    }

    override fun onPause() {
        if (hasViewModel) viewModel.pause()
        super.onPause()
    }

    override fun onStop() {
        if (hasViewModel) viewModel.stop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (hasViewModel) viewModel.saveInstanceState()
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        if (hasViewModel) viewModel.onCleared()
        super.onDestroy()
    }
}
