/*
 * Hosts the employer's main screen, where a four-item bottom navigation swaps fragments into
 * fl_fragments. At startup it loads the employer profile for the stored USER_ID, checks the app
 * version and fetches app configuration. startDownload clears the old APK, registers the
 * download-complete receiver and starts the download. Otto events mark the message tab when a
 * message arrives while another tab shows, and jump to the recruit tab after a demand is
 * published. Analytics pause and resume follow the activity lifecycle.
 */
package cn.lantatix.ui.activity.employer;

import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.widget.ImageView;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.EmployerHomeBinding;
import cn.lantatix.receiver.DownloadCompleteReceiver;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.NotificationActivity;
import cn.lantatix.ui.event.DemandPublishedEvent;
import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.ui.fragment.ConversationListFragment;
import cn.lantatix.ui.fragment.TalentSquareFragment;
import cn.lantatix.ui.fragment.ProfileFragment;
import cn.lantatix.ui.fragment.RecruitFragment;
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

public class EmployerHomeActivity extends BaseFragmentActivity
        implements BottomNavigationView.OnBottomNavigationItemClickListener {

    private EmployerHomeBinding    binding;
    /**
     * Created in initData but registered only when startDownload runs, so startDownload has to
     * come after initData.
     */
    private DownloadCompleteReceiver receiver;

    private void checkVersion() {
        ServiceHolder.getProfileApi()
                     .getVersion()
                     .enqueue(new EmployerHomeVersionCallback(this));
    }

    /**
     * The positive button is handled by an UpdateDialogCallback bound to this activity; nothing in
     * this class calls this method directly.
     */
    final void showUpdateDialog() {
        new MaterialDialog.Builder(this).title("提醒")
                                        .content("检测到有新版本，是否更新？")
                                        .positiveColorRes(R.color.titleColor)
                                        .negativeColorRes(R.color.gray_70)
                                        .positiveText("确认")
                                        .negativeText("取消")
                                        .onPositive(new UpdateDialogCallback(this))
                                        .build()
                                        .show();
    }

    /**
     * 开始下载应用
     */
    final void startDownload() {
        AppUtils.deleteFile(AppUtils.getApkPath());
        // The receiver is registered before the download starts, so the completion broadcast can
        // reach it.
        registerReceiver(receiver, new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        AppUtils.downloadApk(this);
    }

    @Override
    public void onTabSelected(int index) {
        // The indices follow the order of the items passed to setItems in initView; any other
        // index changes nothing.
        switch (index) {
            case 0:
                showFragment(R.id.fl_fragments, TalentSquareFragment.class);
                // Only this tab refreshes account state when selected; the initial showFragment in
                // initData does not.
                TalentSquareFragment.refreshAccountState();
                break;
            case 1:
                showFragment(R.id.fl_fragments, RecruitFragment.class);
                break;
            case 2:
                showFragment(R.id.fl_fragments, ConversationListFragment.class);
                break;
            case 3:
                showFragment(R.id.fl_fragments, ProfileFragment.class);
                break;
        }
    }

    @Override
    public boolean isSetTransition() {
        return true;
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_employer_home);
    }

    @Override
    public void initView() {

        BottomNavItem itemTalentSquare = new BottomNavItem("人才广场", getResources().getColor(R.color.white), R.drawable.ic_home_off, R.drawable.ic_home_on);
        BottomNavItem itemRecruit = new BottomNavItem("我的招聘", getResources().getColor(R.color.white), R.drawable.ic_order_off, R.drawable.ic_order_on);
        BottomNavItem itemMessage = new BottomNavItem("消息", getResources().getColor(R.color.white), R.drawable.ic_message_off, R.drawable.ic_message_on);
        BottomNavItem itemUser = new BottomNavItem("用户中心", getResources().getColor(R.color.white), R.drawable.ic_user_off, R.drawable.ic_user_on);
        binding.bottomNavigation.setItems(itemTalentSquare, itemRecruit, itemMessage, itemUser);

        PushService.setDefaultPushCallback(this, NotificationActivity.class);
    }

    @Subscribe
    public void newMessage(MessageReceiveEvent messageReceiveEvent) {
        // Index 2 is the message tab; while it is showing, its icon is left unchanged.
        if (binding.bottomNavigation.getCurrentItem() != 2) {
            ImageView icon = (ImageView) binding.bottomNavigation.getListView()
                                                                 .get(2)
                    .findViewById(R.id.bottom_navigation_item_icon);
            // A transparent color filter and a slightly larger scale let the new-message drawable
            // show in its own colors.
            icon.setColorFilter(0);
            icon.setScaleY(1.06f);
            icon.setScaleX(1.06f);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_new));
        }
    }

    @Override
    public void initData() {
        receiver = new DownloadCompleteReceiver();
        //初次打开推荐技工界面
        showFragment(R.id.fl_fragments, TalentSquareFragment.class);

        ServiceHolder.getProfileApi()
                     .getEmployerProfile(Config.getString("USER_ID"))
                     .enqueue(new EmployerHomeUserCallback(this));
        // The three startup requests are fired together, without waiting on one another.
        checkVersion();
        LoginActivity.fetchAppConfig();
    }

    @Override
    public void initListener() {
        binding.bottomNavigation.setOnBottomNavigationItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close the screen; exiting goes through the double-press helper with
        // the application context.
        Exits.exitByDoublePressed(AppContext.me());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Subscribe
    public void publishDemand(DemandPublishedEvent demandEvent) {
        // Moves the navigation to item 1, the recruit tab.
        binding.bottomNavigation.setCurrentItem(1);
    }
}
