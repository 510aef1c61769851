package io.galvafen.library.ui.adapter.v7;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Holder types of the data-binding adapters.
 */
public class ViewHolder {

    /**
     * A row holding the binding of its layout.
     */
    public static class BaseViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final B binding;

        public BaseViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public B getBinding() {
            return binding;
        }
    }

    /**
     * An item that names its own row layout.
     */
    public interface LayoutId {
        int getItemLayoutId();
    }
}
