/*
 * Holds the text, visibility flags and view references for a notification dialog. The layout reads
 * these through data binding. initializeViews must run with the hosting dialog, the notification
 * and the inflated binding before any click handler or view field is used. Closing dismisses that
 * dialog, while the action and video-placeholder handlers do nothing here and are left open for
 * subclasses.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.fx

import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.databinding.FxDialogFragmentBinding
import com.galvemex.mobileapps.userinterface.notification.Notification

open class NotificationViewModelBase : ViewModelBase() {

    lateinit var dialogFragment: DialogFragment

    lateinit var notification: Notification

    @Bindable
    var title: String = ""

    @Bindable
    var body: String = ""

    @Bindable
    open var buttonText: String = ""

    @Bindable
    var isVideoVisible = false

    @Bindable
    var isImageViewVisible = false

    /**
     * Only the Lottie animation is visible by default; the video, image and image cover start
     * hidden until a caller changes their flags.
     */
    @Bindable
    var isLottieVisible = true

    @Bindable
    open var isImageCoverVisible = false

    @Bindable
    open var displaySecondaryClose: Boolean = false

    lateinit var videoView: StyledPlayerView

    lateinit var controlView: StyledPlayerControlView

    lateinit var imageView: ImageView

    lateinit var animationView: LottieAnimationView

    open fun initializeViews(
        dialogFragment: DialogFragment,
        notification: Notification,
        binding: FxDialogFragmentBinding
    ) {
        this.dialogFragment = dialogFragment
        this.notification = notification

        // Inside apply the binding's own properties shadow these fields, so the this@ label is
        // needed; without it, a line like videoView = videoView would assign the binding's view
        // back to itself and leave the view model's field uninitialized.
        binding.apply {
            this@NotificationViewModelBase.animationView = notificationAnimationView
            this@NotificationViewModelBase.imageView = notificationImageView
            this@NotificationViewModelBase.videoView = videoView
            this@NotificationViewModelBase.controlView = controls
        }
    }

    fun onCloseButtonClicked(view: View) {
        // Reading dialogFragment before initializeViews has set it throws
        // UninitializedPropertyAccessException.
        dialogFragment.dismiss()
    }

    open fun onActionButtonClicked(view: View) {
        // override in subclasses
    }

    open fun onVideoPlaceholderClicked(view: View) {
        // override in subclasses
    }
}
