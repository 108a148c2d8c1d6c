/*
 * Shows a given list of video row view models in a RecyclerView. Each row is inflated from the
 * video list item layout and kept in a holder with its data binding. A row is bound by assigning
 * the view model at its position. The adapter reads the same list on every call, so changes to
 * that list appear only after the adapter is notified.
 */
package com.galvemex.mobileapps.userinterface.settings.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.databinding.VideosVideoListitemBinding

internal class VideoListItemAdapter(private val viewModels: List<VideoListItemViewModel>) : RecyclerView.Adapter<VideoListItemAdapter.VideoItemViewHolder>() {

    internal class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The type is nullable. When it holds null, the safe call in onBindViewHolder skips the
         * assignment and the row stays unbound.
         */
        internal var binding: VideosVideoListitemBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent is passed so the row's layout params are resolved against it. attachToRoot is
        // false because RecyclerView attaches the row itself.
        val itemView = layoutInflater.inflate(R.layout.videos_video_listitem, parent, false)
        return VideoItemViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        holder.binding?.viewModel = viewModels[position]
    }

    override fun getItemCount(): Int {
        return viewModels.size
    }
}
