/*
 * Builds the ADS message details screen. setArgs packs a session id and display number into a
 * Bundle under the two companion keys, and onCreateView reads those keys from the hosting
 * activity's intent extras, passes them to a resolved MessageDetailsViewModel and binds that model
 * to the inflated layout.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagedetailsFragmentBinding

/**
 * This fragment shows all the information related to an ADS message
 *
 */
class MessageDetailsFragment : FragmentBase<MessageDetailsViewModel>() {
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val binding: AdsMessagedetailsFragmentBinding =
				DataBindingUtil.inflate(inflater, R.layout.ads_messagedetails_fragment, container, false)
		
		// Null when there is no activity, extras or key, which makes initializeViews throw
		// IllegalStateException.
		val sessionId = activity?.intent?.extras?.getString(KEY_ADS_MESSAGE_DETAILS_SESSION_ID)
		// Falls back to 0 both when the key is absent and when there are no extras.
		val fittingDisplayNumber = activity?.intent?.extras?.getInt(KEY_ADS_MESSAGE_DETAILS_DISPLAY_NUMBER) ?: 0
		// The view model's start throws unless initializeViews has already run, so it is called
		// here, right after resolving.
		viewModel = ViewModelResolver.resolve(MessageDetailsViewModel::class.java).apply {
			initializeViews(sessionId, fittingDisplayNumber)
		}
		binding.viewModel = viewModel
		
		return binding.root
	}
	
	companion object {
		const val KEY_ADS_MESSAGE_DETAILS_SESSION_ID = "ads_message_details_session_id"
		const val KEY_ADS_MESSAGE_DETAILS_DISPLAY_NUMBER = "ads_message_details_display_number"
		
		/**
		 * Set the arguments required to show the details of a given fitting session
		 */
		fun setArgs(
			fittingSessionId: String,
			fittingSessionDisplayNumber: Int,
		): Bundle {
			return Bundle().apply {
				putString(KEY_ADS_MESSAGE_DETAILS_SESSION_ID, fittingSessionId)
				putInt(KEY_ADS_MESSAGE_DETAILS_DISPLAY_NUMBER, fittingSessionDisplayNumber)
			}
		}
	}
}
