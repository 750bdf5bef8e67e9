/*
 * Shows the startup popups that arrive over the main screen. Each popup's dismiss callback calls
 * PopUpOrderMgr.SendNextMsg so that the next popup can follow. The announcement, version-update
 * and activity handlers also call SendNextMsg straight away when their data is missing, so a
 * missing payload does not stop the chain. onPopUpFirst uses VersionModule.isSendNextMsg as a
 * shared guard, so the chain is started at most once. The Facebook guide runs apart from the chain
 * and schedules nothing after itself.
 */
package com.evnora.playlet.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResAnnouncement;
import com.evnora.playlet.api.response.ResConfig;
import com.evnora.playlet.api.response.ResTheaterSuggest;
import com.evnora.playlet.api.response.ResUserBase;
import com.evnora.playlet.api.response.ResVersionUpdate;
import com.evnora.playlet.common.promotion.ActivityBannerData;
import com.evnora.playlet.databinding.PopPromotionActivityBinding;
import com.evnora.playlet.login.FaceBookLoginPopView;
import com.evnora.playlet.mgr.MicoStatDateMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.module.AccountModule;
import com.evnora.playlet.module.VersionModule;
import com.evnora.playlet.newHome.HomeRecommendationDramaAllBuyView;
import com.evnora.playlet.turbolink.TurboLinkApi;
import com.evnora.playlet.util.HelpUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 主页（MainActivity）启动弹窗队列的接收方：app/popup 的各弹窗依次弹出，关闭一个就向 PopUpOrderMgr 要下一个；
 * 队列空时的 Facebook 登录引导
 */
public final class StartUpPopups {
    /**
     * HelpUtils uses this key to record the last day the Facebook guide ran.
     */
    private static final String FACEBOOK_KEY = "app_start_up_facebook_";

    private StartUpPopups() {
    }

    /** on_pop_up_first：队列到了，弹第一个 */
    public static void onPopUpFirst() {
        VersionModule module = VersionModule.getInstance();
        // The flag lives on the shared VersionModule, so repeated on_pop_up_first events start the
        // chain only once.
        if (module.isSendNextMsg) {
            return;
        }
        // The flag is set before SendNextMsg, so even a nested call made during that send returns
        // early.
        module.isSendNextMsg = true;
        PopUpOrderMgr.getInstance().SendNextMsg(0, "on_pop_up_first");
    }

    /** ON_ANNOUNCEMENT */
    public static void showAnnouncement(Activity activity, ResAnnouncement res) {
        ResAnnouncement.Announcement announcement = res == null ? null : res.data;
        // A null response or null data skips straight to the next popup and shows nothing.
        if (announcement == null) {
            PopUpOrderMgr.getInstance().SendNextMsg(0, "ON_ANNOUNCEMENT");
            return;
        }
        // Tapping outside does not close the popup, so it closes only through its buttons. Closing
        // it in any way fires nextOnDismiss with type 0.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .setPopupCallback(nextOnDismiss(0, "ON_ANNOUNCEMENT"))
                .asConfirm(announcement.title, announcement.content, null)
                .show();
    }

