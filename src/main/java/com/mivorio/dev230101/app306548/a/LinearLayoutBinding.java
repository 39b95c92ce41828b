/*
 * Holds nine layout variables for a single LinearLayout root without writing any of them to the
 * view. Five observable slots map through onFieldChange to dirty bits 0 to 4 when the observed
 * object reports field id 0. setVariable only stores values and requests no rebind.
 * executeBindings clears the pending bits, so hasPendingBindings is false after each pass.
 */
package com.mivorio.dev230101.app306548.a;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivorio.dev230101.app306548.CardItem;
import com.mivorio.dev230101.app306548.ItemEntry;

public final class LinearLayoutBinding extends ViewDataBinding {
    /**
     * Both are null: there are no included layouts, and the root is found by tag, not by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private CardItem item;
    private ObservableBoolean expandedState;
    private ViewDataBinding includedBinding;
    private ObservableInt countState;
    private ObservableInt indexState;
    private String labelText;
    private int labelRes;
    private int iconRes;
    private ItemEntry clickHandler;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with bit 9 alone.
     */
    private long dirtyFlags = -1L;

    public LinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five observable slots, numbered 0 to 4, each handled by its own onLocalFieldNChange
        // method.
        super(bindingComponent, root, 5);
        // One bound view, at index 0, which is the LinearLayout root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * In slot 0, field id 0 sets bit 0; any other field id returns false and is ignored.
     */
    private boolean onLocalField0Change( int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The same rule for slot 1, setting bit 1 (value 2).
     */
    private boolean onLocalField1Change( int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The same rule for slot 2, setting bit 2 (value 4).
     */
    private boolean onLocalField2Change( int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The same rule for slot 3, setting bit 3 (value 8).
     */
    private boolean onLocalField3Change( int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The same rule for slot 4, setting bit 4 (value 16).
     */
    private boolean onLocalField4Change( int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onLocalField0Change( fieldId);
            case 1:
                return this.onLocalField1Change( fieldId);
            case 2:
                return this.onLocalField2Change( fieldId);
            case 3:
                return this.onLocalField3Change( fieldId);
            case 4:
                return this.onLocalField4Change( fieldId);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 4:
                this.indexState = (ObservableInt) variable;
                return true;
            case 9:
                this.item = (CardItem) variable;
                return true;
            case 11:
                this.labelText = (String) variable;
                return true;
            case 14:
                this.iconRes = (Integer) variable;
                return true;
            case 32:
                this.expandedState = (ObservableBoolean) variable;
                return true;
            case 35:
                this.includedBinding = (ViewDataBinding) variable;
                return true;
            case 38:
                this.countState = (ObservableInt) variable;
                return true;
            case 49:
                this.clickHandler = (ItemEntry) variable;
                return true;
            case 52:
                this.labelRes = (Integer) variable;
                return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces all bits with bit 9 (512) and schedules a pass, which then clears it.
        synchronized (this) {
            this.dirtyFlags = 512L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L)
                return true;
            else
                return false;
        }
    }
}
