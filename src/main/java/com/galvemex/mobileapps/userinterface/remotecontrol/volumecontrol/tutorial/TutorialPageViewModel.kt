/*
 * Lets layouts set a Lottie animation from a raw resource id through app:lottie_rawRes, which is
 * passed to setAnimation.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial

import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("app:lottie_rawRes")
fun setAnimationResource(animationView: LottieAnimationView, resource: Int) {
    animationView.setAnimation(resource)
}
