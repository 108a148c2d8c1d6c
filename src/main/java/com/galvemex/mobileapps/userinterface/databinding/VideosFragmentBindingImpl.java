/*
 * Keeps the visibility of the video screen's views in step with a VideosViewModel: a no-internet
 * message, a not-available message, a spinner and the video list. A new view model, its
 * connectedToInternet property, its video list and its availability flag each set a bit in
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits,
 * rereads only the values they cover, and calls setVisibility on the affected views.
 * connectedToInternet is read first and decides whether the list and the availability flag are
 * read at all, so those two are read only while connected.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel;
import com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel;

/**
 * Dirty bits used here: 0x1 video list, 0x2 availability flag, 0x4 view model replaced or fully
 * changed, 0x8 connectedToInternet, 0x10 invalidateAll. Bits from 0x80 upward are set only on the
 * local copy inside executeBindings, to record which branch of connectedToInternet was taken.
 */
public class VideosFragmentBindingImpl extends VideosFragmentBinding  {

    /**
     * Both tables are null: there are no included layouts and no views looked up by id, so every
     * view is found through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * mapBindings walks the root and fills a five-slot array: 0 root frame, 1 no-internet text, 2
     * not-available text, 3 recycler view, 4 spinner.
     */
    public VideosFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideosFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used with updateRegistration: 0 video list, 1
        // availability flag, 2 view model.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views; setRootTag then ties
        // the root view to this binding.
        this.rootFrame.setTag(null);
        this.videosNointernetErrorMessage.setTag(null);
        this.videosNotavailableErrorMessage.setTag(null);
        this.videosSpinner.setTag(null);
        this.videosVideolist.setTag(null);
        setRootTag(root);
        // Runs last, so the first executeBindings sees bit 0x10 and sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This replaces the all-ones starting value with only 0x10. 0x10 is inside every mask
        // (0x1c, 0x1d, 0x1e and 0x1f), so one pass refreshes all four views.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any set bit, including the all-ones value present before the constructor's
        // invalidateAll.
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
        // Any id other than BR.viewModel returns false, which tells the caller the variable is not
        // part of this layout.
        if (com.galvemex.mobileapps.userinterface.BR.viewModel == variableId) {
            setViewModel((com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel ViewModel) {
        // Moves the slot-2 listener from the previous view model to the new one; a null model
        // leaves the slot unobserved.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside all three output masks, so a new view model recomputes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.galvemex.mobileapps.userinterface.BR.viewModel);
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next frame are handled in one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Returning true tells the base
        // class that a rebind is needed, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVideoListItemViewModels((androidx.databinding.ObservableArrayList<com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelAreVideosAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoListItemViewModels(androidx.databinding.ObservableArrayList<com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel> ViewModelVideoListItemViewModels, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other field id returns false and
        // causes no rebind.
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreVideosAvailable(androidx.databinding.ObservableBoolean ViewModelAreVideosAvailable, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel ViewModel, int fieldId) {
        if (fieldId == com.galvemex.mobileapps.userinterface.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.galvemex.mobileapps.userinterface.BR.connectedToInternet) {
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
        // Copies and clears the bits under the lock. A change that arrives during this pass sets
        // fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int videosSpinnerViewGONEVideosSpinnerViewVISIBLE = 0;
        int viewModelVideoListItemViewModelsSize = 0;
        int videosVideolistViewINVISIBLEVideosVideolistViewVISIBLE = 0;
        int videosNotavailableErrorMessageViewINVISIBLEVideosNotavailableErrorMessageViewVISIBLE = 0;
        VideosViewModel viewModel = mViewModel;
        boolean viewModelConnectedToInternet = false;
        boolean viewModelAreVideosAvailableNot = false;
        int videosNointernetErrorMessageViewGONEVideosNointernetErrorMessageViewVISIBLE = 0;
        ObservableArrayList<VideoListItemViewModel> viewModelVideoListItemViewModels = null;
        boolean viewModelShowVideoList = false;
        boolean viewModelShowSpinner = false;
        ObservableBoolean viewModelAreVideosAvailable = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.connectedToInternet
                    viewModelConnectedToInternet = viewModel.isConnectedToInternet();
                }

            // 0x1d covers the list, the view model, connectivity and invalidateAll, which are the
            // inputs of the spinner and list visibilities. Only the connected branch sets 0x100
            // and 0x4000, and these two bits gate the list read below.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (viewModelConnectedToInternet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                    }
            }
            // 0x1c leaves out the list and flag bits because the no-internet message depends only
            // on connectivity.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelConnectedToInternet) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
            }
            // 0x1e covers the not-available message. When connected, 0x40000 gates the read of the
            // availability flag further down.
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModelConnectedToInternet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
            }

                // Example: with connectedToInternet false the message is VISIBLE; with true it is
                // GONE.
                if ((dirtyFlags & 0x1cL) != 0) {
                    videosNointernetErrorMessageViewGONEVideosNointernetErrorMessageViewVISIBLE = ((viewModelConnectedToInternet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Entered only when connected, because 0x100 and 0x4000 come only from that branch. A
        // disconnected pass leaves the list unread and its size at 0.
        if ((dirtyFlags & 0x4100L) != 0) {


            if ((dirtyFlags & 0x4100L) != 0) {


                    // read viewModel.videoListItemViewModels
                    viewModelVideoListItemViewModels = viewModel != null ? viewModel.getVideoListItemViewModels() : null;
                // Puts the current list in slot 0, so list notifications reach
                // onChangeViewModelVideoListItemViewModels and set 0x1.
                updateRegistration(0, viewModelVideoListItemViewModels);
            }

            // Example: when connected with an empty list, showSpinner is true and showVideoList is
            // false. With three items it is the other way round.
            if ((dirtyFlags & 0x4100L) != 0) {


                    // read viewModel.videoListItemViewModels.size()
                    viewModelVideoListItemViewModelsSize = viewModelVideoListItemViewModels != null ? viewModelVideoListItemViewModels.size() : 0;
                    // read viewModel.videoListItemViewModels.size() == 0
                    viewModelShowSpinner = ((dirtyFlags & 0x100L) != 0) && (viewModelVideoListItemViewModelsSize) == (0);
                    // read viewModel.videoListItemViewModels.size() != 0
                    viewModelShowVideoList = ((dirtyFlags & 0x4000L) != 0) && (viewModelVideoListItemViewModelsSize) != (0);
            }
        }
        // Read only when connected. A null flag counts as false, so its negation is true and the
        // not-available message shows.
        if ((dirtyFlags & 0x40000L) != 0) {


                // read viewModel.areVideosAvailable
                viewModelAreVideosAvailable = viewModel != null ? viewModel.getAreVideosAvailable() : null;
            // Slot 1 observes the flag so that its changes set 0x2.
            updateRegistration(1, viewModelAreVideosAvailable);


                // read viewModel.areVideosAvailable [!]
                viewModelAreVideosAvailableNot = !((viewModelAreVideosAvailable != null) ? viewModelAreVideosAvailable.get() : false);
        }
        if ((dirtyFlags & 0x1dL) != 0) {


                // Example: connected with 0 items gives spinner VISIBLE and list INVISIBLE.
                // Disconnected gives spinner GONE and list INVISIBLE, whatever the list holds.
                if ((dirtyFlags & 0x1dL) != 0) {
                    videosSpinnerViewGONEVideosSpinnerViewVISIBLE = ((viewModelConnectedToInternet) ? (viewModelShowSpinner) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    videosVideolistViewINVISIBLEVideosVideolistViewVISIBLE = ((viewModelConnectedToInternet) ? (viewModelShowVideoList) : (false)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x1eL) != 0) {


                // The message is VISIBLE only when connected and the flag is false or null;
                // otherwise it is GONE.
                if ((dirtyFlags & 0x1eL) != 0) {
                    videosNotavailableErrorMessageViewINVISIBLEVideosNotavailableErrorMessageViewVISIBLE = ((viewModelConnectedToInternet) ? (viewModelAreVideosAvailableNot) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Each setter runs only when its mask is dirty. For example, a change that sets only 0x2
        // updates only the not-available message.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.videosNointernetErrorMessage.setVisibility(videosNointernetErrorMessageViewGONEVideosNointernetErrorMessageViewVISIBLE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.videosSpinner.setVisibility(videosSpinnerViewGONEVideosSpinnerViewVISIBLE);
            this.videosVideolist.setVisibility(videosVideolistViewINVISIBLEVideosVideolistViewVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.videosNotavailableErrorMessage.setVisibility(videosNotavailableErrorMessageViewINVISIBLEVideosNotavailableErrorMessageViewVISIBLE);
        }
    }
    // dirty flag: one bit per observed value, all bits set until the first invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
