/*
 * Connects the remotecontrol_toolbar layout to a RemoteControlToolbarViewModel. Every static
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with this layout's
 * id, and the shorter overloads pass DataBindingUtil's default component. Because the class is
 * abstract, the returned object is a concrete subclass that supplies
 * setRemoteControlToolbarViewModel. The icon frame is exposed as a final view field, and the
 * getter returns whatever is held in mRemoteControlToolbarViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlToolbarViewModel;

public abstract class RemotecontrolToolbarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass passes in.
   */
  @NonNull
  public final FrameLayout remotecontrolIconFrame;

  @Bindable
  protected RemoteControlToolbarViewModel mRemoteControlToolbarViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for the subclass.
   */
  protected RemotecontrolToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout remotecontrolIconFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remotecontrolIconFrame = remotecontrolIconFrame;
  }

  /**
   * The concrete binding decides how a new model is stored and applied; the getter below only
   * reads the field.
   */
  public abstract void setRemoteControlToolbarViewModel(
      @Nullable RemoteControlToolbarViewModel remoteControlToolbarViewModel);

  @Nullable
  public RemoteControlToolbarViewModel getRemoteControlToolbarViewModel() {
    return mRemoteControlToolbarViewModel;
  }

  @NonNull
  public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so a component set through DataBindingUtil applies here as
    // well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.remotecontrol_toolbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root. The binding for the inflated layout
    // is returned in both cases.
    return ViewDataBinding.<RemotecontrolToolbarBinding>inflateInternal(inflater, R.layout.remotecontrol_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.remotecontrol_toolbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RemotecontrolToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemotecontrolToolbarBinding>inflateInternal(inflater, R.layout.remotecontrol_toolbar, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from remotecontrol_toolbar instead of inflating a
   * new one.
   */
  public static RemotecontrolToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RemotecontrolToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (RemotecontrolToolbarBinding)bind(component, view, R.layout.remotecontrol_toolbar);
  }
}
