/*
 * Declares the typed binding for the videos_video_listitem layout. It holds the row's
 * VideoListItemViewModel in mViewModel for a subclass to bind, and exposes the row's container
 * view as a public field. The static inflate and bind methods create a binding for that layout or
 * attach one to an existing view. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package com.galvemex.mobileapps.userinterface.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.R;

public abstract class VideosVideoListitemBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel mViewModel;

    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout pairingDoverdeviceListitemlayout;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. The container
     * view arrives already found by the subclass's view mapping.
     */
    protected VideosVideoListitemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout pairingDoverdeviceListitemlayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pairingDoverdeviceListitemlayout = pairingDoverdeviceListitemlayout;
    }

    //getters and abstracts
    public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel ViewModel);

    /**
     * Returns the last value passed to setViewModel, or null before any call.
     */
    @Nullable
    public com.galvemex.mobileapps.userinterface.settings.videos.VideoListItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same as inflating with a null parent and attachToRoot false.
     */
    @NonNull
    public static VideosVideoListitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated row is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static VideosVideoListitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideosVideoListitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.videos_video_listitem and returns the binding for it;
        // the cast relies on that layout id.
        return (VideosVideoListitemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.videos_video_listitem, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static VideosVideoListitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (VideosVideoListitemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.videos_video_listitem, null, false, bindingComponent);
    }

    /**
     * For a view that was already inflated from videos_video_listitem, not for inflating a new
     * one.
     */
    public static VideosVideoListitemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideosVideoListitemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the given view under the videos_video_listitem
        // layout id.
        return (VideosVideoListitemBinding)bind(bindingComponent, view, com.galvemex.mobileapps.userinterface.R.layout.videos_video_listitem);
    }
}
