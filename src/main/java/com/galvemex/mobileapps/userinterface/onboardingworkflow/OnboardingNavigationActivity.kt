/*
 * Hosts the onboarding navigation graph and a demo bar fragment. The graph starts at a destination
 * id taken from the launching intent, and ids delivered through later intents navigate within it.
 * onCreate binds the layout, resolves the view model with this activity and its status bar
 * callback, sets the graph and then adds the demo bar. The graph has to be set before onNewIntent
 * can navigate.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.OnboardingActivityNavigationBinding
import com.galvemex.mobileapps.userinterface.demo.DemoBarFragment
import dagger.hilt.android.AndroidEntryPoint

/** Onboarding activity. Hosts the onboarding navigation graph and a demo mode bar. */
@AndroidEntryPoint
internal class OnboardingNavigationActivity : AppCompatActivity() {
    /**
     * Resolved lazily because the nav host fragment exists only after setContentView in onCreate;
     * looking it up earlier would throw. Taken from the fragment: its view, which findNavController
     * reads, is created only after onCreate.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.onboarding_nav_host_fragment) as NavHostFragment).navController
    }
    private lateinit var demoFragment: DemoBarFragment
    private var binding: OnboardingActivityNavigationBinding? = null

    companion object {
        const val START_DESTINATION = "startDestination"

        /**
         * Gives null when the intent carries no extras, so onCreate falls back to the welcome
         * destination and onNewIntent skips navigation.
         */
        private fun getStartDestination(intent: Intent) =
            intent.extras?.getInt(START_DESTINATION)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent to the running activity navigates inside the graph already installed rather
        // than rebuilding it.
        getStartDestination(intent)?.let {
            navController.navigate(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: OnboardingActivityNavigationBinding =
            DataBindingUtil.setContentView(this, R.layout.onboarding_activity_navigation)

        binding.viewModel = ViewModelResolver.resolve(
            viewModelClass = OnboardingNavigationViewModel::class.java,
            arguments = arrayOf(this, this::changeStatusBarColor),
        )

        this.binding = binding

        // set the nav graph based on the given start destination
        setNavigationGraph(getStartDestination(intent) ?: R.id.navigation_onboarding_welcome)

        loadDemoBarFragment()
    }

    /**
     * Overrides the inflated graph's declared start with the requested id before installing it, so
     * the back stack begins at that screen.
     */
    private fun setNavigationGraph(startDestination: Int) {
        val graph = navController.navInflater.inflate(R.navigation.mobile_navigation_onboarding)
        graph.setStartDestination(startDestination)
        navController.setGraph(graph, null)
    }

    private fun loadDemoBarFragment() {
        demoFragment = DemoBarFragment()
        supportFragmentManager.beginTransaction().replace(R.id.demobar_fragmentcontainer, demoFragment).commit()
    }

    /**
     * Called by the view model whenever demo mode changes: true picks the demo mode status bar
     * colour and false restores the normal one.
     */
    internal fun changeStatusBarColor(isEnabled: Boolean) {
        val colorResource = if (isEnabled) R.color.demo_mode_status_bar else R.color.statusBar
        window.statusBarColor = getColor(colorResource)
    }
}
