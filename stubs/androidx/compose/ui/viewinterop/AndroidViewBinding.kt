/*
 * Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding, which no registry here serves. It hosts
 * the root of a view binding, inflated once through the given factory, inside the composition (AndroidView). As
 * the library does, it inflates with the layout inflater of the fragment that hosts the composition, so the
 * fragments of the layout's FragmentContainerViews go into that fragment's child fragment manager (else the
 * activity's), and removes those fragments when it leaves the composition.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
) {
    val localView = LocalView.current
    val parentFragment = remember(localView) { runCatching { FragmentManager.findFragment<Fragment>(localView) }.getOrNull() }
    val containers = remember { mutableListOf<FragmentContainerView>() }
    AndroidView(
        factory = { context ->
            val root = factory(parentFragment?.layoutInflater ?: LayoutInflater.from(context), FrameLayout(context), false).root
            containers.clear()
            containers.addAll(fragmentContainers(root))
            root
        },
        modifier = modifier,
    )
    val localContext = LocalContext.current
    DisposableEffect(localContext, localView) {
        val fragmentManager = parentFragment?.childFragmentManager ?: (localContext as? FragmentActivity)?.supportFragmentManager
        val fragments = containers.mapNotNull { fragmentManager?.findFragmentById(it.id) }
        onDispose {
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                fragments.forEach { fragmentManager.beginTransaction().remove(it).commitNow() }
            }
        }
    }
}

private fun fragmentContainers(view: View): List<FragmentContainerView> = when (view) {
    is FragmentContainerView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { fragmentContainers(view.getChildAt(it)) }
    else -> emptyList()
}
