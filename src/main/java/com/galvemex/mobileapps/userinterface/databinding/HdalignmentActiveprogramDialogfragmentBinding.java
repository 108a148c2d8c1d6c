/*
 * Abstract binding for the hdalignment_activeprogram_dialogfragment layout, holding one bindable
 * reference to the active-program dialog view model. The inflate overloads end in inflateInternal
 * with this layout id, and the bind overloads attach to a hierarchy already inflated from it. The
 * variants without a component argument just pass DataBindingUtil's default component. The
 * concrete binding returned by these calls implements setViewModel, while getViewModel reads
 * mViewModel directly.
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
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.hdalignment.activeprogram.HDAlignmentActiveProgramDialogViewModel;

/**
 * Base type for the hdalignment_activeprogram_dialogfragment layout. It exposes each view of the layout that has an id as a final
 * field and holds the layout's variables; the generated subclass implements the setters and the
 * binding logic.
 */
public abstract class HdalignmentActiveprogramDialogfragmentBinding extends ViewDataBinding {
    @Bindable
    protected HDAlignmentActiveProgramDialogViewModel mViewModel;

    protected HdalignmentActiveprogramDialogfragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable HDAlignmentActiveProgramDialogViewModel viewModel);

    @Nullable
    public HDAlignmentActiveProgramDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or
        // null if it was never called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
        // inflated view is also added to root.
        return ViewDataBinding.<HdalignmentActiveprogramDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_activeprogram_dialogfragment, root, attachToRoot, component);
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentActiveprogramDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root element's layout_ attributes are not turned into layout
        // parameters, so the caller provides them when adding the view.
        return ViewDataBinding.<HdalignmentActiveprogramDialogfragmentBinding>inflateInternal(inflater, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_activeprogram_dialogfragment, null, false, component);
    }

    @NonNull
    public static HdalignmentActiveprogramDialogfragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HdalignmentActiveprogramDialogfragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a hierarchy inflated from this layout, because the binder
        // chosen by layout id decides the concrete type being cast here.
        return (HdalignmentActiveprogramDialogfragmentBinding)bind(component, view, com.galvemex.mobileapps.userinterface.R.layout.hdalignment_activeprogram_dialogfragment);
    }
}
