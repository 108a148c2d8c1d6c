/*
 * Stand-in for androidx.compose.ui:ui-viewbinding's AndroidViewBinding, which no registry here serves. It hosts
 * the root of a view binding, inflated once through the given factory, inside the composition (AndroidView).
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), FrameLayout(context), false).root },
        modifier = modifier,
    )
}
