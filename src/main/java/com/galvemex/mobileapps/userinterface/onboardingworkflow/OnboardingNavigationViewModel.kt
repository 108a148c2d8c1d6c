/*
 * Tracks demo mode for the onboarding activity: a demo service observer switches the bindable demo
 * bar visibility and passes the same flag to the activity's status bar callback. Registration runs
 * in a coroutine tied to the lifecycle owner passed in.
 */
package com.galvemex.mobileapps.userinterface.onboardingworkflow

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.serviceobservers.DemoServiceObserver
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class OnboardingNavigationViewModel(
    private val demoService: DemoService,
    private val lifecycleOwner: LifecycleOwner,
    private val changeStatusBarColor: (isEnabled: Boolean) -> Unit,
) : ViewModelBase() {
    /**
     * The observer's second argument is ignored; only the enabled flag is used.
     */
    private var demoServiceObserver = DemoServiceObserver { isEnabled, _ ->
        onDemoModeChanged(isEnabled)
    }

    @Bindable
    var demoModeBarVisibility = View.GONE
        private set(value) {
            field = value
            notifyPropertyChanged(BR.demoModeBarVisibility)
        }

    init {
        lifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs the block each time the owner reaches STARTED and suspends
            // until the owner is destroyed, so registration is repeated on every start.
            lifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.STARTED,
                block = {
                    demoService.registerObserver(demoServiceObserver)
                    try {
                        awaitCancellation()
                    } finally {
                        demoService.unregisterObserver(demoServiceObserver)
                    }
                },
            )
            lifecycleOwner.repeatOnLifecycle(
                state = Lifecycle.State.DESTROYED,
                block = { demoService.unregisterObserver(demoServiceObserver) },
            )
        }
    }

    /**
     * Enabled maps to VISIBLE and disabled to GONE for the bound bar.
     */
    private fun onDemoModeChanged(isEnabled: Boolean) {
        this.demoModeBarVisibility = if (isEnabled) View.VISIBLE else View.GONE
        this.changeStatusBarColor(isEnabled)
    }
}
