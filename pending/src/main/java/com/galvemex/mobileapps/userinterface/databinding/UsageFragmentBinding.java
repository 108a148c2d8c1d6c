/*
 * Declares the usage screen's binding: the static inflate and bind methods create it from the
 * usage_fragment layout, the constructor receives seven views of that layout and keeps them as
 * public fields, and the caller supplies a UsageViewModel through setViewModel. Three of the
 * fields are UsagePercentageControl views; the others are two images, a text view and a frame
 * container.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galvemex.mobileapps.userinterface.settings.usage.UsagePercentageControl;
import com.galvemex.mobileapps.userinterface.settings.usage.UsageViewModel;

/**
 * Base type for the usage_fragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class UsageFragmentBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor, so it stays the same view for the
     * binding's life.
     */
    @NonNull
    public final ImageView statisticsLeftBattery;
    @NonNull
    public final ImageView statisticsRightbatteryImage;
    @NonNull
    public final TextView textView;
    /**
     * Typed as UsagePercentageControl, so callers can use that class's own methods without a cast.
     */
    @NonNull
    public final UsagePercentageControl usageHighNoisePercentageControl;
    @NonNull
    public final UsagePercentageControl usageLowNoisePercentageControl;
    @NonNull
    public final FrameLayout usageNoconectionfragment;
    @NonNull
    public final UsagePercentageControl usageOtherSituationsPercentageControl;

    /**
     * Set by the subclass setter and read back through getViewModel.
     */
    @Bindable
    protected UsageViewModel mViewModel;

    /**
     * Parameters follow the same alphabetical order as the fields; swapping two of the same type,
     * such as the two ImageViews, would still compile.
     */
    protected UsageFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        ImageView statisticsLeftBattery,
        ImageView statisticsRightbatteryImage,
        TextView textView,
        UsagePercentageControl usageHighNoisePercentageControl,
        UsagePercentageControl usageLowNoisePercentageControl,
        FrameLayout usageNoconectionfragment,
        UsagePercentageControl usageOtherSituationsPercentageControl) {
        // _localFieldCount is passed on for the observables the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.statisticsLeftBattery = statisticsLeftBattery;
        this.statisticsRightbatteryImage = statisticsRightbatteryImage;
        this.textView = textView;
        this.usageHighNoisePercentageControl = usageHighNoisePercentageControl;
        this.usageLowNoisePercentageControl = usageLowNoisePercentageControl;
        this.usageNoconectionfragment = usageNoconectionfragment;
        this.usageOtherSituationsPercentageControl = usageOtherSituationsPercentageControl;
    }

    public abstract void setViewModel(@Nullable UsageViewModel viewModel);

    @Nullable
    public UsageViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; root and attachToRoot act as in LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates through inflateInternal with the usage_fragment id; component may be null.
        return ViewDataBinding.<UsageFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.usage_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the result is detached and takes no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<UsageFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.usage_fragment, null, false, component);
    }

    @NonNull
    public static UsageFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from usage_fragment with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static UsageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding that DataBindingUtil creates for usage_fragment.
        return (UsageFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.usage_fragment);
    }
}
