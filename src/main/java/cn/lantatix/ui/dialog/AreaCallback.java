/*
 * Handles the province and city reply for AreaPickerView. It caches every province and its cities
 * in the LitePal database, shares the province list with the picker, and fills both picker wheels.
 */
package cn.lantatix.ui.dialog;

import java.util.ArrayList;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.AreaDTO;
import cn.lantatix.entity.Area;
import cn.lantatix.entity.City;

import io.galvafen.library.common.ToastHelper;

import org.litepal.crud.DataSupport;

class AreaCallback extends ApiCallback<AreaDTO> {
    final AreaPickerView picker;

    AreaCallback(AreaPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(AreaDTO data) {
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();

        // Saving here lets the next AreaLoadTask find non-zero counts and read from the database
        // instead of the network.
        DataSupport.saveAll(data.getData());
        picker.areas = data.getData();
        for (Area area : data.getData()) {
            provinces.add(area.getName());
            DataSupport.saveAll(area.getCity());
            ArrayList<String> list = new ArrayList<>();
            for (City city : area.getCity()) {
                list.add(city.getName());
            }
            // Added once per province inside the same loop, so cities.get(i) always belongs to
            // provinces.get(i).
            cities.add(list);
        }
        picker.showPicker(provinces, cities);
    }

    @Override
    public void onFailure(String message) {
        ToastHelper.showMessage(picker.context, message);
    }
}
