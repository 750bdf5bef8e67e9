/*
 * Shows a bottom sheet of player settings and, for each row, a second sheet that lists the choices
 * for that setting. The top sheet labels its rows with the current speed, quality mode and
 * subtitle language. Tapping a row dismisses the top sheet and calls one of the static show
 * methods, which can also be called directly with only the activity. Each show method builds a
 * list of display names and the index of the current choice, then hands both to SubOptionsView. A
 * tap there closes the sheet and passes the index to a callback that applies the choice to
 * VideoActivity.
 */
package com.evnora.playlet.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTheaterDetailNew;
import com.evnora.playlet.databinding.DialogVideoPlayerOptionsBinding;
import com.evnora.playlet.databinding.DialogVideoPlayerSubOptionsBinding;
import com.evnora.playlet.databinding.ItemLanguageOptionBinding;
import com.evnora.playlet.mgr.LanguageMgr;
import com.evnora.playlet.mgr.SubtitleManager;
import com.evnora.playlet.mgr.VideoPlayerMgr;
import com.evnora.playlet.module.TheaterModule;
import com.evnora.playlet.newuser.VideoSwitchQuality;
import com.evnora.playlet.user.FeedbackEditActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 播放器选项（更多、倍速、卡顿提示、长按画面）：倍速、清晰度、字幕语言、反馈；每一行打开它的选项列表
 */
public class VideoPlayerOptionsView extends BottomPopupView {
    /**
     * Choices offered by showSpeeds, in list order; the tapped index maps straight back into this
     * array, so names and speeds stay aligned.
     */
    private static final float[] SPEEDS = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    private final VideoActivity mActivity;
    private DialogVideoPlayerOptionsBinding binding;

