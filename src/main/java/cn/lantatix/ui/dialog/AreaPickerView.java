/*
 * Two-level province and city picker. Construction starts AreaLoadTask. The task reads cached
 * areas from the LitePal database when both tables have rows, and otherwise requests them from the
 * server through AreaCallback. Either path ends in showPicker, which fills the wheels and installs
 * OptionsSelectHandler. That handler reads the shared areas list and writes the selected ids back
 * into this view.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.os.AsyncTask;

import cn.lantatix.entity.Area;
import cn.lantatix.entity.City;
import cn.lantatix.util.ServiceHolder;

import com.bigkoo.pickerview.OptionsPickerView;

import io.galvafen.library.common.LoadingHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AreaPickerView extends OptionsPickerView {

    /**
     * Set to true once showPicker has filled the wheels.
     */
    private boolean loaded = false;
    Context context;
    AreaSelectListener listener;
    /**
     * Province entities in wheel order; OptionsSelectHandler indexes this list with the first
     * wheel's position.
     */
    List<Area> areas;
    String selectedProvinceId;
    String selectedCityId;
    private AreaLoadTask loadTask;
    private ArrayList<String> loadedProvinces;
    /**
     * Results of loadFromDatabase. They stay null on the network path, so onPostExecute knows not
     * to fill the wheels itself.
     */
    private ArrayList<ArrayList<String>> loadedCities;

    public AreaPickerView(Context context, AreaSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Loading starts at construction, and the wheels stay unfilled until showPicker runs.
        loadData();
    }

    private void loadData() {
        this.loadTask = new AreaLoadTask();
        this.loadTask.execute();
    }

    final void showPicker(final ArrayList<String> provinces, final ArrayList<ArrayList<String>> cities) {
        //联动效果
        setPicker(provinces, cities, true);
        //设置是否循环滚动
        setCyclic(false, false, false);
        //设置默认选中的三级项目
        setSelectOptions(0, 0, 0);
        //监听确定选择按钮
        setOnoptionsSelectListener(new OptionsSelectHandler(this, provinces, cities));

        loaded = true;
    }

    private void fetchAreas() {
        // Network path: AreaCallback caches the reply and calls showPicker itself.
        ServiceHolder.getAreaApi().fetchProvinceCity().enqueue(new AreaCallback(this));
    }

    /**
     * Runs on the AsyncTask background thread. Each province's cities are queried by its areaId,
     * so the province and city lists stay aligned by index. The wheels are filled with them on the
     * main thread, in onPostExecute.
     */
    private void loadFromDatabase() {
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        areas = DataSupport.findAll(Area.class);
        for (Area area : areas) {
            provinces.add(area.getName());
            ArrayList<String> list = new ArrayList<>();
            List<City> cityList = DataSupport.where("provinceId = ?", area.getAreaId()).find(City.class);
            for (City city : cityList) {
                list.add(city.getName());
            }
            cities.add(list);
        }
        loadedProvinces = provinces;
        loadedCities = cities;
    }

    public interface AreaSelectListener {
        /**
         * 用户选择时的回调
         *
         * @param provinceName 省份名称
         * @param cityName     城市名称
         */
        void onAreaSelected(String provinceName, String cityName);

        void onCitySelected(String provinceId, String cityId);
    }

    /**
     * 加载数据task
     */
    public class AreaLoadTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // If either table is empty, the request goes to the network, for example when
            // provinces are cached but no cities are.
            if (DataSupport.count(Area.class) == 0 || DataSupport.count(City.class) == 0) {
                fetchAreas();
            } else {
                loadFromDatabase();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Only the database path sets loadedProvinces. On the network path, AreaCallback shows
            // the picker when its reply arrives.
            if (loadedProvinces != null) {
                showPicker(loadedProvinces, loadedCities);
            }
            LoadingHelper.hideMaterLoading();
        }
    }


}
