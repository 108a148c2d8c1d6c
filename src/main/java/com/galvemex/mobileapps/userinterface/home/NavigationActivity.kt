/*
 * Hosts the app's bottom-tab screen, linking a navigation view model to a NavHostFragment and a
 * bottom navigation bar. onCreate builds the view model from an injected factory, then starts
 * lifecycle-scoped collectors. The app mode picks which navigation graph is inflated. UI state
 * drives the status bar colour, demo bar visibility and the devices badge. Tab events switch tabs,
 * and two flows toggle dots on the more and support tabs. Every collector reads the view model, so
 * it must be created first. Opened notifications travel as a nested bundle extra and are handled
 * on first creation and in onNewIntent.
 */
package com.galvemex.mobileapps.userinterface.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.appmode.AppMode
import com.galvemex.mobileapps.userinterface.databinding.ActivityNavigationBinding
import com.galvemex.mobileapps.userinterface.demo.DemoBarFragment
import com.galvemex.mobileapps.userinterface.navigation.events.processNavigationEvents
import com.galvemex.mobileapps.userinterface.notification.Notification
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity() {

    companion object {

        const val nameResourceId = "nameResourceId"

        /**
         * When fromScratch is true, NEW_TASK combined with CLEAR_TASK starts the activity in a
         * fresh task and discards the activities already there. Otherwise the intent stacks on the
         * current task.
         */
        fun getIntent(context: Context, fromScratch: Boolean): Intent {
            val intent = Intent(context, NavigationActivity::class.java)
            if (fromScratch) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return intent
        }

        /**
         * The notification is stored as a nested bundle under EXTRA_NOTIFICATION_BUNDLE, and
         * handleOpenedNotification reads it back under the same key, so the two must stay in step.
         */
        fun getIntentForOpenedNotification(
            context: Context,
            notification: Notification
        ): Intent {
            val intent = Intent(context, NavigationActivity::class.java).apply {
                putExtra(EXTRA_NOTIFICATION_BUNDLE, notification.toBundle())
            }
            return intent
        }

        private const val EXTRA_NOTIFICATION_BUNDLE = "NotificationProperties"
    }

    private lateinit var demoFragment: DemoBarFragment

    private lateinit var viewModel: NavigationViewModel

    @Inject
    lateinit var navigationViewModelFactory: NavigationViewModel.Factory

    private lateinit var binding: ActivityNavigationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation)

        // The nav host fragment exists only once the content view is set, which is why this follows
        // setContentView; its view (which findNavController reads) only after onCreate. The back callback goes through onBackPressedDispatcher, so a back
        // request from the view model runs the same handlers as a system back.
        viewModel = navigationViewModelFactory.create(
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController,
            this,
            { onBackPressedDispatcher.onBackPressed() },
        )

        binding.viewModel = viewModel

        observeAppMode()

        loadDemoBarFragment()

        processNavigationEvents(viewModel.navigationEvents) {
            findNavController(R.id.nav_host_fragment)
        }

        processUiEvents()
        processSelectedTabEvents()

        handleMoreDot()
        handleSupportDot()

        // Avoid handling the opened notification again if the Activity is recreated
        if (savedInstanceState == null) {
            handleOpenedNotification(intent)
        }
    }

    // MARK: - Opened notification
    private fun handleOpenedNotification(intent: Intent) {
        val notificationHandler = this.notificationHandler
        val bundleExtra = intent.extras
        if (bundleExtra != null) {
            val notificationBundle = bundleExtra.getBundle(EXTRA_NOTIFICATION_BUNDLE)
            if (notificationBundle != null) {
                // Missing extras, a missing nested bundle, or a bundle that fromBundle cannot turn
                // into a Notification all end here without doing anything.
                val notification = Notification.fromBundle(notificationBundle) ?: return
                notificationHandler.handleNotificationOpened(
                    notification,
                    viewModel::openCoachMessage,
                )
            }
        }
    }

    // MARK: - AppMode
    /**
     * Depending on the AppMode, it loads a different navigation_graph.
     */
    private fun observeAppMode() {
        // repeatOnLifecycle stops collecting when the activity stops and restarts it on start.
        // Each collected mode assigns a new graph, which resets the controller to that graph's
        // start destination. For example, ADVANCED inflates mobile_navigation and any other mode
        // inflates mobile_navigation_simple.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController

                viewModel.getAppMode().collect { appMode ->
                    navController.graph =
                        navController.navInflater.inflate(
                            if (appMode == AppMode.ADVANCED) R.navigation.mobile_navigation
                            else R.navigation.mobile_navigation_simple
                        )
                    // A null tint list keeps the menu icons in their own drawable colours instead
                    // of the bar's tint. The bar is wired to the controller again after every
                    // graph change.
                    binding.navControllerView.itemIconTintList = null
                    binding.navControllerView.setupWithNavController(navController)
                }
            }
        }
    }

    // MARK: - UIEvents
    private fun processUiEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> updateUI(state) }
            }
        }
    }

    private fun processSelectedTabEvents() {
        lifecycleScope.launch {
            // This uses RESUMED rather than STARTED, so tab selections are applied only while the
            // activity is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.selectedTabEvent.receiveAsFlow().collect { tabId -> selectTab(tabId) }
            }
        }
    }

    // MARK: - UI State
    private fun updateUI(
        state: NavigationUiState,
    ) {
        // Changes status bar color when in demo mode
        changeStatusBarColor(state.isDemoModeEnabled)

        // Update Demo Bar visibility
        binding.demoModeBarVisible = state.isDemoModeEnabled

        // Devices Tab with Notification
        showDevicesTabWithNotification(state.showDevicesTabNotification)
    }

    // MARK: - Handle Intent
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleOpenedNotification(intent)
    }

    // MARK: - Dot handling
    private fun handleMoreDot(): Job = lifecycleScope.launch {
        viewModel.showMoreDot.collect { showDot ->
            showBadge(R.id.mobile_navigation_more, showDot)
        }
    }

    private fun handleSupportDot(): Job = lifecycleScope.launch {
        viewModel.showSupportDot.collect { showDot ->
            showBadge(R.id.mobile_navigation_support, showDot)
        }
    }

    fun selectTab(tabId: Int) {
        // This looks up the same bar the binding holds as navControllerView. Setting
        // selectedItemId acts like tapping that item, so the linked controller navigates to it.
        findViewById<BottomNavigationView>(R.id.nav_controller_view).selectedItemId = tabId
    }

    // MARK: - NavigationPane
    private fun showDevicesTabWithNotification(showNotification: Boolean) {
        showBadge(R.id.mobile_navigation_devices, showNotification)
    }

    /**
     * getOrCreateBadge reuses an existing badge, so repeated true values never stack badges; each
     * true only recolours the badge with error_primary. A false value removes the badge entirely.
     */
    private fun showBadge(menuItemId: Int, showNotification: Boolean) {
        val navigationView = binding.navControllerView

        if (showNotification) {
            navigationView.getOrCreateBadge(menuItemId).backgroundColor =
                ContextCompat.getColor(baseContext, R.color.error_primary)
        } else {
            navigationView.removeBadge(menuItemId)
        }
    }

    // MARK: - DemoBarFragment
    private fun loadDemoBarFragment() {
        // replace leaves a single demo bar in the container. This runs on every onCreate,
        // including recreation, where it swaps out the restored fragment.
        demoFragment = DemoBarFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.demobar_fragmentcontainer, demoFragment)
            .commit()
    }

    // MARK: - Demo Mode Color
    private fun changeStatusBarColor(isEnabled: Boolean) {
        // This runs on every UI state emission, switching between the demo colour and the normal
        // status bar colour.
        window.statusBarColor =
            getColor(if (isEnabled) R.color.demo_mode_status_bar else R.color.statusBar)
    }

}
