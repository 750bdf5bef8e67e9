/*
 * Binds a list of task rows into a RecyclerView, choosing each row's labels, button text, colors
 * and button background from the row's active_jump_type and status. The constructor registers a
 * single view type (0), and onBindViewHolder does all per-row work on the
 * ItemEarnDailyTasksBinding held by ItemViewVH. Advert rows read shared countdown state from
 * ActivityModule (endAdTime, curAdIndex) and drive one CountDownTimer kept in a field, so only the
 * most recently started countdown keeps running. Completion checks feed MicoStatSdkMgr events:
 * "end" when the adapter is built over rows that are all claimed adverts, and "allow" when an
 * advert button becomes usable while unfinished adverts remain.
 */
package com.evnora.playlet.activity.adapter;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.evnora.playlet.Exposure.IExposureCallback;
import com.evnora.playlet.R;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.common.BaseBean;
import com.evnora.playlet.databinding.ItemEarnDailyTasksBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.module.ActivityModule;
import com.evnora.playlet.util.HelpUtils;
import com.evnora.playlet.util.LogX;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.AppManager;

/**
 * One adapter serves every task type; all branching happens at bind time rather than through
 * separate view types.
 */
public class ItemOtherAdapter extends  BaseMultiItemAdapter<ItemOtherAdapter.ItemOtherBean> {


    /**
     * Shared by all rows. Each advert bind that starts a countdown cancels the previous timer
     * first, so two timers never write into rows at once.
     */
    CountDownTimer countDownTimer;
    /**
     * Set in the constructor to the same list object that is handed to super.
     */
    private List<ItemOtherBean> itemOtherBeans=new ArrayList<>();
    /**
     * Guards the "end" event so it is sent at most once per adapter; it is set true the moment the
     * event fires.
     */
    private boolean isTaskFinishedUpload = false;
    /**
     * Row model whose bean supplies active_jump_type, status, award and the activity fields read
     * during binding.
     */
    public static class ItemOtherBean extends BaseBean{
        public ResTaskInfo.Value bean;
    }

