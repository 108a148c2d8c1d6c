/*
 * Shows the manage devices rows in a RecyclerView: each row is the data-bound list item layout
 * with the device's name, its side and its type and version. The adapter shows the list it was
 * given (none when null); the view model makes a new adapter for every new list.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.managedevices

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesListitemBinding

class DeviceItemAdapter(private val items: List<DevicesItemViewModel>?) :
    RecyclerView.Adapter<DeviceItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: ManagedevicesListitemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val name: TextView = binding.root.findViewById(R.id.managedevices_listitem_name)
        private val side: TextView = binding.root.findViewById(R.id.managedevices_listitem_side)
        private val details: TextView = binding.root.findViewById(R.id.managedevices_listitem_details)

        fun bind(item: DevicesItemViewModel) {
            name.text = item.deviceName
            side.setText(item.sideResourceId)
            details.text = item.details
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ManagedevicesListitemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items?.get(position)?.let(holder::bind)
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