    public VideoPlayerOptionsView(@NonNull VideoActivity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Builds a new popup instance on every call rather than reusing one.
     */
    public static void show(VideoActivity activity) {
        new XPopup.Builder(activity).isViewMode(true).isDestroyOnDismiss(true).asCustom(new VideoPlayerOptionsView(activity)).show();
    }

    @Override
    protected void addInnerContent() {
        // Inflates the layout into the sheet's container; onCreate reads binding, which is
        // assigned only here.
        binding = DialogVideoPlayerOptionsBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Labels show the values in effect when the sheet opens and are not refreshed while it
        // stays open.
        binding.tvPlaybackSpeed.setText(speedName(mActivity.getPlaybackSpeed()));
        binding.tvQuality.setText(qualityName(getContext(), VideoSwitchQuality.INSTANCE.isAutoStyle()));
        binding.tvSubtitleLanguage.setText(languageName(SubtitleManager.getInstance().GetCurLanguageAbbr()));
        binding.llPlaybackSpeed.setOnClickListener(v -> {
            // Each row closes this sheet before opening its choice sheet, so this sheet is not
            // left behind the choice sheet.
            dismiss();
            showSpeeds(mActivity);
        });
        binding.llQuality.setOnClickListener(v -> {
            dismiss();
            showQualities(mActivity);
        });
        binding.llSubtitleLanguage.setOnClickListener(v -> {
            dismiss();
            showSubtitleLanguages(mActivity);
        });
        binding.llFeedback.setOnClickListener(v -> {
            dismiss();
            // Without theater info, feedback still opens, with -1 passed in place of a theater id.
            ResTheaterDetailNew.TheaterInfo theater = TheaterModule.getInstance().GetTheaterInfo();
            FeedbackEditActivity.start(mActivity, "play", theater == null ? -1 : theater.theater_id);
        });
    }

    /** 倍速：作用于播放器 */
    public static void showSpeeds(VideoActivity activity) {
        List<String> names = new ArrayList<>();
        // Stays -1 when the current speed exactly equals no entry, because the comparison is exact
        // float equality; then no row is marked and a tap on any row applies.
        int selected = -1;
        for (int i = 0; i < SPEEDS.length; i++) {
            names.add(speedName(SPEEDS[i]));
            if (SPEEDS[i] == activity.getPlaybackSpeed()) selected = i;
        }
        SubOptionsView.show(activity, activity.getString(R.string.player_options_speed), names, selected,
                index -> activity.setPlaybackSpeed(SPEEDS[index]));
    }

    /** 清晰度：自动，或默认的 720P */
    public static void showQualities(VideoActivity activity) {
        List<String> names = new ArrayList<>();
        // Row 0 is auto and row 1 the fixed default quality; the callback turns this order back
        // into a boolean, with index 0 meaning auto.
        names.add(qualityName(activity, true));
        names.add(qualityName(activity, false));
        SubOptionsView.show(activity, activity.getString(R.string.player_options_quality), names,
                VideoSwitchQuality.INSTANCE.isAutoStyle() ? 0 : 1, index -> activity.setQualityAuto(index == 0));
    }

    /** 字幕语言：本剧支持的语言，选中后保存并重新加载字幕 */
    public static void showSubtitleLanguages(VideoActivity activity) {
        ResTheaterDetailNew.TheaterInfo theater = TheaterModule.getInstance().GetTheaterInfo();
        List<String> abbrs = new ArrayList<>();
        // With no theater info, or a config that fails verification, abbrs stays empty and the
        // sheet opens with no rows.
        if (theater != null && SubtitleManager.getInstance().VerifySubtitleConfigData(theater.subtitle_config)) {
            for (ResTheaterDetailNew.Language language : theater.subtitle_config.getSupportLanguages()) {
                abbrs.add(language.getValue());
            }
        }
        List<String> names = new ArrayList<>();
        for (String abbr : abbrs) {
            names.add(languageName(abbr));
        }
        // abbrs and names share one order, so a tapped index picks the abbreviation directly; a
        // current language missing from abbrs gives indexOf -1 and no marked row.
        SubOptionsView.show(activity, activity.getString(R.string.player_options_subtitle), names,
                abbrs.indexOf(SubtitleManager.getInstance().GetCurLanguageAbbr()), index -> activity.setSubtitleLanguage(abbrs.get(index)));
    }

    private static String speedName(float speed) {
        // Float.toString gives the label, so 1.0f shows as "1.0x" and 0.75f as "0.75x".
        return speed + "x";
    }

    private static String qualityName(Context context, boolean auto) {
        return auto ? context.getString(R.string.player_quality_auto) : VideoPlayerMgr.DEFAULT_QUALITY + "P";
    }

    private static String languageName(String abbr) {
        // An empty abbreviation yields an empty label without a lookup; otherwise the code is
        // lowercased under Locale.ENGLISH so the key does not depend on the device locale.
        return abbr.isEmpty() ? "" : LanguageMgr.getInstance().GetLanguageName(abbr.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Receives the position of the tapped row in the options list given to SubOptionsView.
     */
    public interface OnOptionClickListener {
        void onOptionClick(int index);
    }

    /** 选项列表：标出当前项，点选后应用并关闭 */
    public static class SubOptionsView extends BottomPopupView {
        private final String title;
        private final List<String> options;
        /**
         * Read on every bind; -1 marks no row.
         */
        private final int selected;
        private final OnOptionClickListener listener;
        private DialogVideoPlayerSubOptionsBinding binding;

        public SubOptionsView(@NonNull Context context, String title, List<String> options, int selected, OnOptionClickListener listener) {
            super(context);
            this.title = title;
            this.options = options;
            this.selected = selected;
            this.listener = listener;
        }

        static void show(Context context, String title, List<String> options, int selected, OnOptionClickListener listener) {
            new XPopup.Builder(context).isViewMode(true).isDestroyOnDismiss(true)
                    .asCustom(new SubOptionsView(context, title, options, selected, listener)).show();
        }

        @Override
        protected void addInnerContent() {
            binding = DialogVideoPlayerSubOptionsBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, true);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            binding.tvTitle.setText(title);
            // The header icon only closes the sheet and never calls the listener.
            binding.ivIcon.setOnClickListener(v -> dismiss());
            binding.rvOption.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvOption.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass
                    // around the inflated item root.
                    return new RecyclerView.ViewHolder(ItemLanguageOptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // The item binding is recreated from the holder's view on each bind instead of
                    // being stored on the holder.
                    ItemLanguageOptionBinding item = ItemLanguageOptionBinding.bind(holder.itemView);
                    item.tvTitle.setText(options.get(position));
                    item.btnSelected.setVisibility(position == selected ? View.VISIBLE : View.GONE);
                    item.clRootLayout.setOnClickListener(v -> {
                        dismiss();
                        // Dismissal comes first; tapping the row that is already selected only
                        // closes the sheet, so an unchanged choice is not applied again.
                        if (position != selected) listener.onOptionClick(position);
                    });
                }

                @Override
                public int getItemCount() {
                    return options.size();
                }
            });
        }
    }
}
