/*
 * Uses reflection to check every layout in R.layout that has a generated `<Name>BindingImpl` class
 * in this package. Each such layout is inflated into a FrameLayout, and the test checks that its
 * root carries the tag "layout/<name>_0". It then builds the binding through the single-view or
 * the view-array constructor and runs pending bindings. A second test drives the binding of
 * `insights_point` by hand, through `setVariable` and its property setter.
 */
package com.galvemex.mobileapps.userinterface.databinding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** An activity's context: the activities' layouts hold fragment containers */
    private val context: Context = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Converts a snake_case layout name to the class name, e.g. "insights_point" becomes
     * "InsightsPointBindingImpl". It returns null when no such class exists, so layouts without a
     * binding are skipped.
     */
    private fun implOf(layout: String): Class<*>? = try {
        Class.forName(javaClass.packageName + "." +
            layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "BindingImpl")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** Each layout that has a binding in the build carries the root tag that the mapper checks, and its binding finds
     *  every view it binds by tag or id (a missing one fails the binding's constructor). */
    @Test
    fun everyBoundLayoutCarriesItsRootTagAndTheViewsItsBindingTakes() {
        var checked = 0
        // Each public static int field of R.layout is one layout id, and its name is the layout's
        // file name.
        for (field in R.layout::class.java.fields) {
            val impl = implOf(field.name) ?: continue
            val parent = FrameLayout(context)
            // `inflate` with attachToRoot returns the parent, so the layout's own root is the
            // parent's first child and gets the FrameLayout's layout params.
            val root = LayoutInflater.from(context).inflate(field.getInt(null), parent, true).let { parent.getChildAt(0) }
            // The field name is the message, so a failure names the layout.
            assertEquals(field.name, "layout/${field.name}_0", root.tag)
            // Prefers a constructor whose second parameter is a single View; otherwise uses the
            // (DataBindingComponent, View[]) one. Both get a null component.
            val single = impl.constructors.find { it.parameterTypes[1] == View::class.java }
            val binding = (single?.newInstance(null, root)
                ?: impl.getConstructor(DataBindingComponent::class.java, Array<View>::class.java)
                    .newInstance(null, arrayOf(root))) as ViewDataBinding
            binding.executePendingBindings()
            // A built binding clears the root's tag, so a null tag shows the constructor took the
            // root.
            assertNull(field.name, root.tag)
            checked++
        }
        // Guards against a vacuous pass: if no layout name mapped to a class, the loop would check
        // nothing.
        assertTrue(checked > 30)
    }

    @Test
    fun aPointShowsTheTextSetAsItsVariableAndRefusesOthers() {
        // Inflated without a parent, so the returned view is the layout's root itself.
        val root = LayoutInflater.from(context).inflate(R.layout.insights_point, null) as ViewGroup
        val binding = InsightsPointBindingImpl(null, root)
        // setVariable returns true for a variable this binding has and false for one it lacks,
        // such as viewModel.
        assertTrue(binding.setVariable(BR.insightsPointText, "Hear speech in noise"))
        assertFalse(binding.setVariable(BR.viewModel, Any()))
        binding.executePendingBindings()
        assertEquals("Hear speech in noise", (root.getChildAt(0) as TextView).text.toString())

        // The generated setter is the other route; the text shows after pending bindings run.
        binding.insightsPointText = "Rate your programs"
        binding.executePendingBindings()
        assertEquals("Rate your programs", (root.getChildAt(0) as TextView).text.toString())
    }
}
