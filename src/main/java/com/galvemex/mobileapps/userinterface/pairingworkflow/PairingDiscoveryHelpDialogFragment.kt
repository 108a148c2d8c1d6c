/*
 * Shows a full-screen help dialog whose image and description come from resource IDs passed as
 * arguments. newInstance packs the two IDs into a bundle, onCreate unpacks them into fields, and
 * onCreateView builds the view model from those fields and binds it to the inflated layout. The
 * dialog window gets a transparent background, so only the layout's own drawing shows.
 */
package com.galvemex.mobileapps.userinterface.pairingworkflow

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.DialogFragmentBase
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryhelpDialogfragmentBinding

class PairingDiscoveryHelpDialogFragment : DialogFragmentBase<PairingDiscoveryHelpViewModel>() {

    lateinit var binding: PairingDiscoveryhelpDialogfragmentBinding
    private var imageResourceId: Int = 0
    private var descriptionResourceId: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are required: without a bundle the fragment fails at creation. A bundle that
        // lacks either key yields 0 for that ID, because Bundle.getInt defaults to 0.
        arguments?.run {
            imageResourceId = getInt(IMAGE_RESOURCE_ID_KEY)
            descriptionResourceId = getInt(DESCRIPTION_RESOURCE_ID_KEY)
        } ?: throw RuntimeException("PairingDiscoveryHelpDialog bundle can not be null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.pairing_discoveryhelp_dialogfragment, container, false)

        // Relies on onCreate having already filled both IDs; the fragment itself is passed to the
        // view model.
        viewModel = PairingDiscoveryHelpViewModel(imageResourceId, descriptionResourceId, this)
        binding.viewModel = viewModel

        return binding.root
    }

    override fun getIsHeightMatchParent(): Boolean {
        return true
    }

    override fun getIsWidthMatchParent(): Boolean {
        return true
    }

    companion object {
        private const val IMAGE_RESOURCE_ID_KEY = "imageResourceId"
        private const val DESCRIPTION_RESOURCE_ID_KEY = "descriptionResourceId"

        /**
         * Use this factory rather than the constructor, so that the arguments bundle onCreate
         * requires is set.
         */
        fun newInstance(imageResourceId: Int, descriptionResourceId: Int): PairingDiscoveryHelpDialogFragment {
            val dialog = PairingDiscoveryHelpDialogFragment()

            val bundle = Bundle()
            bundle.putInt(IMAGE_RESOURCE_ID_KEY, imageResourceId)
            bundle.putInt(DESCRIPTION_RESOURCE_ID_KEY, descriptionResourceId)
            dialog.arguments = bundle

            return dialog
        }
    }
}
