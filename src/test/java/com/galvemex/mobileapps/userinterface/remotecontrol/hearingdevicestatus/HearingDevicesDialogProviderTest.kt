/*
 * Shows hearing-device dialogs through HearingDevicesDialogProvider and checks by fragment tag
 * which dialog ends up showing. A dependency container holds the application and the error and
 * idle dialogs' view models, and it is handed to BridgeModuleMediator before the provider and the
 * activity are built. The provider gets an ActivityManager over that container and a
 * TranslationManager over the application. Each test calls the provider and then runs the fragment
 * manager's pending transactions. Only after that does it look up fragments in the started
 * activity's fragment manager.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galvemex.mobileapps.application.ConnectionState
import com.galvemex.mobileapps.application.HDAlignmentConflict
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.ditutility.AbstractContainerConfigurator
import com.galvemex.mobileapps.ditutility.BridgeModuleMediator
import com.galvemex.mobileapps.ditutility.ContainerRegistrar
import com.galvemex.mobileapps.ditutility.ContainerResolver
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogFragment
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.error.ErrorDialogViewModel
import com.galvemex.mobileapps.userinterface.impl.ActivityManager
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.HearingDevicesDialogProvider
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.dialoghelper.idledialog.IdleDialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which dialog the hearing devices' state brings up on the current screen. */
@RunWith(RobolectricTestRunner::class)
class HearingDevicesDialogProviderTest {
    /**
     * Robolectric's application. It is registered in the container below and also backs the
     * TranslationManager and the expected strings.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Property initializers run in declaration order, so the mediator holds this container before
     * the provider and the activity are created.
     */
    private val container = ContainerResolver.configure(object : AbstractContainerConfigurator() {
        override fun configure(containerRegistrar: ContainerRegistrar) {
            // One shared instance, resolved under the Application type.
            containerRegistrar.registerSingletonInstance(application, Application::class.java)
            containerRegistrar.registerType(ErrorDialogViewModel::class.java)
            containerRegistrar.registerType(IdleDialogViewModel::class.java)
        }
    }).also { BridgeModuleMediator.containerResolver = it }
    /**
     * Built after the container is set, from the same container and application.
     */
    private val provider = HearingDevicesDialogProvider(ActivityManager(container), TranslationManager(application))
    /**
     * setup() takes the activity through create, start and resume, so fragment transactions can
     * commit in it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragments = activity.supportFragmentManager

    @Test
    fun theIdleDialogShowsOnceAndNotWhenASideWasAlreadyIdle() {
        // The left side is DISCONNECTED_IDLE and the right is unknown: the lookup below expects no
        // idle dialog from this call.
        provider.createAndShowIdleDialog(ConnectionState.DISCONNECTED_IDLE, null)
        // Dialog shows commit asynchronously; this runs them so the lookup sees the result.
        fragments.executePendingTransactions()
        assertNull(fragments.findFragmentByTag("IdleDialogFragment"))

        // The right side connected, then two null states. Whichever call shows the dialog, the
        // count after both must be one.
        provider.createAndShowIdleDialog(null, ConnectionState.CONNECTED)
        fragments.executePendingTransactions()
        provider.createAndShowIdleDialog(null, null)
        fragments.executePendingTransactions()
        // Counting by tag, rather than finding one fragment, catches a second copy of the dialog.
        assertEquals(1, fragments.fragments.count { it.tag == "IdleDialogFragment" })
    }

    @Test
    fun programConflictsShowTheErrorDialogInsteadOfTheDoubleTapSync() {
        // An empty conflict set comes first; the lookups below expect no double-tap dialog from it
        // either.
        provider.createAndShowHDAlignmentErrorDialog(hashSetOf())
        // A program conflict and a double-tap conflict together: the error dialog is expected, and
        // the double-tap dialog is not.
        provider.createAndShowHDAlignmentErrorDialog(
            hashSetOf(HDAlignmentConflict.STATIC_PROGRAM_SEQUENCE, HDAlignmentConflict.DOUBLE_TAP_CONFIGURATION))
        fragments.executePendingTransactions()

        assertNull(fragments.findFragmentByTag("HDAlignmentDoubleTapDialogFragment"))
        // The cast fails the test if no fragment has this tag.
        val error = fragments.findFragmentByTag("ErrorDialogFragment") as ErrorDialogFragment
        val message = error.requireView().findViewById<TextView>(R.id.error_dialog_message).text.toString()
        // Expected text: the generic description, a blank line, then the static program sequence
        // conflict's line ending in a newline. The double-tap conflict adds no line.
        assertEquals(application.getString(R.string.hdalignment_program_generic_description) + "\n\n" +
            application.getString(R.string.hdalignmentconflict_static_program_sequence) + "\n", message)
    }
}
