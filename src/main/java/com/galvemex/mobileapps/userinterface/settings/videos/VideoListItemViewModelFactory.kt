/*
 * Builds row view models from videos. Every model gets the same activity manager and translation
 * manager, so callers pass only the Video.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.Video
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class VideoListItemViewModelFactory(
        val activityManager: ActivityManager,
        val translationManager: TranslationManager
) {
    fun createVideoListItemViewModel(video: Video): VideoListItemViewModel {
        return VideoListItemViewModel(video, activityManager, translationManager)
    }
}
