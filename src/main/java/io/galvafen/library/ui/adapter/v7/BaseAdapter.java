package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

/**
 * RecyclerView adapter over data-binding rows. The adapter is its own item click listener: row
 * layouts bind their click to {@link #getItemClick()} through {@link #setOnClick}.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> implements OnItemClickListener {
    public Logger logger = LoggerFactory.getLogger(getClass());
    private final Context context;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public OnItemClickListener getItemClick() {
        return this;
    }

    /** Row clicks land here; subclasses override it. */
    @Override
    public void onItemClick(BaseAdapter adapter, BaseViewHolder holder, View view) {
    }

    /**
     * Binding adapter: a click on the view calls listener.onItemClick(adapter, holder, view); a
     * null listener clears the click.
     */
    @BindingAdapter({"onClick", "adapter", "holder"})
    public static void setOnClick(View view, final OnItemClickListener listener, final BaseAdapter adapter, final BaseViewHolder holder) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(adapter, holder, v);
            }
        });
    }
}
