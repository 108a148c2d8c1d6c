/*
 * Turns one Video into display values for a list row: a title, a minutes:seconds duration and a
 * decoded thumbnail. All three are computed once, at construction. A click opens the video in an
 * external player. The click handler reads the current activity from the activity manager, and so
 * does construction when the video has a thumbnail.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.databinding.Bindable
import com.galvemex.mobileapps.coreutilities.localization.TranslationManager
import com.galvemex.mobileapps.patientinsights.Video
import com.galvemex.mobileapps.patientinsights.VideoInstructionType
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager

class VideoListItemViewModel constructor(val video: Video, private val activityManager: ActivityManager, translationManager: TranslationManager) : ViewModelBase() {
    @Bindable
    val videoTitle: String = when (video.instructionType != VideoInstructionType.UNDEFINED) {
        true -> translationManager.translate(video.instructionType) ?: ""
        false -> video.defaultTitle!!
    }

    @Bindable
    val videoDuration: String = "${video.durationSeconds / 60}:${"%02d".format(video.durationSeconds % 60)}"

    @Bindable
    val thumbnail: BitmapDrawable? = video.thumbnail?.let {
        // The whole byte array is decoded. BitmapFactory returns null for data it cannot decode,
        // and the drawable is then built without a bitmap.
        val downloadedBitmap = BitmapFactory.decodeByteArray(it.imageData, 0, it.imageData.size)
        val resources = activityManager.currentActivity.resources
        BitmapDrawable(resources, downloadedBitmap)
    }

    fun onVideoListItemClicked(view: View) {
        val videoIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(video.videoUri), "video/*")
        }

        val activity = activityManager.currentActivity
        // Checks that some installed app handles ACTION_VIEW for this URI with a video type. Only
        // then is the chooser started; otherwise a short toast shows the missing-player message.
        if (videoIntent.resolveActivity(activity.packageManager) != null) {
            val title = activityManager.currentActivity.getString(R.string.videos_chooser_title)
            activityManager.startActivity(Intent.createChooser(videoIntent, title))
        } else {
            val errorMessage = activityManager.currentActivity.getString(R.string.videos_missing_player_error)
            Toast.makeText(activity.baseContext, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
