/*
 * The developer statistics screen: a list of name and value lines from MetricsViewModel, which
 * comes from the app's container. Each list item is the data-bound metrics list item layout; the
 * list is redrawn whenever the view model reports new lines.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.metrics

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBinding
import com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBinding

class MetricsFragment : FragmentBase<MetricsViewModel>() {

    /**
     * Made once with the fragment and reused by every view it creates; each onCreateView hands it
     * the view model's current list.
     */
    private val adapter = MetricsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MetricsFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelResolver.resolve(MetricsViewModel::class.java)
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.metrics_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Shows the lines the view model already holds, so a recreated view is not blank until the
        // next report arrives.
        adapter.items = viewModel.metricItems
        // The view model calls this on the main thread after it replaces metricItems, so reading
        // the property here gets the new list.
        viewModel.onMetricItemsChanged = { adapter.items = viewModel.metricItems }
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so later reports no longer reach this adapter and the view
        // model stops holding this fragment.
        viewModel.onMetricItemsChanged = null
        super.onDestroyView()
    }

    private class MetricsAdapter : RecyclerView.Adapter<MetricsAdapter.ViewHolder>() {
        var items: List<MetricItemViewModel> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                // Every report replaces all lines, so each assignment redraws the whole list
                // instead of diffing items.
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(binding: MetricsListitemBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * The two text views are looked up once per holder, so binding a row only sets their
             * text.
             */
            val name: TextView = binding.root.findViewById(R.id.metrics_listitem_name)
            val value: TextView = binding.root.findViewById(R.id.metrics_listitem_value)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(MetricsListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.name.text = items[position].name
            holder.value.text = items[position].value
        }

        /**
         * Zero until the first report, because the list starts empty.
         */
        override fun getItemCount() = items.size
    }
}
