/*
 * Backs the empty-state list item: it holds observable text and a color resource id, and supplies
 * the layout id that the adapter inflates.
 */
package cn.lantatix.ui.empty;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.lantatix.AppContext;
import cn.lantatix.R;

import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;

/**
 * 空布局
 */
public class EmptyViewModel implements LayoutId {

    private ObservableInt colorResId = new ObservableInt(R.color.white);
    private ObservableField<String> text;


    public EmptyViewModel(String text) {
        this.text = new ObservableField<>(text);
    }

    /**
     * Resolves the stored resource id to a color through the application resources, and stays
     * white until setColor is called.
     */
    public int getColor2(){
        return AppContext.me().getResources().getColor(colorResId.get());
    }

    /**
     * Takes a color resource id, not a color value, because getColor2 resolves it.
     */
    public void setColor(int color){
        colorResId.set(color);
    }

    public ObservableField<String> getText() {
        return text;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_empty_layout;
    }
}
