/*
 * Tests the generated data binding code under Robolectric. The first test binds a
 * MessageBoxViewModel to the message box layout and shows that the title reaches the view on
 * executePendingBindings and that a later change shows only after notifyPropertyChanged. The
 * second checks how DataBinderMapperImpl maps tag strings to layout ids and how it treats views
 * whose tag is missing or belongs to another layout.
 */
package com.galvemex.mobileapps.userinterface

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aBoundDialogShowsItsViewModelAndFollowsItsChanges() {
        val binding = DataBindingUtil.inflate<MessageboxDialogfragmentBinding>(
            LayoutInflater.from(context), R.layout.messagebox_dialogfragment, null, false)
        val viewModel = MessageBoxViewModel().apply { title = "Battery low" }
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // The title is expected as the first child of the layout's root; moving it in the layout
        // breaks this cast.
        val title = (binding.root as ViewGroup).getChildAt(0) as TextView
        assertEquals("Battery low", title.text.toString())

        viewModel.title = "Battery empty"
        // Assigning the property alone does not refresh the view; notifying BR.title marks the
        // binding dirty for the next executePendingBindings.
        viewModel.notifyPropertyChanged(BR.title)
        binding.executePendingBindings()
        assertEquals("Battery empty", title.text.toString())
    }

    @Test
    fun theMapperChecksTheRootTagOfTheLayout() {
        val mapper = DataBinderMapperImpl()
        // Keys take the form layout/<name>_0; the bare layout name is not a key and maps to 0.
        assertEquals(R.layout.about_fragment, mapper.getLayoutId("layout/about_fragment_0"))
        assertEquals(0, mapper.getLayoutId("about_fragment"))
        // A framework layout is not one this mapper knows, so it returns null without looking at
        // the view's tag.
        assertNull(mapper.getDataBinder(null, View(context), android.R.layout.simple_list_item_1))
        // The tag of another layout on a known layout id is rejected with a message naming the
        // expected layout and the tag received.
        val foreign = View(context).apply { tag = "layout/about_fragment_0" }
        val error = runCatching { mapper.getDataBinder(null, foreign, R.layout.messagebox_dialogfragment) }.exceptionOrNull()
        assertEquals("The tag for messagebox_dialogfragment is invalid. Received: layout/about_fragment_0", error?.message)
        // A view without any tag fails for a known layout.
        assertEquals("view must have a tag",
            runCatching { mapper.getDataBinder(null, View(context), R.layout.messagebox_dialogfragment) }.exceptionOrNull()?.message)
    }
}
