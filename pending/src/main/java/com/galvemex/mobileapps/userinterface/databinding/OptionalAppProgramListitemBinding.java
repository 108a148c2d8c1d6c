/*
 * Connects one layout, with two image views and a text view, to an
 * OptionalAppProgramListItemViewModel. An instance is created through inflate or wraps existing
 * views through bind. The overloads without a component forward to the deprecated ones that take
 * it, and those pass the layout resource id to the library. The view model is set afterwards with
 * the subclass's setViewModel and read back through getViewModel.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.OptionalAppProgramListItemViewModel;

/**
 * Base type for the optional_app_program_listitem layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class OptionalAppProgramListitemBinding extends ViewDataBinding {
    /**
     * Like the other view fields, final and assigned in the constructor, so callers can keep these
     * references.
     */
    @NonNull
    public final AppCompatImageView optionalAppProgramItemCloseOpen;
    @NonNull
    public final AppCompatImageView optionalAppProgramItemImage;
    @NonNull
    public final TextView optionalAppProgramItemTitle;

    /**
     * Null until set; getViewModel returns this field directly.
     */
    @Bindable
    protected OptionalAppProgramListItemViewModel mViewModel;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views.
     */
    protected OptionalAppProgramListitemBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        AppCompatImageView optionalAppProgramItemCloseOpen,
        AppCompatImageView optionalAppProgramItemImage,
        TextView optionalAppProgramItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionalAppProgramItemCloseOpen = optionalAppProgramItemCloseOpen;
        this.optionalAppProgramItemImage = optionalAppProgramItemImage;
        this.optionalAppProgramItemTitle = optionalAppProgramItemTitle;
    }

    public abstract void setViewModel(@Nullable OptionalAppProgramListItemViewModel viewModel);

    @Nullable
    public OptionalAppProgramListItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When this binding is created inside a RecyclerView adapter, attachToRoot must be false
        // because RecyclerView adds item views itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OptionalAppProgramListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.optional_app_program_listitem, root, attachToRoot, component);
    }

    @NonNull
    public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptionalAppProgramListitemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root element's layout_ attributes are dropped because there is
        // nothing to build layout parameters from.
        return ViewDataBinding.<OptionalAppProgramListitemBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.optional_app_program_listitem, null, false, component);
    }

    @NonNull
    public static OptionalAppProgramListitemBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptionalAppProgramListitemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only if the library maps this layout id to a subclass of this type.
        return (OptionalAppProgramListitemBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.optional_app_program_listitem);
    }
}
