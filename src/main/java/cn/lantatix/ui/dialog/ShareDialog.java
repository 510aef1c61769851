/*
 * A bottom sheet for sharing to WeChat friends, WeChat Moments or Sina Weibo. The constructor
 * stores the share inputs, then calls setupContent. That method inflates the layout, wires the
 * clicks, picks the title, text and fallback image, and installs the view. A tap builds the
 * platform's share object and passes it to ShareHelper, with ShareActionListener reporting the
 * outcome; the sheet then closes. One rule picks the image everywhere: app shares or an empty
 * imageUrl use the copied asset file, otherwise the remote URL or the local path is used.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.lantatix.R;
import cn.lantatix.databinding.DialogShareBinding;
import cn.lantatix.util.AppUtils;

import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;
import io.galvafen.opensdk.bean.SinaWeiboShare;
import io.galvafen.opensdk.bean.WechatShare;
import io.galvafen.opensdk.share.ShareHelper;

public class ShareDialog
        extends BottomSheetDialog
        implements View.OnClickListener {
    /**
     * Shared with ShareActionListener, which logs through ShareDialog.log.
     */
    static Logger log = LoggerFactory.getLogger(ShareDialog.class);
    private DialogShareBinding binding;
    private Context context;
    private String defaultImagePath;
    private String imageUrl;
    private boolean isAppShare;
    /**
     * Used only by the Weibo share for a non-app share that has an image. It stays empty unless
     * setLocalImagePath is called before the Weibo button is tapped.
     */
    private String localImagePath;
    private PlatformActionListener shareListener = new ShareActionListener(this);
    private String shareContent;
    private String shareTitle;
    private String shareUrl;

    public ShareDialog(Context context, boolean isAppShare, String imageUrl, String shareUrl) {
        super(context);
        shareTitle = "";
        shareContent = "";
        defaultImagePath = "";
        this.imageUrl = "";
        localImagePath = "";
        this.shareUrl = AppUtils.getShareDownloadUrl();
        this.context = context;
        // isAppShare and imageUrl must be set before setupContent, because prepareShareText reads
        // both to choose the texts and the fallback image.
        this.isAppShare = isAppShare;
        this.imageUrl = imageUrl;
        this.shareUrl = shareUrl;
        setupContent();
    }

    private void setTransparentBackground() {
        findViewById(R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
    }

    private void shareToSinaWeibo() {
        SinaWeiboShare share = new SinaWeiboShare();
        // The Weibo share takes a file path, so a non-app share with an image uses localImagePath
        // instead of imageUrl.
        if ((isAppShare) || (Strings.isEmpty(imageUrl))) {
            share.setImagePath(defaultImagePath);
        } else {
            share.setImagePath(localImagePath);
        }
        // The link is appended straight to the text with no separator; for example, content "abc"
        // and url "u" give "abcu".
        share.setContent(shareContent + shareUrl);
        ShareHelper.shareSinaWeibo(context, share, shareListener);
    }

    private WechatShare buildWechatShare() {
        WechatShare share = new WechatShare();
        // For WeChat friends the title is set only for app shares, while the content is always
        // set.
        if (isAppShare) {
            share.setTitle(shareTitle);
        }
        share.setContent(shareContent);
        share.setTitleUrl(shareUrl);
        if ((isAppShare) || (Strings.isEmpty(imageUrl))) {
            share.setImagePath(defaultImagePath);
        } else {
            share.setImageUrl(imageUrl);
        }
        return share;
    }

    private WechatShare buildMomentsShare() {
        WechatShare share = new WechatShare();
        // Moments is the reverse: the title is always set, and the content only for app shares.
        share.setTitle(shareTitle);
        if (isAppShare) {
            share.setContent(shareContent);
        }
        share.setTitleUrl(shareUrl);
        if ((isAppShare) || (Strings.isEmpty(imageUrl))) {
            share.setImagePath(defaultImagePath);
        } else {
            share.setImageUrl(imageUrl);
        }
        return share;
    }

    public void setupContent() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_share, null, true);
        bindClickListeners();
        prepareShareText();
        setContentView(binding.getRoot());
        // Runs after setContentView, once the sheet's design_bottom_sheet container can be found.
        setTransparentBackground();
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvWechat.setOnClickListener(this);
        binding.tvFriend.setOnClickListener(this);
        binding.tvMicroblog.setOnClickListener(this);
    }

    public void prepareShareText() {
        // Uses the same condition as the share builders, so defaultImagePath is filled whenever
        // they read it.
        if ((isAppShare) || (Strings.isEmpty(imageUrl))) {
            defaultImagePath = AppUtils.copyAssetToFile(getContext(), "app_share.png");
        }
        if (isAppShare) {
            shareTitle = "工作随心，随心工作。";
            shareContent = "我发现了一个会展行业的招聘平台，信息丰富，正在找工作或寻人才的你，不妨来看看~";
        } else {
            shareTitle = "我在共事APP上看到了一份适合你的工作，来试试吧~";
            shareContent = "我在共事APP上看到了一份适合你的工作，来试试吧~";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
                //微信好友
                ShareHelper.shareWechatOrMoments(context, buildWechatShare(), Wechat.NAME, shareListener);
                break;
            case R.id.tv_friend:
                //微信朋友圈
                ShareHelper.shareWechatOrMoments(context, buildMomentsShare(), WechatMoments.NAME, shareListener);
                break;
            case R.id.tv_microblog:
                //新浪微博
                shareToSinaWeibo();
                break;
            default:
                break;
        }
        // Reached on every click, including cancel, which falls through to the default case.
        dismiss();
    }
}
