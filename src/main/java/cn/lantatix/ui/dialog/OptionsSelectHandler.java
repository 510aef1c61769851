/*
 * Turns the picker's wheel positions into results. It reports the chosen province and city names,
 * then looks up their ids, stores them on AreaPickerView and reports those too.
 */
package cn.lantatix.ui.dialog;

import cn.lantatix.entity.City;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

class OptionsSelectHandler implements OptionsPickerView.OnOptionsSelectListener {
    final AreaPickerView picker;
    final ArrayList provinces;
    final ArrayList cities;

    OptionsSelectHandler(AreaPickerView picker, ArrayList provinces, ArrayList cities) {
        this.picker = picker;
        this.provinces = provinces;
        this.cities = cities;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int option3) {
        picker.listener.onAreaSelected((String) provinces.get(options1), (String) ((ArrayList) cities.get(options1)).get(options2));
        picker.selectedProvinceId = picker.areas.get(options1).getAreaId();
        // City ids come from a fresh database query indexed by the city wheel position. This
        // relies on the query returning cities in the order the wheel was built. For example,
        // positions (2, 4) take the fifth city row of the third province.
        List<City> cityList = DataSupport.where("provinceId = ?", picker.selectedProvinceId).find(City.class);
        picker.selectedCityId = cityList.get(options2).getCityId();
        picker.listener.onCitySelected(picker.selectedProvinceId, picker.selectedCityId);
    }
}
