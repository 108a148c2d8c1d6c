/*
 * An activity that shows one fragment, given by the subclass, filling the screen. The fragment is
 * added once; after a recreation the fragment manager restores it.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.internal.GeneratedComponentManager
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R

abstract class SingleFragmentActivityBase(
    private val fragment: Fragment,
    private val manualScreenName: ManualScreenName? = null
) : ActivityBase() {

    protected open val layoutResourceId: Int = R.layout.all_singlefragment_activity

    override fun getManualScreenName(): ManualScreenName? = manualScreenName

    override fun onCreate(savedInstanceState: Bundle?) {
        // No Hilt entry point injects these activities: the base's notification fields come from the app's component
        ((application as GeneratedComponentManager<*>).generatedComponent() as ActivityBase_GeneratedInjector)
            .injectActivityBase(this)
        super.onCreate(savedInstanceState)
        setContentView(layoutResourceId)
        if (savedInstanceState == null) {
            // The activity's extras become the fragment's arguments, as its screen reads them there.
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .add(R.id.single_fragment_container, fragment)
                .commitNow()
        }
    }
}
