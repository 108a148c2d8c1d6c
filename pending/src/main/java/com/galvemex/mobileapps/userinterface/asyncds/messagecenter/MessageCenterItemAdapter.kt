/*
 * Supplies RecyclerView rows for a list of MessageCenterItemViewModel objects. Binding a row first
 * passes its position to the item's view model, so the item can flag itself as first unread, and
 * then sets that item as the row's bound view model. Row clicks go to whichever view model is
 * bound at click time. updateAdapterDataSet swaps in a whole new list and redraws every row.
 */
package com.galvemex.mobileapps.userinterface.asyncds.messagecenter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.AdsMessagecenterListitemBinding

/**
 * This class is the adapter class for the list of fitting sessions in the message center.
 */
internal class MessageCenterItemAdapter(private var viewModels: List<MessageCenterItemViewModel>) : RecyclerView.Adapter<MessageCenterItemAdapter.MessageCenterListItemViewHolder>() {

    inner class MessageCenterListItemViewHolder(val binding: AdsMessagecenterListitemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // binding.viewModel is read when the click happens, so a recycled holder forwards the
            // click to the item bound most recently, and a click before any bind does nothing.
            binding.root.setOnClickListener { binding.viewModel?.onItemClicked() }
        }

        fun bind(messageCenterItemViewModel: MessageCenterItemViewModel, position: Int) {
            messageCenterItemViewModel.markIfFirstUnreadFitting(position)
            binding.viewModel = messageCenterItemViewModel
        }
    }

    override fun getItemCount() = viewModels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCenterListItemViewHolder {
        val binding = DataBindingUtil.inflate<AdsMessagecenterListitemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.ads_messagecenter_listitem,
                parent,
                false)
        return MessageCenterListItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageCenterListItemViewHolder, position: Int) {
        holder.bind(viewModels[position], position)
    }

    fun updateAdapterDataSet(newViewModels: List<MessageCenterItemViewModel>) {
        viewModels = newViewModels
        notifyDataSetChanged()
    }
}
