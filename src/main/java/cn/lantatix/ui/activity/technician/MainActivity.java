/*
 * Runs the technician's main screen, where a five-item bottom bar chooses which fragment fills the
 * content frame. At startup it sends three independent requests: the user profile, the app version
 * and the app config. Update handling has two package-private steps. showUpdateDialog asks the
 * user and hands a confirm to DownloadClickListener. registerDownloadReceiver clears the old APK,
 * listens for download completion and starts the download. An Otto subscription swaps the message
 * tab's icon when a message event arrives while another tab is selected.
 */
package cn.lantatix.ui.activity.technician;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.ActivityMainTechnicianBinding;
import cn.lantatix.receiver.DownloadCompleteReceiver;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.fragment.ConversationListFragment;
import cn.lantatix.ui.fragment.ProfileFragment;
import cn.lantatix.ui.job.OrderFragment;
import cn.lantatix.ui.job.RecommendFragment;
import cn.lantatix.ui.job.RecruitListFragment;
import cn.lantatix.ui.widget.BottomNavItem;
import cn.lantatix.ui.widget.BottomNavigationView;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ServiceHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.PushService;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;

import io.galvafen.library.Config;
import io.galvafen.library.ui.activity.BaseFragmentActivity;
import io.galvafen.library.util.Exits;

public class MainActivity extends BaseFragmentActivity
        implements BottomNavigationView.OnBottomNavigationItemClickListener {

    /**
     * Assigned in beforeInitView; every later use of the layout goes through it.
     */
    private ActivityMainTechnicianBinding binding;
    /**
     * Created in initView and registered with the system only in registerDownloadReceiver.
     */
    private DownloadCompleteReceiver downloadReceiver;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Requests the profile for the id stored in Config under "USER_ID"; the call is asynchronous
     * and its result is handled by UserInfoCallback.
     */
    private void loadUserInfo() {
        ServiceHolder.getProfileApi().getUserProfile(
                Config.getString("USER_ID")
        ).enqueue(new UserInfoCallback(this));
    }

    /**
     * The order passed to setItems fixes the indexes 0 to 4 that onTabClick and newMessage rely
     * on, so reordering items means updating both.
     */
    private void setupTabs() {
        BottomNavItem first = new BottomNavItem("招聘广场", getResources().getColor(R.color.white), R.drawable.ic_home_off, R.drawable.ic_home_on);
        BottomNavItem second = new BottomNavItem("工作推荐",getResources().getColor(R.color.white), R.drawable.ic_push_default, R.drawable.ic_push_selected);
        BottomNavItem third = new BottomNavItem("我的工作", getResources().getColor(R.color.white), R.drawable.ic_order_off, R.drawable.ic_order_on);
        BottomNavItem fourth = new BottomNavItem("消息", getResources().getColor(R.color.white), R.drawable.ic_message_off, R.drawable.ic_message_on);
        BottomNavItem fifth = new BottomNavItem("个人中心", getResources().getColor(R.color.white), R.drawable.ic_user_off, R.drawable.ic_user_on);
        binding.bottomBar.setItems(first, second, third, fourth, fifth);
        // Shows the index-0 fragment up front so the content matches the first bar item before any
        // tap.
        showFragment(R.id.fl_content, RecruitListFragment.class);
    }

    private void checkVersion() {
        // Asynchronous; the outcome is handled in VersionCallback, which is given this activity.
        ServiceHolder.getProfileApi().getVersion().enqueue(new VersionCallback(this));
    }

    /**
     * Package-private so other classes in this package can open it. Only the positive button has a
     * listener, which is DownloadClickListener.
     */
    final void showUpdateDialog() {
        new MaterialDialog.Builder(this)
                .title("提醒")
                .content("检测到有新版本，是否更新？")
                .positiveColorRes(R.color.titleColor)
                .negativeColorRes(R.color.gray_70)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(new DownloadClickListener(this))
                .build()
                .show();

    }

    final void registerDownloadReceiver() {
        // Removes any file already at the APK path before a new download is started.
        AppUtils.deleteFile(AppUtils.getApkPath());
        // Registered before the download starts so the completion broadcast cannot arrive while no
        // receiver is listening.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        AppUtils.downloadApk(this);

    }

    @Override
    public void onTabClick(int index) {
        // The index follows the setupTabs order, so 3 is the message tab. Any other index is
        // ignored, and every tab reuses the same fl_content container.
        switch (index) {
            case 0:
                showFragment(R.id.fl_content, RecruitListFragment.class);
                break;
            case 1:
                showFragment(R.id.fl_content, RecommendFragment.class);
                break;
            case 2:
                showFragment(R.id.fl_content, OrderFragment.class);
                break;
            case 3:
                showFragment(R.id.fl_content, ConversationListFragment.class);
                break;
            case 4:
                showFragment(R.id.fl_content, ProfileFragment.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeInitView() {
        // Inflates the layout and keeps its binding; initView and initListener both need this
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_technician);
    }

    @Override
    public void initData() {
        // The three requests are sent back to back, and nothing here orders their results.
        loadUserInfo();
        checkVersion();
        LoginActivity.fetchAppConfig();
    }

    @Override
    public void initListener() {
        binding.bottomBar.setOnBottomNavigationItemClickListener(this);
    }

    @Override
    public void initView() {
        // Created here so it already exists when registerDownloadReceiver registers it.
        downloadReceiver = new DownloadCompleteReceiver();
        setupTabs();
        // Makes NotificationActivity the default screen for push notifications handled by
        // PushService.
        PushService.setDefaultPushCallback(this, NotificationActivity.class);
    }

    @Override
    public boolean isSetTransition() {
        return true;
    }

    @Subscribe
    public void newMessage(MessageReceiveEvent event) {
        // Mark the message tab with a "new" icon unless it is already shown
        if (binding.bottomBar.getCurrentItem() != 3) {
            // Index 3 is the message item from setupTabs.
            View itemView = binding.bottomBar.getListView().get(3);
            ImageView tabIcon = (ImageView) itemView.findViewById(R.id.bottom_navigation_item_icon);
            // Colour 0 is fully transparent, so the filter leaves the new drawable's own colours
            // showing.
            tabIcon.setColorFilter(0);
            // Enlarges the icon by 6 percent to set it apart from the other tabs.
            tabIcon.setScaleY(1.06f);
            tabIcon.setScaleX(1.06f);
            tabIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_new));
        }
    }

    @Override
    public void onBackPressed() {
        // Exit needs a second back press, handled by Exits with the application-wide context.
        Exits.exitByDoublePressed(AppContext.me());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Called after super so the analytics session pause is recorded once the activity has
        // paused.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super, mirroring onPause, so analytics session timing resumes with the
        // activity.
        MobclickAgent.onResume(this);
    }
}
