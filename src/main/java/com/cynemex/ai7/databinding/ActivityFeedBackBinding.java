/*
 * Abstract holder of a submit TextView and two EditTexts, supplied once through the constructor by
 * ActivityFeedBackBindingImpl and kept in final non-null fields.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSubmit;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etContent;

    /**
     * The Impl must pass its slots in this order: the TextView, then the two EditTexts.
     */
    public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnSubmit,
            EditText etContact,
            EditText etContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etContact = etContact;
        this.etContent = etContent;
    }
}
