/*
 * Backs the discovery help dialog: the picture and the text it shows, both resource ids given by
 * whoever opens it, bound through the two binding adapters below; close dismisses the dialog.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.DialogFragment
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase

class PairingDiscoveryHelpViewModel(
    @DrawableRes private val helpImage: Int,
    @StringRes private val descriptionText: Int,
    private val parentDialogFragment: DialogFragment,
) : ViewModelBase() {

    @Bindable
    fun getImageId(): Int = helpImage

    @Bindable
    fun getDescriptionResourceId(): Int = descriptionText

    fun onCloseClicked() {
        parentDialogFragment.dismiss()
    }

    override fun backPressed(): Boolean {
        onCloseClicked()
        return true
    }

    companion object {
        /** Shows the drawable; 0 (no picture) clears the view. */
        @JvmStatic
        @BindingAdapter("imageResource")
        fun setImageViewResource(imageView: ImageView, @DrawableRes resourceId: Int) {
            if (resourceId == 0) imageView.setImageDrawable(null) else imageView.setImageResource(resourceId)
        }

        /** Shows the string; 0 (no text) clears the view. */
        @JvmStatic
        @BindingAdapter("textResource")
        fun setTextViewResource(textView: TextView, @StringRes resourceId: Int) {
            if (resourceId == 0) textView.text = null else textView.setText(resourceId)
        }
    }
}
