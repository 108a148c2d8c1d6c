/*
 * Shows the progress state for applying an adjustment. Applying passes a subtitle and a text from
 * string resources to Progress, together with a lambda that builds a circular spinner from
 * whatever modifier Progress supplies. The spinner takes its size from a dimension resource and
 * its colour from the brand colour in localColors.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.designsystem.AllPreviews
import com.galvemex.mobileapps.userinterface.designsystem.OptimaTheme
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors

/**
 * The caller's modifier goes only to Progress, and the spinner receives only the modifier that
 * Progress passes into the lambda.
 */
@Composable
fun Applying(
  modifier: Modifier = Modifier,
) = Progress(
  subtitle = stringResource(R.string.ads_apply_adjustment_dialog_result_progress_subtitle),
  text = stringResource(R.string.ads_apply_adjustment_dialog_result_progress_text),
  modifier = modifier,
  progressIndicator = { progressIndicatorModifier ->
    ApplyingProgressIndicator(
      modifier = progressIndicatorModifier
    )
  },
)

@Composable
private fun ApplyingProgressIndicator(
  modifier: Modifier = Modifier,
) = CircularProgressIndicator(
  modifier = modifier.size(dimensionResource(R.dimen.large_drawable_size)),
  color = localColors.current.brandPrimary,
)

/**
 * Renders Applying with its default modifier inside OptimaTheme.
 */
@AllPreviews
@Composable
fun PreviewApplying() = OptimaTheme {
  Applying()
}
