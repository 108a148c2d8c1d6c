/*
 * The launcher. It shows the splash screen, and once the splash is shown it lets RoutingViewModel
 * route the launch (a notification's screen, else onboarding) and finishes, so that going back from
 * the first screen leaves the app.
 */
package com.galvemex.mobileapps.userinterface.startup

import android.os.Bundle
import com.galvemex.mobileapps.userinterface.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {

    @Inject
    internal lateinit var viewModel: RoutingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        window.decorView.post {
            viewModel.onSplashScreenAnimationFinished(intent)
            finish()
        }
    }
}
