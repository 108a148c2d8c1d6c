/*
 * Fills one video list row from a VideoListItemViewModel: thumbnail image, title text, duration
 * text, and a click handler on the row's root layout. setViewModel and the model's thumbnail,
 * videoDuration and videoTitle notifications each set a bit in mDirtyFlags. executeBindings then
 * reads only the getters those bits cover and pushes the values into the views. Clicks go through
 * a single reused OnClickListenerImpl that forwards to the current view model.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel;

/**
 * Dirty bits: 0x1 view model, 0x2 thumbnail, 0x4 duration, 0x8 title, 0x10 invalidateAll. The pass
 * sets 0x20 (thumbnail null) or 0x40 (thumbnail present) on its local copy.
 */
public class VideosVideoListitemBindingImpl extends VideosVideoListitemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The row container is looked up by its id and stored in slot 4. It carries no bound
        // values and is only exposed as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pairing_doverdevice_listitemlayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView thumbnailView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView durationText;
    // variables
    private OnClickListenerImpl mViewModelOnVideoListItemClickedAndroidViewViewOnClickListener;

    public VideosVideoListitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root layout, 1 thumbnail, 2 duration text, 3 title text, 4 container found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideosVideoListitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the view model.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.durationText = (android.widget.TextView) bindings[2];
        this.durationText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask (0x11, 0x13, 0x15, 0x19), so one pass sets all views
                // and the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so its property notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel ViewModel, int fieldId) {
        // Each property id maps to its own bit, and any other id returns false. For example, a
        // videoTitle change sets only 0x8, so the next pass rereads and sets only the title.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.thumbnail) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.videoDuration) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.videoTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes during this pass schedule another
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVideoTitle = null;
        com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel viewModel = mViewModel;
        java.lang.String viewModelVideoDuration = null;
        OnClickListenerImpl viewModelAndroidViewViewOnClickListenerValue = null;
        android.graphics.drawable.BitmapDrawable viewModelThumbnail = null;
        boolean viewModelThumbnailJavaLangObjectNull = false;
        android.graphics.drawable.Drawable thumbnailViewAndroidDrawableSettingsVideos = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 covers duration, view model and invalidateAll; a null view model leaves the
            // duration text null.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoDuration
                        viewModelVideoDuration = viewModel.getVideoDuration();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoTitle
                        viewModelVideoTitle = viewModel.getVideoTitle();
                    }
            }
            // 0x13 covers thumbnail, view model and invalidateAll.
            if ((dirtyFlags & 0x13L) != 0) {


                    // read viewModel.thumbnail
                    viewModelThumbnail = (viewModel != null) ? viewModel.getThumbnail() : null;
                    // read viewModel.thumbnail != null
                    viewModelThumbnailJavaLangObjectNull = (viewModelThumbnail) != (null);
                // Records the chosen branch on the local bits: 0x40 when a thumbnail is present,
                // 0x20 when it is not.
                if (dirtyFlags != 0) {
                    if (viewModelThumbnailJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x11 covers only a new view model or invalidateAll, so property changes never touch
            // the click listener.
            if ((dirtyFlags & 0x11L) != 0) {



                    // The listener is created on first use and then reused with its target
                    // swapped. With a null view model the value stays null, and the row's click
                    // listener is cleared.
                    if (viewModel != null) {
                        // read viewModel::onVideoListItemClicked
                        viewModelAndroidViewViewOnClickListenerValue = (((mViewModelOnVideoListItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnVideoListItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnVideoListItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // fall back to the default icon while no thumbnail is loaded
                if (viewModelThumbnailJavaLangObjectNull) {
                    thumbnailViewAndroidDrawableSettingsVideos = viewModelThumbnail;
                }
                else {
                    // Loaded through AppCompatResources so the drawable resolves against the
                    // thumbnail view's context.
                    thumbnailViewAndroidDrawableSettingsVideos = androidx.appcompat.content.res.AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.settings_videos);
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.rootLayout.setOnClickListener(viewModelAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: a null thumbnail shows the settings_videos drawable, and a later non-null
            // thumbnail (bit 0x2) replaces it.
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, thumbnailViewAndroidDrawableSettingsVideos);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.durationText, viewModelVideoDuration);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelVideoTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model from the latest rebind; setValue replaces it.
         */
        private VideoListItemViewModel value;
        /**
         * Returns this for passing to setOnClickListener, or null so that a null view model
         * removes the listener.
         */
        public OnClickListenerImpl setValue(VideoListItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to onVideoListItemClicked of the view model stored by
         * setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onVideoListItemClicked(arg0); 
        }
    }
    // dirty flag: one bit per observed value, all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
