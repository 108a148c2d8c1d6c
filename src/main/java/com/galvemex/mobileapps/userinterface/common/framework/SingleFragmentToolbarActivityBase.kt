/*
 * A single-fragment activity with a toolbar above the fragment: its title is the subclass's title
 * resource, and its back button (shown unless the subclass hides it) goes back as the system back
 * does. A subclass that names an action button icon gets it at the toolbar's end.
 */
package com.galvemex.mobileapps.userinterface.common.framework

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.galvemex.mobileapps.analytics.ManualScreenName
import com.galvemex.mobileapps.userinterface.R

abstract class SingleFragmentToolbarActivityBase(
    fragment: Fragment,
    manualScreenName: ManualScreenName? = null
) : SingleFragmentActivityBase(fragment, manualScreenName) {

    override val layoutResourceId: Int = R.layout.singlefragment_toolbar_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbar = findViewById<Toolbar>(R.id.single_fragment_toolbar)
        getActivityTitleResourceId()?.let(toolbar::setTitle)
        if (getIsActivityBackButtonVisible()) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
        val icon = getActivityMenuActionButtonResourceId()
        if (icon != null && getIsActivityMenuActionButtonVisible()) {
            toolbar.menu.add("").setIcon(icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            toolbar.setOnMenuItemClickListener { getActivityMenuActionButtonAction()?.invoke(); true }
        }
    }
}
