/*
 * The developer screen for the devices' shared client data: it shows each side's data as text and
 * reads or writes it through the file system access service. The view model comes from the app's
 * container and is bound to the data-bound layout, whose buttons call it.
 */
package com.galvemex.mobileapps.userinterface.settings.appsettings.developermenu.filesystem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase
import com.galvemex.mobileapps.userinterface.common.utility.ViewModelResolver
import com.galvemex.mobileapps.userinterface.databinding.FilesystemFragmentBinding

class FileSystemFragment : FragmentBase<FileSystemViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FilesystemFragmentBinding>(inflater, R.layout.filesystem_fragment, container, false)
        viewModel = ViewModelResolver.resolve(FileSystemViewModel::class.java)
        binding.viewModel = viewModel
        // The layout's buttons carry no binding, so they are wired here to the view model.
        binding.root.findViewById<View>(R.id.filesystem_read_button).setOnClickListener(viewModel::onReadSharedClientDataClicked)
        binding.root.findViewById<View>(R.id.filesystem_write_button).setOnClickListener(viewModel::onWriteSharedClientDataClicked)
        return binding.root
    }
}
