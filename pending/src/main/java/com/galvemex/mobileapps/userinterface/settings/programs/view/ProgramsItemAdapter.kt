/*
 * Shows a list of program item view models in a RecyclerView, inflating one data-bound row per
 * item and setting that item's view model on the row. The adapter keeps a reference to the list it
 * was given rather than a copy, so a caller that changes that list sees the change on the next
 * bind. updateDataSet swaps the reference and redraws all rows.
 */
package com.galvemex.mobileapps.userinterface.settings.programs.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.ProgramsProgramlistListitemBinding
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open.ProgramListDisplayItemViewModel

class ProgramsItemAdapter(private var viewModels: List<ProgramListDisplayItemViewModel>) :
    RecyclerView.Adapter<ProgramsItemAdapter.ProgramEditItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramEditItemViewHolder {
        val binding: ProgramsProgramlistListitemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.programs_programlist_listitem,
                parent,
                false
            )

        return ProgramEditItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramEditItemViewHolder, position: Int) {
        // All row content comes through the binding's viewModel variable, so binding a row is just
        // swapping that reference.
        holder.bind(viewModels[position])
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }

    fun updateDataSet(viewModels: List<ProgramListDisplayItemViewModel>) {
        this.viewModels.toMutableList().clear()
        // The new list is kept by reference, and notifyDataSetChanged then rebinds every visible
        // row.
        this.viewModels = viewModels
        notifyDataSetChanged()
    }

    inner class ProgramEditItemViewHolder(private val binding: ProgramsProgramlistListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(programListDisplayItemViewModel: ProgramListDisplayItemViewModel) {
            binding.viewModel = programListDisplayItemViewModel
        }
    }
}
