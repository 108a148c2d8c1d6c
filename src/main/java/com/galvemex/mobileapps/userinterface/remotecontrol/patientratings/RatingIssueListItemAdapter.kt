/*
 * Feeds a RecyclerView with rating issue rows: each row inflates the issue list item layout, binds
 * it through data binding and receives the view model at its position as its binding variable. A
 * null list is shown as an empty one.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.patientratings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.RatingissueIssueListitemBinding

class RatingIssueListItemAdapter(private val viewModels: List<RatingIssueListItemViewModel>?)
    : RecyclerView.Adapter<RatingIssueListItemAdapter.IssueItemViewHolder>() {

    class IssueItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind returns null when the view is not a data binding layout root, which
         * is why the field is nullable.
         */
        internal var binding: RatingissueIssueListitemBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater
                .inflate(R.layout.ratingissue_issue_listitem, parent, false)
        return IssueItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: IssueItemViewHolder, position: Int) {
        if (holder.binding != null) {
            // Rows are only bound when getItemCount is positive, and that needs a non-null list,
            // so the !! on viewModels holds here.
            holder.binding!!.viewModel = viewModels!![position]
        }
    }

    override fun getItemCount(): Int {
        return viewModels?.size ?: 0
    }
}
