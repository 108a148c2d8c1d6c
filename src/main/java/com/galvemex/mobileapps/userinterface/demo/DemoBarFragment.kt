/*
 * The demo bar above the screens of the onboarding and home activities: hidden unless demo mode is
 * on; then it shows the demo mode's name and an exit button that asks before leaving demo mode.
 */
package com.galvemex.mobileapps.userinterface.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.DemobarFragmentBinding
import kotlinx.coroutines.launch

class DemoBarFragment : FragmentBase<DemoBarViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelResolver.resolve(DemoBarViewModel::class.java)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DemobarFragmentBinding.inflate(inflater, container, false).root
        root.findViewById<TextView>(R.id.demobar_name).text = getString(R.string.demobar_title, viewModel.demoModeName)
        root.findViewById<View>(R.id.demobar_exit_button).setOnClickListener {
            DemoModeExitDialogFragment().show(parentFragmentManager, DemoModeExitDialogFragment.TAG)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isDemoModeEnabled.collect { enabled -> root.visibility = if (enabled) View.VISIBLE else View.GONE }
            }
        }
        return root
    }
}
