/*
 * Abstract binding for the AI chat layout. It holds the four views the screen uses: the message
 * input, the send control (a TextView), the message list and its pull-to-refresh wrapper. The
 * generated Impl supplies them from the inflated view tree.
 */
package com.cynemex.ai7.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityChatAiBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView ivSend;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Views arrive in this parameter order from the Impl's bindings array.
     */
    public ActivityChatAiBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, TextView ivSend, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivSend = ivSend;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
