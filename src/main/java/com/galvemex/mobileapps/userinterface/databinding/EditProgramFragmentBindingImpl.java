/*
 * The data binding of the edit_program_fragment layout, in the data binding compiler's generated
 * form: the original name, the custom name field bound both ways to the view model's
 * programCustomName (typing writes it back), and the clear button.
 */
package com.galvemex.mobileapps.userinterface.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvemex.mobileapps.userinterface.BR;
import com.galvemex.mobileapps.userinterface.R;
import com.galvemex.mobileapps.userinterface.settings.programs.edit.EditProgramViewModel;

/**
 * Tracks pending work as bits in mDirtyFlags: setters and view model property callbacks set bits
 * and request a rebind, and executeBindings later reads and clears the bits and pushes the view
 * model's values into the views.
 */
public class EditProgramFragmentBindingImpl extends EditProgramFragmentBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id'd views outside
     * the bound ones, so mapBindings finds all four views from their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The TextView at tag 1, which shows the view model's original program name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editprogramCustomNameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change once executeBindings has installed it as the field's text
        // watcher; with no view model the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.programCustomName: the field's text goes back to the view model.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editprogramCustomNameField);
            EditProgramViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                viewModel.setProgramCustomName(callbackArg_0);
            }
        }
    };

    /**
     * mapBindings walks the root and returns 4 views by tag: 0 the root LinearLayout, 1 the name
     * TextView, 2 the EditText, 3 the ImageView.
     */
    public EditProgramFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed objects; slot 0 is the view model, matching
     * updateRegistration(0, ...) and case 0 in onFieldChange. Each setTag(null) clears the tag
     * mapBindings used to find that view.
     */
    private EditProgramFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[2]
            );
        this.editprogramClearTextButton.setTag(null);
        this.editprogramCustomNameField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets only flag 0x8, yet the first mask in executeBindings is 0xf, so a full invalidate both
     * rebinds every value and installs the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports work while any dirty bit is set; executeBindings clears them all at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is recognized; any other id returns false and changes nothing. An object
     * of the wrong type under that id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EditProgramViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves change listening from the old view model to this one before the
     * field is set, so its property callbacks reach onFieldChange slot 0; bit 0x1 makes the next
     * pass reread every value.
     */
    public void setViewModel(@Nullable EditProgramViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered slot; returning true tells the base class to schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditProgramViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to its bit: BR._all to 0x1, programCustomName to 0x2,
     * programOriginalName to 0x4; any other property returns false and causes no rebind.
     */
    private boolean onChangeViewModel(EditProgramViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.programCustomName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.programOriginalName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditProgramViewModel viewModel = mViewModel;
        java.lang.String viewModelProgramCustomName = null;
        java.lang.String viewModelProgramOriginalName = null;
        android.view.View.OnClickListener viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = null;

        // Mask 0xf covers all four bits, so any change rereads all three values together; for
        // example flags 0x2 from a custom name change also resets the label, hint and click
        // listener.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.programCustomName
                viewModelProgramCustomName = viewModel.getProgramCustomName();
                // read viewModel.programOriginalName
                viewModelProgramOriginalName = viewModel.getProgramOriginalName();
                // read viewModel::onClearTextButtonClicked
                viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClearTextButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // setText skips a value equal to the shown text, so the field's own edits do not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editprogramCustomNameField, viewModelProgramCustomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProgramOriginalName);
            // The original name also fills the field's hint, which shows while the custom name is
            // empty.
            this.editprogramCustomNameField.setHint(viewModelProgramOriginalName);
            // With no view model this is null, which removes the click handler from the button.
            this.editprogramClearTextButton.setOnClickListener(viewModelOnClearTextButtonClickedAndroidViewViewOnClickListener);
        }
        // Only a full invalidate sets 0x8, so the watcher is attached on the first pass and not
        // again on each value change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editprogramCustomNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editprogramCustomNameFieldandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private EditProgramViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; the single cached
         * instance is retargeted on each rebind.
         */
        public OnClickListenerImpl setValue(EditProgramViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached after setValue stored a non-null view model, since only then is this
            // instance installed on the button.
            this.value.onClearTextButtonClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.programCustomName
        flag 2 (0x4L): viewModel.programOriginalName
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
