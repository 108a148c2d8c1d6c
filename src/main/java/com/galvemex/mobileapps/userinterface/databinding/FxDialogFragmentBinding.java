/*
 * Defines the abstract binding for the fx_dialog_fragment layout, which pairs four views found by
 * id (a Lottie animation view, an image view, a styled player view and its control view) with one
 * NotificationViewModelBase variable. The static inflate and bind overloads pass the layout id to
 * ViewDataBinding, which creates the concrete subclass. That subclass hands the located views to
 * the protected constructor. setViewModel is abstract so that the subclass can register for
 * notifications and mark its views for refresh.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.galvemex.mobileapps.userinterface.remotecontrol.fx.NotificationViewModelBase;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Base type for the fx_dialog_fragment layout. It exposes each view of the layout that has an id
 * as a final field and holds the layout's variables; the generated subclass implements the setters
 * and the binding logic.
 */
public abstract class FxDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView notificationAnimationView;
    @NonNull
    public final ImageView notificationImageView;
    @NonNull
    public final StyledPlayerView videoView;
    @NonNull
    public final StyledPlayerControlView controls;

    /**
     * Stays null until setViewModel runs, and getViewModel reads it back.
     */
    @Bindable
    protected NotificationViewModelBase mViewModel;

    /**
     * Receives views that the subclass has already taken from its bindings array. The local field
     * count reserves observable slots for change registration.
     */
    protected FxDialogFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        LottieAnimationView notificationAnimationView,
        ImageView notificationImageView,
        StyledPlayerView videoView,
        StyledPlayerControlView controls) {
        super(_bindingComponent, _root, _localFieldCount);
        // The four public fields are final, so they are fixed for the life of the binding.
        this.notificationAnimationView = notificationAnimationView;
        this.notificationImageView = notificationImageView;
        this.videoView = videoView;
        this.controls = controls;
    }

    public abstract void setViewModel(@Nullable NotificationViewModelBase viewModel);

    @Nullable
    public NotificationViewModelBase getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding inflateInternal creates.
        return ViewDataBinding.<FxDialogFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.fx_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static FxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the no-parent overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FxDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false for attaching, so the root comes back unattached.
        return ViewDataBinding.<FxDialogFragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.fx_dialog_fragment, null, false, component);
    }

    @NonNull
    public static FxDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FxDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type for the view.
        return (FxDialogFragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.fx_dialog_fragment);
    }
}
