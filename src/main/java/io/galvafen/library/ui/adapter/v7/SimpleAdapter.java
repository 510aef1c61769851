package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.ViewDataBinding;

/**
 * A ListAdapter whose rows use any binding class.
 */
public abstract class SimpleAdapter<T> extends ListAdapter<T, ViewDataBinding> {
    public SimpleAdapter(Context context) {
        super(context);
    }
}
