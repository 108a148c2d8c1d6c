/*
 * The volume control's help: the tutorial's pages in a dialog, paged with Back and Next (Close on
 * the last page). Opening it starts the tutorial at its first page; when the tutorial closes, the
 * dialog goes.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.designsystem.optimaThemeComposeView
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.presentation.TutorialViewModel

class VolumeTutorialDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Resolved and restarted each time the view is created, so recreating the view, for
        // example after rotation, returns the tutorial to its first page.
        val tutorial = ViewModelResolver.resolve(TutorialViewModel::class.java)
        tutorial.restart()
        return inflater.optimaThemeComposeView(container) {
            val pageIndex by tutorial.currentPageIndex.collectAsState()
            val isClosed by tutorial.isClosed.collectAsState()
            // Keyed on isClosed, so the effect reruns when it changes. dismissAllowingStateLoss
            // also dismisses after the fragment's state was saved.
            LaunchedEffect(isClosed) { if (isClosed) dismissAllowingStateLoss() }
            // pageIndex is used as a direct index into pages, so it must stay within 0..lastIndex
            // or this throws.
            val page = tutorial.pages[pageIndex]
            Column(Modifier.padding(24.dp)) {
                Text(stringResource(page.titleResId))
                Text(stringResource(page.descriptionResId), Modifier.padding(vertical = 16.dp))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Disabled on the first page, at index 0.
                    TextButton(onClick = tutorial::previous, enabled = pageIndex > 0) {
                        Text(stringResource(R.string.volumetutorial_back))
                    }
                    // Always enabled. On the last page its label reads Close, and what a click
                    // does there is left to the view model's next.
                    TextButton(onClick = tutorial::next) {
                        Text(stringResource(if (pageIndex == tutorial.pages.lastIndex) R.string.all_close else R.string.volumetutorial_next))
                    }
                }
            }
        }
    }
}
