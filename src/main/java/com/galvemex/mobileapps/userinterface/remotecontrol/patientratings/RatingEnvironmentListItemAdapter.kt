/*
 * Shows the environment item view models as RecyclerView rows, one row per view model. Each row is
 * inflated from the environment list item layout and gets its view model through data binding. A
 * null list shows no rows.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.RatingenvironmentEnvironmentListitemBinding

class RatingEnvironmentListItemAdapter(private val viewModels: List<RatingEnvironmentListItemViewModel>?) : RecyclerView.Adapter<RatingEnvironmentListItemAdapter.EnvironmentItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ratingenvironment_environment_listitem, parent, false)
        return EnvironmentItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: EnvironmentItemViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount reports zero rows for a null list, so
        // no row is ever bound then.
        holder.binding?.setViewModel(viewModels!![position])
    }

    override fun getItemCount(): Int {
        return viewModels?.size ?: 0
    }

    class EnvironmentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once when the holder is created, so each later bind only swaps the view model.
         */
        internal var binding: RatingenvironmentEnvironmentListitemBinding? = DataBindingUtil.bind(itemView)
    }
}
