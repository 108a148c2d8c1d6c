/*
 * Base binding type for the messagebox_dialogfragment layout. Its static factories resolve that
 * layout id and delegate to ViewDataBinding, either inflating a new tree or binding one that
 * already exists. mViewModel holds the MessageBoxViewModel that the subclass's setViewModel stores
 * and getViewModel returns. No view is exposed as a field, and the subclass keeps its views
 * private.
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
import com.galvemex.mobileapps.userinterface.common.controls.dialogs.MessageBoxViewModel;

/**
 * Base type for the messagebox_dialogfragment layout: a title, a message and two buttons bound to a
 * MessageBoxViewModel; the generated subclass implements the setters and the binding logic.
 */
public abstract class MessageboxDialogfragmentBinding extends ViewDataBinding {

    @Bindable
    protected MessageBoxViewModel mViewModel;

    protected MessageboxDialogfragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        // The subclass passes one observation slot, which it uses for the view model.
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model, observe it and queue a rebind.
     */
    public abstract void setViewModel(@Nullable MessageBoxViewModel viewModel);

    @Nullable
    public MessageBoxViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates messagebox_dialogfragment into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<MessageboxDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.messagebox_dialogfragment, root, attachToRoot, component);
    }

    @NonNull
    public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageboxDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false leaves the dialog view unattached, so the caller must add it.
        return ViewDataBinding.<MessageboxDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.messagebox_dialogfragment, null, false, component);
    }

    @NonNull
    public static MessageboxDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageboxDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a messagebox_dialogfragment tree; the general bind result
        // is cast to this type.
        return (MessageboxDialogfragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.messagebox_dialogfragment);
    }
}
