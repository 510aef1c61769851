// Replacement for the WheelItemToItem that DateToDatePickerView and YearMonthPickerView use,
// written for this build: the three wheels of layout pickerview_item_to_item (start, separator,
// end). With linkage, moving the start past the end moves the end along.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelItemToItem {
    private final WheelView start;
    private final WheelView middle;
    private final WheelView end;

    public WheelItemToItem(View view) {
        start = (WheelView) view.findViewById(R.id.options1);
        middle = (WheelView) view.findViewById(R.id.options2);
        end = (WheelView) view.findViewById(R.id.options3);
    }

    public void setPicker(ArrayList<String> startItems, ArrayList<String> middleItems,
                          ArrayList<String> endItems, boolean linkage) {
        start.setItems(startItems);
        middle.setItems(middleItems);
        end.setItems(endItems);
        start.setOnItemSelectedListener(!linkage ? null : new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (end.getCurrentItem() < index) {
                    end.setCurrentItem(index);
                }
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        start.setCyclic(cyclic);
        middle.setCyclic(cyclic);
        end.setCyclic(cyclic);
    }

    public void setCurrentItems(int startIndex, int middleIndex, int endIndex) {
        start.setCurrentItem(startIndex);
        middle.setCurrentItem(middleIndex);
        end.setCurrentItem(endIndex);
    }

    public String[] getCurrentItems() {
        return new String[]{text(start), text(middle), text(end)};
    }

    private static String text(WheelView wheel) {
        List<?> items = wheel.getItems();
        return items.isEmpty() ? null : String.valueOf(items.get(wheel.getCurrentItem()));
    }
}
