// Replacement for Android-PickerView's OptionsPickerView, written for this build: one wheel, or
// two where the second lists the sub-items of the first's choice (linkage), in layout
// pickerview_item_to_item. Submit reports the chosen indices and closes; cancel closes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.ArrayList;

public class OptionsPickerView<T> extends BasePickerView implements View.OnClickListener {
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final View btnSubmit;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private ArrayList<ArrayList<T>> options2Items;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_item_to_item, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
        wheel1 = (WheelView) findViewById(R.id.options1);
        wheel2 = (WheelView) findViewById(R.id.options2);
        wheel3 = (WheelView) findViewById(R.id.options3);
        // This stub shows at most two wheels: the third stays hidden and, having no items, always
        // reports index 0. The library's picker can instead fill a third linked wheel from a third
        // list.
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
    }

    public void setPicker(ArrayList<T> optionsItems) {
        setPicker(optionsItems, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        this.options2Items = options2Items;
        wheel1.setItems(options1Items);
        wheel1.setCurrentItem(0);
        showSubItems(0);
        wheel1.setOnItemSelectedListener(!linkage ? null : new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                showSubItems(index);
            }
        });
    }

    private void showSubItems(int index) {
        if (options2Items != null) {
            wheel2.setItems(index < options2Items.size() ? options2Items.get(index) : null);
            wheel2.setCurrentItem(0);
        }
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        showSubItems(wheel1.getCurrentItem());
        wheel2.setCurrentItem(option2);
        wheel3.setCurrentItem(option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && listener != null) {
            listener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), wheel3.getCurrentItem());
        }
        dismiss();
    }
}