    public ItemOtherAdapter(  List<ItemOtherBean> list) {
        super(list);
        this.itemOtherBeans = list;
        // On a fresh instance the flag is still false, so the event fires whenever every row is a
        // claimed advert. An empty list also qualifies, because isAllFinnished's loop never runs
        // and it returns true.
        if (isAllFinnished(list) && !isTaskFinishedUpload) {
            isTaskFinishedUpload = true;
            MicoStatSdkMgr.INSTANCE.logAdUnlockShow("task_ad", "end");
        }
        // Only type 0 is registered. onBind stays empty because the overridden onBindViewHolder
        // does the binding, and onCreate inflates a new row holder.
        addItemType(0, new OnMultiItemAdapterListener<ItemOtherBean, ItemViewVH>() {
            @Override
            public void onBind(@NonNull ItemViewVH viewHolder, int position, ItemOtherBean item) {

            }

            @Override
            public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

            }

            @Override
            @NonNull
            public ItemViewVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new ItemViewVH(parent);
            }
        });
    }

    /**
     * Static entry point so the anonymous timer and exposure callbacks can run the private check
     * on the outer adapter through ItemOtherAdapter.this.
     */
    public static boolean isAdapterAllFinished(ItemOtherAdapter adapter) {
        return adapter.isAllFinished();
    }

    /**
     * Reads the shared ActivityModule.task_other data, not this adapter's list. It returns false
     * as soon as any advert entry has status 0; non-advert entries, other status values and a null
     * list all count as finished. Example: entries advert/1 then advert/0 return false at the
     * second one.
     */
    private boolean isAllFinished() {
        List<ResTaskInfo.ActivityInfo> activityInfos = ActivityModule.getInstance(). task_other;
        if (activityInfos == null) return true;

        for (ResTaskInfo.ActivityInfo value : activityInfos) {
            for (int i1 = 0; i1 < value.activity_info.size(); i1++) {
                // Each entry is wrapped in a new ItemOtherBean only so its bean can be read; the
                // wrapper is not kept.
                ItemOtherAdapter.ItemOtherBean b = new ItemOtherAdapter.ItemOtherBean();
                b.bean = value.activity_info.get(i1);
                if (b.bean.active_jump_type.equals("advert")) {
                    if (b.bean.status  == 0) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Stricter than isAllFinished: every row must be an advert with status exactly 1. A single
     * login row, or an advert with status 2, makes it false.
     */
    private boolean isAllFinnished(List<ItemOtherBean> list) {
        for (ItemOtherBean bean : list) {
            if (!bean.bean.active_jump_type.equals("advert")) {
                return false;
            }
            if (bean.bean.status != 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isVisible(View view) {
        if (view == null) {
            return false;
        }
        // A view that is not shown, or that has a hidden ancestor, counts as invisible before any
        // geometry is checked.
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The top must lie strictly below y 0 and the bottom within ScreenUtils' screen height.
        // Example: on a 1920-pixel screen, top 120 and bottom 900 gives true, while top 0 gives
        // false.
        return rect.top > 0 && rect.bottom <= ScreenUtils.getScreenHeight();
    }

    /**
     * Holds the inflated row binding so the bind code can reach its views directly.
     */
    public static class ItemViewVH extends RecyclerView.ViewHolder{
        ItemEarnDailyTasksBinding viewBinding;

        public ItemViewVH(@NonNull ItemEarnDailyTasksBinding binding) {
            super(binding.getRoot());
            viewBinding=binding;
        }

        public ItemViewVH(@NonNull ViewGroup parent) {
            // Inflates with attachToRoot false, because RecyclerView attaches row views itself.
            this(ItemEarnDailyTasksBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable ItemOtherBean item) {
        super.onBindViewHolder(holder, position, item);
        // The cast holds because onCreate for the only registered type always returns an
        // ItemViewVH.
        ItemViewVH vh= (ItemViewVH) holder;
        // Reset on every bind because claimed branches hide imageView90. A recycled holder would
        // otherwise keep it hidden for a row that needs it.
        vh.viewBinding.imageView90.setVisibility(View.VISIBLE);
        // Format string filled with the bean's award in every branch below.
        String free_bonus = HelpUtils.getString(R.string.activity_main_msg_x_bonus);
        // Non-advert rows show imageView88, textView85 and textView86 and hide the Mid pair. The
        // advert and check_in branches do the reverse.
        if(item.bean.active_jump_type.equals("login")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setText(String.format(Locale.ENGLISH, free_bonus  ,item.bean.award));
            vh.viewBinding.textView86.setText(item.bean.activity_value_title);
            // Status 0, 1 and 2 map to go, claim title and claimed. Any other value leaves the
            // button as the holder last showed it.
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
            }else if(item.bean.status==1){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
            }else if(item.bean.status==2){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
            }
        }else if(item.bean.active_jump_type.equals("follow_media")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setText(String.format(Locale.ENGLISH, free_bonus  ,item.bean.award));
            vh.viewBinding.textView86.setText(item.bean.activity_value_title);
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
            }else if(item.bean.status==1){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
            }else if(item.bean.status==2){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setAlpha(1f);
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
            }
        }else if(item.bean.active_jump_type.equals("app_notification")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            // Formatted with the default locale here, whereas the login and follow_media branches
            // pass Locale.ENGLISH.
            vh.viewBinding.textView85.setText(String.format(free_bonus  ,item.bean.award));
            vh.viewBinding.textView86.setText(item.bean.activity_value_title);
            // Permission state comes from the current activity's NotificationManager. With no
            // current activity, the button text and background keep whatever the holder last
            // showed.
            if (AppManager.getAppManager().isActivity()) {
                NotificationManager notificationManager = (NotificationManager) AppManager.getAppManager().currentActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // Status 0 is split by the system setting: the button shows go while notifications
                // are off and the claim title once they are on, so the change appears on the next
                // bind.
                if(item.bean.status==0 && !notificationManager.areNotificationsEnabled()){
                    vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                    vh.viewBinding.textView90.setAlpha(1f);
                    vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
                    vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
                }else if(item.bean.status==0 && notificationManager.areNotificationsEnabled()){
                    vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                    vh.viewBinding.textView90.setAlpha(1f);
                    vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
                    vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
                }else if(item.bean.status==2){
                    vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                    vh.viewBinding.textView90.setAlpha(1f);
                    vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
                    vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
                }
            }
        }else if(item.bean.active_jump_type.equals("advert")){
            // Advert rows use the centered Mid label and start from the watch-ad text. Only the
            // claimed case below replaces that text.
            vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
            vh.viewBinding.imageView88Mid.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.VISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView86.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setText(String.format(free_bonus,item.bean.award));
            vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
            // For adverts, status 1 means claimed, while the other branches treat status 2 as the
            // claimed state.
            if(item.bean.status==1) {
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
            }else {
                long curTime = System.currentTimeMillis();
                // Milliseconds left until the shared endAdTime, negative once it has passed.
                // Example: endAdTime 30000 ms ahead of now gives 30000.
                long countDownTime = ActivityModule.getInstance().endAdTime - curTime;
                // Only the row whose adapter position equals curAdIndex can be active; earlier or
                // later unclaimed adverts fall to the grayed branch.
                if (ActivityModule.getInstance().curAdIndex == position){//当前
                    // An expired countdown, or curAdIndex equal to 6, makes the button usable at
                    // once without starting a timer.
                    if (countDownTime <= 0 || ActivityModule.getInstance().curAdIndex == 6) {
                        vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
                        vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
                        vh.viewBinding.textView90.setAlpha(1f);
                        // Each bind installs a new callback. When the layout reports itself shown,
                        // the callback waits 1500 ms and then sends "allow".
                        vh.viewBinding.exposeLayout.setExposureCallback(new IExposureCallback() {
                            @Override
                            public void show() {
                                vh.viewBinding.exposeLayout.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Rechecked when the delayed runnable runs, because the
                                        // shared task data can change during the 1500 ms delay.
                                        // Nothing is logged once all adverts are finished.
                                        if (vh.viewBinding.textView90 == null || ItemOtherAdapter.isAdapterAllFinished(ItemOtherAdapter.this)) {
                                            return;
                                        }
                                        MicoStatSdkMgr.INSTANCE.logAdUnlockShow("task_ad", "allow");
                                    }
                                }, 1500);
                            }
                        });

                    } else {
                        // Cancels the previous countdown so that a stale timer cannot keep
                        // repainting a row.
                        if(countDownTimer!=null) countDownTimer.cancel();

                        // Ticks every 1000 ms for the remaining time, showing whole seconds on a
                        // gray background.
                        countDownTimer = new CountDownTimer(countDownTime, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // The position is captured at bind time. If the holder has since
                                // been recycled to another row, a stale tick does nothing instead
                                // of overwriting that row.
                                if (vh.getBindingAdapterPosition() != position) return;
                                // Integer division truncates. Example: 4500 ms remaining gives 4,
                                // shown as "4S".
                                int seconds = (int) (millisUntilFinished / 1000);
                                vh.viewBinding.textView90.setText(seconds + "S");
                                vh.viewBinding.textView90.setAlpha(1f);
                                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_red_gray);
                            }

                            @Override
                            public void onFinish() {
                                // Uses the same recycled-holder guard as onTick before restoring
                                // the watch-ad button.
                                if (vh.getBindingAdapterPosition() != position) return;
                                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
                                vh.viewBinding.textView90.setAlpha(1f);
                                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
                                // Sends "allow" only when the button is on screen, as judged by
                                // isVisible, and unfinished adverts remain.
                                boolean visible = isVisible(vh.viewBinding.exposeLayout);
                                LogX.d("devlog", "===当前广告按钮是否显示==visible====" + visible);
                                boolean allFinished = isAdapterAllFinished( ItemOtherAdapter.this);
                                if (visible && !allFinished) {
                                    MicoStatSdkMgr.INSTANCE.logAdUnlockShow("task_ad", "allow");
                                }


                            }
                        };
                        countDownTimer.start();
                    }
                }else{//灰色
                    // The text stays at the watch-ad label set above; only the background and the
                    // half alpha mark the row as unavailable.
                    vh.viewBinding.imageView90.setImageResource(R.drawable.bg_red_gray);
                    vh.viewBinding.textView90.setAlpha(0.5f);
                }
            }
        }else if(item.bean.active_jump_type.equals("home")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setText(String.format(Locale.ENGLISH,free_bonus,item.bean.award));
            // Format string whose three arguments are activity_value, count and activity_value,
            // passed in that order.
            String episodes = HelpUtils.getString(R.string.s_code_Watch_episodes);
            vh.viewBinding.textView86.setText(String.format(Locale.ENGLISH,episodes ,item.bean.activity_value,item.bean.count,item.bean.activity_value));

            // Status 0 sets only text and color, so the button background stays whatever the
            // holder last showed.
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
            }else if(item.bean.status==1){
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
            }else{
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
            }
        }else if(item.bean.active_jump_type.equals("shorts")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setText(String.format(Locale.ENGLISH,free_bonus  ,item.bean.award));
            String code_watch_page_3_min = HelpUtils.getString(R.string.s_code_watch_page_3_min);
            // A fixed string; no bean values are inserted into it.
            vh.viewBinding.textView86.setText(code_watch_page_3_min);
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
            }else if(item.bean.status==1){
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
            }else{
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
            }
        }else if(item.bean.active_jump_type.equals("check_in")){
            // Like advert rows, check_in uses the centered Mid layout. Status 0 shows the check-in
            // label, status 1 the watch-ad label, and anything else a grayed watch-ad button.
            vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
            vh.viewBinding.imageView88Mid.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.VISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView86.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setText(String.format(free_bonus,item.bean.award));
            // This default text is replaced in every status branch below.
            vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.activity_earn_rewards_check_in));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
                vh.viewBinding.textView90.setAlpha(1f);
            }else if(item.bean.status==1){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_03);
                vh.viewBinding.textView90.setAlpha(1f);
            }else{
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_watch_ad));
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_red_gray);
                vh.viewBinding.textView90.setAlpha(0.5f);
            }
        }else if(item.bean.active_jump_type.equals("shorts_enter_watch")){
            vh.viewBinding.imageView88Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.textView85Mid.setVisibility(View.INVISIBLE);
            vh.viewBinding.imageView88.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setVisibility(View.VISIBLE);
            vh.viewBinding.textView86.setVisibility(View.VISIBLE);
            vh.viewBinding.textView85.setText(String.format(Locale.ENGLISH,free_bonus  ,item.bean.award));
            String enter_page = HelpUtils.getString(R.string.enter_any_episode_from_shorts_x_minutes);
            // activity_value is divided by 60 before it fills the string's placeholder.
            vh.viewBinding.textView86.setText(String.format(enter_page, item.bean.activity_value  / 60));
            if(item.bean.status==0){
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_facebook_login_view_s_go));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.white2));
            }else if(item.bean.status==1){
                vh.viewBinding.imageView90.setImageResource(R.drawable.bg_btn_sub_04);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.pop_free_bonus_view_title));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.zhu6318));
            }else{
                vh.viewBinding.imageView90.setVisibility(View.INVISIBLE);
                vh.viewBinding.textView90.setText(ContextCompat.getString(getContext(), R.string.s_claimed));
                vh.viewBinding.textView90.setTextColor(ColorUtils.getColor(R.color.red_ff));
            }
        }
    }
}
