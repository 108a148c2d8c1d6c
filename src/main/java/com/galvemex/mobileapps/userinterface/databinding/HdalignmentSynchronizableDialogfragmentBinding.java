/*
 * Abstract binding for the hdalignment_synchronizable_dialogfragment layout, typed against the
 * shared synchronizable-dialog view model base. HdalignmentSynchronizableDialogfragmentBindingImpl
 * extends it: its setViewModel stores into mViewModel, registers for the model's change
 * notifications and schedules a rebind. The inflate and bind overloads all resolve to the same
 * layout id. They differ only in how the parent is handled and in whether the default binding
 * component is used.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.HDAlignmentSynchronizableDialogViewModelBase;

/**
 * Base type for the hdalignment_synchronizable_dialogfragment layout. It exposes each view of the
 * layout that has an id as a final field and holds the layout's variables; the generated subclass
 * implements the setters and the binding logic.
 */
public abstract class HdalignmentSynchronizableDialogfragmentBinding extends ViewDataBinding {

    @Bindable
    protected HDAlignmentSynchronizableDialogViewModelBase mViewModel;

    protected HdalignmentSynchronizableDialogfragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HDAlignmentSynchronizableDialogViewModelBase viewModel);

    @Nullable
    public HDAlignmentSynchronizableDialogViewModelBase getViewModel() {
        // Null until a view model is set, and again after setViewModel(null).
        return mViewModel;
    }

    @NonNull
    public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was registered with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is false, root is used only to compute the
        // inflated view's layout parameters.
        return ViewDataBinding.<HdalignmentSynchronizableDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_synchronizable_dialogfragment, root, attachToRoot, component);
    }

    @NonNull
    public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, which leaves the caller to add the root
        // view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentSynchronizableDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<HdalignmentSynchronizableDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_synchronizable_dialogfragment, null, false, component);
    }

    @NonNull
    public static HdalignmentSynchronizableDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentSynchronizableDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // For the result to be this type, the view must be the root of a hierarchy inflated from
        // this layout.
        return (HdalignmentSynchronizableDialogfragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_synchronizable_dialogfragment);
    }
}