    /** on_version_update：version_code 为 0 表示无新版本，直接弹下一个 */
    public static void showVersionUpdate(Activity activity, ResVersionUpdate res) {
        ResVersionUpdate.AppUpdateInfo info = res == null ? null : res.data;
        // A null response is treated the same as version_code 0. The skip reports TYPE_UPDATE,
        // which is the same type the dismiss callback sends.
        if (info == null || info.version_code == 0) {
            PopUpOrderMgr.getInstance().SendNextMsg(PopUpOrderMgr.TYPE_UPDATE, "on_version_update");
            return;
        }
        // When download_url is empty, the link is built from this app's package name.
        String url = TextUtils.isEmpty(info.download_url)
                ? "https://play.google.com/store/apps/details?id=" + activity.getPackageName() : info.download_url;
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .setPopupCallback(nextOnDismiss(PopUpOrderMgr.TYPE_UPDATE, "on_version_update"))
                .asConfirm(activity.getString(R.string.popup_version_update_title), info.content,
                        () -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setConfirmText(activity.getString(R.string.popup_version_update_ok))
                .show();
    }

    /** drama_full_series_sale：点购买后不再弹后续弹窗 */
    public static void showFullSeriesSale(Activity activity, ResTheaterSuggest res) {
        HomeRecommendationDramaAllBuyView view = new HomeRecommendationDramaAllBuyView(activity,
                MicoStatDateMgr.PopupType.fullseriessale.getValue(), "home", "", "", "", "home");
        view.setTheaterSuggestData(res);
        new XPopup.Builder(activity)
                .isViewMode(true)
                .dismissOnTouchOutside(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // The chain continues only when isDismissWithoutAction() returns false.
                        // When it returns true, nothing is sent and no later popup follows. This
                        // popup sends type -1 and, unlike the others, can be closed by tapping
                        // outside.
                        if (!view.isDismissWithoutAction()) {
                            PopUpOrderMgr.getInstance().SendNextMsg(-1, "drama_full_series_sale");
                        }
                    }
                })
                .asCustom(view)
                .show();
    }

    /** ON_OPEN_TURBO_LINK_POP：活动弹窗，点图进入活动页 */
    public static void showActivity(Activity activity, ActivityBannerData data) {
        // Missing banner data skips to the next popup.
        if (data == null) {
            PopUpOrderMgr.getInstance().SendNextMsg(0, "ON_OPEN_TURBO_LINK_POP");
            return;
        }
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .setPopupCallback(nextOnDismiss(0, "ON_OPEN_TURBO_LINK_POP"))
                .asCustom(new CenterPopupView(activity) {
                    @Override
                    protected int getImplLayoutId() {
                        return R.layout.pop_promotion_activity;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // The implementation layout is placed inside centerPopupContainer, so its
                        // first child is the root of pop_promotion_activity and can be bound.
                        PopPromotionActivityBinding binding = PopPromotionActivityBinding.bind(centerPopupContainer.getChildAt(0));
                        Glide.with(binding.imageView135).load(data.img_url).into(binding.imageView135);
                        binding.ivClose2.setOnClickListener(v -> dismiss());
                        // The popup is dismissed before the activity page opens, so the dismiss
                        // callback still moves the chain on.
                        binding.imageView135.setOnClickListener(v -> {
                            dismiss();
                            TurboLinkApi.getInstance().openTurboLinkActivity(data.jump_url, data.activity_name, "home_popup");
                        });
                    }
                })
                .show();
    }

    /** app_start_up_facebook_dialog_event：队列已空；配置未关闭引导、未绑定社交账号时每天一次 */
    public static void showStartUpFacebook(Activity activity) {
        ResConfig.GuideFacebookAccount guide = VersionModule.getInstance().guideFacebookAccount;
        ResUserBase user = AccountModule.getInstance().resUserBase;
        // By operator precedence this reads (guide != null && !guide.android) || user == null ||
        // user bound. A missing guide config therefore does not block the popup, but android set
        // to false does, and so does a user record that has not loaded.
        if (guide != null && !guide.android || user == null || user.IsXBindSocial()) {
            return;
        }
        if (!HelpUtils.shouldExecuteToday(FACEBOOK_KEY)) {
            return;
        }
        // The day is recorded before show(), so the guide counts as done for today once it has
        // been attempted.
        HelpUtils.updateExecutionDate(FACEBOOK_KEY);
        // No dismiss callback is set, so nothing is queued after this popup.
        new XPopup.Builder(activity)
                .isViewMode(true)
                .asCustom(new FaceBookLoginPopView(activity))
                .show();
    }

    /**
     * Shared dismiss callback: on each dismissal, whether by a button or by back, it passes the
     * type and source tag to SendNextMsg so that the chain moves on.
     */
    private static SimpleCallback nextOnDismiss(int type, String from) {
        return new SimpleCallback() {
            @Override
            public void onDismiss(BasePopupView popupView) {
                PopUpOrderMgr.getInstance().SendNextMsg(type, from);
            }
        };
    }
}
