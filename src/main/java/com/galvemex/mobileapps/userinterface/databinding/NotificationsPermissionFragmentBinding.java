/*
 * Gives the notifications_permission_fragment layout its binding entry points, the
 * notificationOkButton view reachable by id, and the NotificationsPermissionViewModel variable.
 * Code inflates or binds through the static methods, then hands the model to setViewModel. The
 * subclass implements setViewModel and stores the model in mViewModel, which getViewModel returns.
 * Overloads without a component argument use DataBindingUtil's default component, and all of them
 * use the same layout id.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.common.permission.notifications.NotificationsPermissionViewModel;

/**
 * Base type for the notifications_permission_fragment layout. It exposes each view of the layout
 * that has an id as a final field and holds the layout's variables; the generated subclass
 * implements the setters and the binding logic.
 */
public abstract class NotificationsPermissionFragmentBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found by its id in the inflated layout.
     */
    @NonNull
    public final Button notificationOkButton;

    @Bindable
    protected NotificationsPermissionViewModel mViewModel;

    protected NotificationsPermissionFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Button notificationOkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set before the subclass body runs, so the subclass can rely on it right after super
        // returns.
        this.notificationOkButton = notificationOkButton;
    }

    /**
     * The implementation registers for the model's changes, stores it and requests a rebind.
     */
    public abstract void setViewModel(@Nullable NotificationsPermissionViewModel viewModel);

    @Nullable
    public NotificationsPermissionViewModel getViewModel() {
        // Returns the last model set, or null if none was.
        return mViewModel;
    }

    @NonNull
    public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false takes only layout parameters
        // from root.
        return ViewDataBinding.<NotificationsPermissionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.notifications_permission_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, as the other convenience overloads do.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationsPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null root and false returns a detached view without parent layout parameters.
        return ViewDataBinding.<NotificationsPermissionFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.notifications_permission_fragment, null, false, component);
    }

    @NonNull
    public static NotificationsPermissionFragmentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NotificationsPermissionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated notifications_permission_fragment layout, or
        // this binding does not apply.
        return (NotificationsPermissionFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.notifications_permission_fragment);
    }
}
