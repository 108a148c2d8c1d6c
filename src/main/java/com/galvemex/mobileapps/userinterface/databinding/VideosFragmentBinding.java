/*
 * Base binding type for the videos screen layout, holding its two error-message text views, its
 * spinner control and its video list, plus the bindable view-model reference. A concrete subclass
 * supplies setViewModel and the code that pushes model values into these views. The static inflate
 * and bind factories all resolve to R.layout.videos_fragment through the data binding framework
 * and cast the result to this type. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;

public abstract class VideosFragmentBinding extends ViewDataBinding {
    // variables
  @Bindable
  protected com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel mViewModel;
    // views
  @NonNull
  public final android.widget.TextView videosNointernetErrorMessage;
  @NonNull
  public final android.widget.TextView videosNotavailableErrorMessage;
  @NonNull
  public final com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl videosSpinner;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView videosVideolist;
    // getters & setters
  public abstract void setViewModel(@Nullable com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel ViewModel);
  @Nullable
  public com.galvemex.mobileapps.userinterface.settings.videos.VideosViewModel getViewModel() {
      return mViewModel;
  }

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; it is forwarded
     * unchanged to ViewDataBinding.
     */
    protected VideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView videosNointernetErrorMessage
        , android.widget.TextView videosNotavailableErrorMessage
        , com.galvemex.mobileapps.userinterface.common.controls.SpinnerControl videosSpinner
        , androidx.recyclerview.widget.RecyclerView videosVideolist
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.videosNointernetErrorMessage = videosNointernetErrorMessage;
        this.videosNotavailableErrorMessage = videosNotavailableErrorMessage;
        this.videosSpinner = videosSpinner;
        this.videosVideolist = videosVideolist;
    }
    /**
     * attachToParent decides whether the inflated root is added to parent; parent can be null.
     */
    public static @NonNull VideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull VideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (VideosFragmentBinding)inflateInternal(inflater, R.layout.videos_fragment, parent, attachToParent, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to the
     * hierarchy.
     */
    public static @NonNull VideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static @NonNull VideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VideosFragmentBinding)inflateInternal(inflater, R.layout.videos_fragment, null, false, component);
    }
  /**
   * The view must be the root of an inflated videos_fragment layout for the cast to this type to
   * succeed.
   */
  public static @NonNull VideosFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static @NonNull VideosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      return (VideosFragmentBinding)bind(component, view, R.layout.videos_fragment);
  }
}
