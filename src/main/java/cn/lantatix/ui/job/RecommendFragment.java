/*
 * Shows recommended jobs for the user's city. The city comes from an AMap location fix, or from
 * the signed-in user's profile when locating fails or permissions are refused. Either path then
 * calls loadJobs, whose OfferCallback renders pages through renderOffers and showEmptyState.
 * Paging sends the id of the last shown job, with 0 meaning the first page. On API levels above 22
 * runtime permissions are checked first, and a refusal leads through PermissionDialogCallback to
 * app settings or the profile city.
 */
package cn.lantatix.ui.job;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.FragmentOfferRecommendBinding;
import cn.lantatix.dto.OfferDTO;
import cn.lantatix.entity.RecommendJobs;
import cn.lantatix.ui.adapter.RecommendJobsAdapter;
import cn.lantatix.ui.empty.EmptyViewModel;
import cn.lantatix.ui.event.IndexEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.DialogUtils;
import cn.lantatix.util.ServiceHolder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.squareup.otto.Subscribe;

import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.fragment.BaseFragment;

/**
 * 推荐Fragment
 */
public class RecommendFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener,
        LoadMoreListener {


    /**
     * Set in onCreateView and setupRecyclerView; OfferCallback reads binding, adapter and
     * noMoreData directly.
     */
    FragmentOfferRecommendBinding binding;
    RecommendJobsAdapter adapter;
    /**
     * A new client is created on every startLocation and destroyed in onDestroy.
     */
    private AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;
    /**
     * Sent with every job request; it stays empty until a location fix or the profile supplies a
     * city.
     */
    private String city = "";
    /**
     * Cursor for loadJobs. 0 fetches the first page and makes renderOffers clear the list; any
     * other value is the id of the last shown job.
     */
    private int lastJobId = 0;
    /**
     * Starts true, so the adapter offers no load more until a full page arrives.
     */
    boolean noMoreData = true;

    @Override
    public int getLayoutResourceId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.refreshLayout.setOnRefreshListener(this);
        adapter.setLoadMoreListener(this);
    }

    @Override
    public void initView() {
        // initData sends no request, so the first job list waits for the location result or the
        // profile-city fallback.
        checkVersionAndLocate();
        setupTitleBar();
        setupRecyclerView();
        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.titleColor));
    }

    private void setupTitleBar() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(getContext(), null);
        titleBarViewModel.setTitle("工作推荐");
        titleBarViewModel.setLeftIcon(0);
        binding.setPresenter(titleBarViewModel);
    }

    private void setupRecyclerView() {
        binding.recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recommendList.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_4)));
        adapter = new RecommendJobsAdapter(getContext(), true);
        // Passing true marks the list as having no more data until OfferCallback reports a full
        // page.
        adapter.onFinishLoadMore(true);
        binding.recommendList.setAdapter(adapter);
    }


    private void checkVersionAndLocate() {
        // API levels above 22 need runtime permission checks; older versions start locating at
        // once.
        if (Build.VERSION.SDK_INT > 22) {
            checkPermissions(0);
        } else
            startLocation();
    }

    /**
     * 检查权限
     *
     * @param requestCode 请求主键
     */
    private void checkPermissions(int requestCode) {
        // Any of the eight permissions missing triggers a request, but only coarse location, fine
        // location and external storage are asked for.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CHANGE_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult with this request code.
            this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        handlePermissionResult(grantResults, requestCode);
    }


    /**
     * Only the first result, coarse location, decides. On a grant, codes 0 and 1 start locating;
     * on a refusal, a confirm dialog offers app settings or the profile city.
     */
    private boolean handlePermissionResult(int[] grantResults, int requestCode) {
        boolean isPermitted = false;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            isPermitted = true;
            switch (requestCode) {
                case 0:
                case 1:
                    startLocation();
                    break;
                default:
                    break;
            }
        } else {
            //权限被拒绝
            DialogUtils.showConfirmDialog(getContext(), "工作推荐需要获取必要的权限，确认授予权限？", new PermissionDialogCallback(this));
        }
        return isPermitted;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOfferRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        logger.e("location Change");
        if (amapLocation != null) {
            // Error code 0 is a successful fix and its city drives a refresh; any other code falls
            // back to the profile city.
            if (amapLocation.getErrorCode() == 0) {
                city = amapLocation.getCity();
                binding.locationText.setText("当前定位城市：" + city);
                binding.refreshLayout.setRefreshing(true);
                onRefresh();
            } else {
                applyUserCity();
            }
            // Stopping after the first result gives one fix per startLocation, although the option
            // asks for repeated locating.
            locationClient.stopLocation();
        }
    }

    private void startLocation() {
        // Destroys any previous client so that the field never leaves an older client running.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(getActivity().getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(false);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        // Releases the location client before the base class tears down.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor makes renderOffers replace the list rather than append to it.
        lastJobId = 0;
        loadJobs();
    }

    private void loadJobs() {
        ServiceHolder.getEmployeeApi().getRecommendedJobs(lastJobId, city).enqueue(new OfferCallback(this));
    }

    final void fallbackToUserCity() {
        applyUserCity();
    }

    private void applyUserCity() {
        // With no signed-in user, the previous city is kept, which may still be empty.
        if (AppContext.me().getCurrentUser() != null) {
            city = AppContext.me().getCurrentUser().getCity();
        }
        lastJobId = 0;
        binding.locationText.setText("当前定位城市：" + city);
        loadJobs();
    }

    void renderOffers(OfferDTO offerDTO) {
        if (lastJobId == 0) {
            adapter.clear();
        }
        adapter.addAll(offerDTO.getData().getJobs());
        adapter.notifyDataSetChanged();
        // A page under 20 jobs ends paging: 12 jobs set noMoreData to true, while 20 jobs keep
        // load more open.
        noMoreData = offerDTO.getData().getJobs().size() < 20;
    }

    final void showEmptyState() {
        if (adapter.isEmpty()) {
            // Gray placeholder row shown when no job is listed.
            EmptyViewModel emptyViewModel = new EmptyViewModel("暂无推荐");
            emptyViewModel.setColor(R.color.bg_gray);
            adapter.add(emptyViewModel);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // The last row's id, parsed as an int, becomes the cursor for the next page.
        lastJobId = Integer.parseInt(((RecommendJobs.Jobs) adapter.get(adapter.size() - 1)).getId());
        loadJobs();
    }

    @Subscribe
    public void deleteRecruit(IndexEvent event) {
        // An IndexEvent refreshes the list for the current city with the spinner shown.
        binding.refreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.REQUEST_PERMISSION:
                // Only REQUEST_PERMISSION is handled; location restarts only when the location
                // permissions are granted, otherwise the profile city is used.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    startLocation();
                else {
                    fallbackToUserCity();
                }
                break;
            default:
                break;
        }
    }

}
