package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxDialogFragment.MessageBoxButton
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.messagebox.observers.MessageBoxDialogButtonClickedObserver
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The message box's view model through its generated binding (the app-wide binding mapper that
 * DataBindingUtil needs is not in the build yet, so the box binds its layout directly here).
 */
@RunWith(RobolectricTestRunner::class)
class MessageBoxTest {
    class Box(private val model: MessageBoxViewModel) : DialogFragmentBase<MessageBoxViewModel>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = inflater.inflate(R.layout.messagebox_dialogfragment, container, false)
            viewModel = model
            model.initializeViews(this)
            MessageboxDialogfragmentBindingImpl(null, root).apply {
                setViewModel(model)
                executePendingBindings()
            }
            return root
        }
    }

    @Test
    fun eachButtonReportsItselfAndClosesTheBox() {
        for ((index, expected) in listOf(0 to MessageBoxButton.BUTTON_ONE, 1 to MessageBoxButton.BUTTON_TWO)) {
            val clicked = mutableListOf<MessageBoxButton>()
            val model = MessageBoxViewModel().apply {
                title = "Sounds"
                message = "Touch sounds are on"
                buttonOneText = "OK"
                buttonTwoText = "Don't show again"
                dialogObserver = MessageBoxDialogButtonClickedObserver { clicked += it }
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Box(model).show(activity.supportFragmentManager, "box")
            activity.supportFragmentManager.executePendingTransactions()
            val root = activity.supportFragmentManager.findFragmentByTag("box")!!.requireView() as ViewGroup
            assertEquals("Sounds", (root.getChildAt(0) as TextView).text.toString())
            val buttons = listOf(root.getChildAt(2) as Button, root.getChildAt(3) as Button)
            assertEquals(listOf("OK", "Don't show again"), buttons.map { it.text.toString() })

            buttons[index].performClick()
            activity.supportFragmentManager.executePendingTransactions()
            assertEquals(listOf(expected), clicked)
            assertNull(activity.supportFragmentManager.findFragmentByTag("box"))
        }
    }
}
