package io.galvafen.library.ui.adapter.v7;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.galvafen.library.BR;
import io.galvafen.library.R;
import io.galvafen.library.databinding.IncludeLoadingBinding;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.util.Tasks;

/**
 * A list of items shown with data-binding rows. The view type of a row is its layout id
 * ({@link #getItemLayoutId(int)}); each row's binding gets the variables data (the item), vh (the
 * holder) and adapter before {@link #onBindViewBinding} runs.
 * <p>
 * Load more: once a {@link LoadMoreListener} is set, a footer row (layout include_loading) follows
 * the items; when it is bound the listener is called, once until {@link #onFinishLoadMore()}.
 * {@code onFinishLoadMore(true)} means no more pages; {@link #hideLoadMore()} and
 * {@link #enableLoadMore()} remove and restore the footer.
 */
public abstract class ListAdapter<T, B extends ViewDataBinding> extends BaseAdapter {
    private final List<T> data = new ArrayList<>();
    private LoadMoreListener loadMoreListener;
    private boolean loadMoreShown;
    private boolean loading;
    private boolean finished;

    public ListAdapter(Context context) {
        super(context);
    }

    /** The row layout of the item at this position. */
    protected abstract int getItemLayoutId(int position);

    /** Binds what the layout variables don't; the variables are already set. */
    public void onBindViewBinding(BaseViewHolder<B> holder, int position) {
    }

    private boolean isFooter(int position) {
        return loadMoreShown && position == data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? R.layout.include_loading : getItemLayoutId(position);
    }

    /** The items, plus the footer while it is shown. */
    @Override
    public int getItemCount() {
        return data.size() + (loadMoreShown ? 1 : 0);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), viewType, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (isFooter(position)) {
            bindFooter((IncludeLoadingBinding) holder.getBinding());
            return;
        }
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(BR.data, get(position));
        binding.setVariable(BR.vh, holder);
        binding.setVariable(BR.adapter, this);
        onBindViewBinding(holder, position);
        binding.executePendingBindings();
    }

    private void bindFooter(IncludeLoadingBinding footer) {
        footer.pbLoading.setVisibility(finished ? View.GONE : View.VISIBLE);
        footer.tvLoading.setText(finished ? "没有更多了" : "加载中...");
        if (!finished && !loading && loadMoreListener != null) {
            loading = true;
            // Not during the RecyclerView's layout pass: the listener may change the list.
            Tasks.handler().post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMore();
                }
            });
        }
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
        loadMoreShown = listener != null;
        notifyDataSetChanged();
    }

    /** The page being loaded has arrived. */
    public void onFinishLoadMore() {
        loading = false;
    }

    /** The page being loaded has arrived; finished = true when no more pages follow. */
    public void onFinishLoadMore(boolean finished) {
        this.finished = finished;
        onFinishLoadMore();
        notifyDataSetChanged();
    }

    /** Shows the footer again for further pages. */
    public void enableLoadMore() {
        finished = false;
        loading = false;
        loadMoreShown = loadMoreListener != null;
        notifyDataSetChanged();
    }

    /** Removes the footer row. */
    public void hideLoadMore() {
        loadMoreShown = false;
        notifyDataSetChanged();
    }

    public T get(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public int size() {
        return data.size();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public void add(T item) {
        data.add(item);
    }

    public void add(int index, T item) {
        data.add(index, item);
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
    }

    public void addAll(int index, Collection<? extends T> items) {
        data.addAll(index, items);
    }

    public void set(int index, T item) {
        data.set(index, item);
    }

    public T remove(int index) {
        return data.remove(index);
    }

    public boolean remove(T item) {
        return data.remove(item);
    }

    public void clear() {
        data.clear();
    }
}
