/*
 * Centre popup in the home popup queue that presents a newly released series from
 * NewTheaterReleaseData, showing its cover, title, intro and tag. Popup shows it through XPopup
 * with outside taps disabled, and the popup is destroyed on dismiss. Every close removes it from
 * PopUpOrderMgr. Only a close without pressing play asks the manager for the next popup, because
 * starting playback leaves the queue where it is.
 */
package com.evnora.playlet.popup;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evnora.playlet.R;
import com.evnora.playlet.databinding.PopNewTheaterViewOnlineBinding;
import com.evnora.playlet.main.MainActivity;
import com.evnora.playlet.mgr.AppsflyerMgr;
import com.evnora.playlet.mgr.PopUpOrderMgr;
import com.evnora.playlet.model.NewTheaterReleaseData;
import com.evnora.playlet.video.VideoActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * 首页弹窗队列：新剧上线（new_theater_release）。关闭后弹下一个；点播放进入播放页，不再弹后续弹窗
 */
public class PopNewTheaterOnlineView extends CenterPopupView {
    private final MainActivity activity;
    private final NewTheaterReleaseData data;
    /**
     * Set by onPlay before it dismisses the popup, so that onDismiss can tell a play tap from a
     * plain close and skip asking for the next popup.
     */
    private boolean isWithoutAction = false;

    public PopNewTheaterOnlineView(@NonNull MainActivity activity, NewTheaterReleaseData data) {
        super(activity);
        this.activity = activity;
        this.data = data;
    }

    public static PopNewTheaterOnlineView Popup(MainActivity activity, NewTheaterReleaseData data) {
        return (PopNewTheaterOnlineView) new XPopup.Builder(activity)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(new PopNewTheaterOnlineView(activity, data))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_new_theater_view_online;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopNewTheaterViewOnlineBinding binding = PopNewTheaterViewOnlineBinding.bind(centerPopupContainer.getChildAt(0));
        binding.txtNew.setText(R.string.pop_new_theater_view_online_new);
        binding.tvTitle.setText(data.title);
        binding.tvBrief.setText(data.intro);
        binding.tvTag5.setText(data.tag_title);
        binding.tvPlayNow.setText(R.string.pop_x_recommend_view_title);
        Glide.with(binding.imageView115).load(data.cover_img).into(binding.imageView115);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnPlay.setOnClickListener(this::onPlay);
    }

    private void onPlay(View v) {
        // Set before dismiss(), so the flag is already true by the time onDismiss runs.
        isWithoutAction = true;
        dismiss();
        VideoActivity.StartPlayback(activity, new AppsflyerMgr.PlaybackParams()
                .setTheaterId(data.theater_id)
                .setTheaterName(data.title)
                .setFromPage("new_theater_release"));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        PopUpOrderMgr.getInstance().RemoveView(this);
        if (!isWithoutAction) {
            // The string passed with the request names this popup as the sender.
            PopUpOrderMgr.getInstance().SendNextMsg(-1, "PopNewTheaterOnlineView");
        }
    }
}
