package cn.lantatix.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list manager for a RecyclerView that sits in a wrap_content parent. The support
 * library's LinearLayoutManager measures its children itself (auto-measure), so the list takes
 * the height of its rows.
 */
public class WrappableLinearLayoutManager extends LinearLayoutManager {

    public WrappableLinearLayoutManager(Context context) {
        super(context);
    }
}
