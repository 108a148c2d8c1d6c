/*
 * The app's Compose theme: Material colours and the app's theme colours and text styles (through
 * LocalColors and LocalTextStyle) follow the phone's light or dark setting. optimaThemeComposeView
 * gives a fragment a ComposeView with this theme, disposed with the fragment's view.
 */
package com.galvemex.mobileapps.userinterface.designsystem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalColors
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.LocalTextStyle

@Composable
fun OptimaTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) ThemeColors.DarkTheme else ThemeColors.LightTheme
    val scheme = if (darkTheme) {
        darkColorScheme(primary = colors.brandPrimary, background = colors.background, surface = colors.dialogContainer)
    } else {
        lightColorScheme(primary = colors.brandPrimary, background = colors.background, surface = colors.dialogContainer)
    }
    MaterialTheme(colorScheme = scheme) {
        CompositionLocalProvider(LocalColors provides colors, LocalTextStyle provides ThemeTextStyles.of(colors), content = content)
    }
}

@JvmName("optimaThemeComposeViewOf")
fun LayoutInflater.optimaThemeComposeView(container: ViewGroup?, content: @Composable () -> Unit) =
    optimaThemeComposeView(this, container, content)

fun optimaThemeComposeView(inflater: LayoutInflater, container: ViewGroup?, content: @Composable () -> Unit) =
    ComposeView(container?.context ?: inflater.context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { OptimaTheme(content = content) }
    }

/** Previews in light and dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews

/** Previews at small, normal and large font scales. */
@Preview(name = "Font 0.85", fontScale = 0.85f)
@Preview(name = "Font 1.0", fontScale = 1f)
@Preview(name = "Font 1.5", fontScale = 1.5f)
annotation class FontScalingPreviews

/** Previews in both themes and at the font scales. */
@ThemePreviews
@FontScalingPreviews
annotation class AllPreviews
