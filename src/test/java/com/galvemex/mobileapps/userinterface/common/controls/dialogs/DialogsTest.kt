/*
 * Tests the message box and the error dialog under Robolectric, inside a bare FragmentActivity.
 * The Box fragment inflates the message box layout itself and hands the root to the generated
 * binding, so the view model's texts and click handling reach the views. Each button's click must
 * be reported to the observer and must dismiss the box. For the error dialog, its view model is
 * first registered in the container resolver; then a one-side dialog and a both-sides dialog are
 * shown and their texts are read.
 */
package com.galvemex.mobileapps.userinterface.common.controls.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.audiologicalcore.ActionSide
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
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
 * The error dialog, and the message box's view model through its generated binding (the app-wide binding mapper that
 * DataBindingUtil needs is not in the build yet, so the box binds its layout directly here).
 */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Shows a view model prepared by the test rather than one of its own, and binds the layout by
     * constructing the binding implementation directly on the inflated root.
     */
    class Box(private val model: MessageBoxViewModel) : DialogFragmentBase<MessageBoxViewModel>() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = inflater.inflate(R.layout.messagebox_dialogfragment, container, false)
            viewModel = model
            model.initializeViews(this)
            // Passes no binding component and the inflated root. executePendingBindings applies
            // the model's values at once rather than on the next frame, so the views are filled
            // before the test reads them.
            MessageboxDialogfragmentBindingImpl(null, root).apply {
                setViewModel(model)
                executePendingBindings()
            }
            return root
        }
    }

    @Test
    fun eachButtonReportsItselfAndClosesTheBox() {
        // Runs the whole show, click and dismiss cycle once per button, each time with a fresh
        // model, recorder and activity.
        for ((index, expected) in listOf(0 to MessageBoxButton.BUTTON_ONE, 1 to MessageBoxButton.BUTTON_TWO)) {
            val clicked = mutableListOf<MessageBoxButton>()
            val model = MessageBoxViewModel().apply {
                title = "Sounds"
                message = "Touch sounds are on"
                buttonOneText = "OK"
                buttonTwoText = "Don't show again"
                // Records each button the box reports, so the test can check that exactly one
                // click arrived.
                dialogObserver = MessageBoxDialogButtonClickedObserver { clicked += it }
            }
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            Box(model).show(activity.supportFragmentManager, "box")
            activity.supportFragmentManager.executePendingTransactions()
            // Reads children by position, so this depends on the layout's order: the title first,
            // and the two buttons third and fourth.
            val root = activity.supportFragmentManager.findFragmentByTag("box")!!.requireView() as ViewGroup
            assertEquals("Sounds", (root.getChildAt(0) as TextView).text.toString())
            val buttons = listOf(root.getChildAt(2) as Button, root.getChildAt(3) as Button)
            assertEquals(listOf("OK", "Don't show again"), buttons.map { it.text.toString() })

            buttons[index].performClick()
            // Dismissal is a fragment transaction, so it is run before the box is looked up again.
            activity.supportFragmentManager.executePendingTransactions()
            // Exactly one report is expected, naming the clicked button.
            assertEquals(listOf(expected), clicked)
            assertNull(activity.supportFragmentManager.findFragmentByTag("box"))
        }
    }

    @Test
    fun theErrorDialogNamesTheSideOnlyForOneSideAndCloses() {
        // Registers ErrorDialogViewModel in the container resolver before any error dialog is
        // created.
        BridgeModuleMediator.containerResolver = ContainerResolver.configure(object : AbstractContainerConfigurator() {
            override fun configure(containerRegistrar: ContainerRegistrar) {
                containerRegistrar.registerType(com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogViewModel::class.java)
            }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Shows a dialog under the fixed tag, runs the transaction at once and returns the
        // dialog's view.
        val shown = { dialog: ErrorDialogFragment ->
            dialog.show(activity.supportFragmentManager, "ErrorDialogFragment")
            activity.supportFragmentManager.executePendingTransactions()
            dialog.requireView()
        }
        // Given only a message and one side, the dialog shows the generic title and names the
        // side.
        val left = shown(ErrorDialogFragment.getInstance("Pairing failed", ActionSide.LEFT))
        assertEquals("Something went wrong", left.findViewById<TextView>(R.id.error_dialog_title).text.toString())
        assertEquals("Left hearing device", left.findViewById<TextView>(R.id.error_dialog_side).text.toString())
        left.findViewById<View>(R.id.error_dialog_close_button).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ErrorDialogFragment"))

        // Given an explicit title and both sides, the dialog uses that title and hides the side
        // line.
        val both = shown(ErrorDialogFragment.getInstance("Low battery", "Both devices", ActionSide.BOTH))
        assertEquals("Low battery", both.findViewById<TextView>(R.id.error_dialog_title).text.toString())
        assertEquals(View.GONE, both.findViewById<View>(R.id.error_dialog_side).visibility)
    }
}
