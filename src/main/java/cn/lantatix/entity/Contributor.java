/*
 * Row model for a contributor list, holding a login name and a contribution count. It gives the
 * adapter library its row layout through getItemLayoutId and supplies a click listener that
 * removes the clicked row from a ListAdapter.
 */
package cn.lantatix.entity;

import android.view.View;

import cn.lantatix.R;

import io.galvafen.library.ui.adapter.v7.BaseAdapter;
import io.galvafen.library.ui.adapter.v7.ListAdapter;
import io.galvafen.library.ui.adapter.v7.OnItemClickListener;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

public class Contributor implements LayoutId {
    private String login;
    private int contributions;

    public int getContributions() {
        return contributions;
    }

    @Override
    public int getItemLayoutId() {
        // Every contributor uses the same row layout.
        return R.layout.item_contributor;
    }

    public String getLogin() {
        return login;
    }

    /**
     * Each call builds a new listener. A click removes the row at the holder's current adapter
     * position and notifies the adapter.
     */
    public OnItemClickListener onClick() {
        return new OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, BaseViewHolder viewHolder, View view) {
                // Read at click time, so the index stays correct after earlier rows were removed
                // or inserted.
                int position = viewHolder.getAdapterPosition();
                ((ListAdapter) adapter).remove(position);
                // Without this notification the RecyclerView keeps showing the removed row. The
                // cast above needs the adapter to be a ListAdapter, otherwise the click throws
                // ClassCastException.
                adapter.notifyItemRemoved(position);
            }
        };
    }

    public void setContributions(int contributions) {
        this.contributions = contributions;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
