/*
 * Shows a list of row view models in a RecyclerView, inflating one list-item layout for every row
 * and handing each row's view model to it through data binding. The list is held by reference, so
 * the owner changes it in place and calls notifyDataSetChanged. The adapter only reads the list.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.view.open;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenListitemBinding;

import java.util.List;

public final class ProgramListOpenItemAdapter extends RecyclerView.Adapter<ProgramListOpenItemAdapter.ProgramItemViewHolder> {

    /**
     * A RecyclerView Adapter for ProgramListDisplayItemViewModels
     */ 

    private final List<ProgramListDisplayItemViewModel> viewModels;

    public ProgramListOpenItemAdapter(List<ProgramListDisplayItemViewModel> programListOpenDisplayItemViewModels) { viewModels = programListOpenDisplayItemViewModels; }

    @NonNull
    @Override
    public ProgramItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row, menu items included, uses this single layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.volumecontrol_programlistopen_listitem, parent, false);

        return new ProgramItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramItemViewHolder holder, int position) {
        ProgramListDisplayItemViewModel programListDisplayItemViewModel = viewModels.get(position);
        // Setting the view model again on a reused holder swaps the layout's bound data to the row
        // at this position.
        holder.binding.setViewModel(programListDisplayItemViewModel);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return viewModels == null ? 0 : viewModels.size();
    }

    public static class ProgramItemViewHolder extends RecyclerView.ViewHolder {

        private final VolumecontrolProgramlistopenListitemBinding binding;

        public ProgramItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is kept from creation so onBindViewHolder can set the view model without
            // looking up views again.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
