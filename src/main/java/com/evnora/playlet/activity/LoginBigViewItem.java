/*
 * Init fills the texts and wraps each task Value in an ItemOtherBean, storing in
 * ActivityModule.curAdIndex the index of the first advert task with status 0. onTaskClick branches
 * on active_jump_type: advert and check_in tasks post EVT_EARN_REWARDS_ACTIVITY_SHOW_AD or call
 * SendSign, app_notification opens notification settings or awards, and other types award status 1
 * or open login or a page for status 0. Shared state sits in the ActivityModule singleton:
 * curAdIndex, endAdTime, clickType and watchAdInfo.
 */
package com.evnora.playlet.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evnora.playlet.account.AccountUtil;
import com.evnora.playlet.activity.adapter.ItemOtherAdapter;
import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.databinding.ItemBigLoginViewBinding;
import com.evnora.playlet.mgr.MicoStatSdkMgr;
import com.evnora.playlet.mgr.NetMgr;
import com.evnora.playlet.mgr.TaskTrackingHelper;
import com.evnora.playlet.module.ActivityModule;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/** One task group of the earn-rewards page: its name, remark and task rows (ItemOtherAdapter); a row click does the task. */
public class LoginBigViewItem extends LinearLayout {
    private final Activity activity;
    private final ItemBigLoginViewBinding binding;
    /**
     * Set by Init; award reads its activity_id, so Init must run before any click, which it does
     * by installing the listener.
     */
    private ResTaskInfo.ActivityInfo activityInfo;

    public LoginBigViewItem(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        binding = ItemBigLoginViewBinding.inflate(LayoutInflater.from(activity), this, true);
    }

    public void Init(ResTaskInfo.ActivityInfo activityInfo, int index) {
        this.activityInfo = activityInfo;
        binding.txtName.setText(activityInfo.activity_name);
        binding.txtMark.setText(activityInfo.activity_remark);
        List<ItemOtherAdapter.ItemOtherBean> beans = new ArrayList<>();
        // A null activity_info becomes an empty list, giving no rows.
        List<ResTaskInfo.Value> values = activityInfo.activity_info != null ? activityInfo.activity_info : new ArrayList<>();
        boolean adFound = false;
        for (int i = 0; i < values.size(); i++) {
            ItemOtherAdapter.ItemOtherBean bean = new ItemOtherAdapter.ItemOtherBean();
            bean.bean = values.get(i);
            beans.add(bean);
            // 广告任务按顺序看：第一个未看的是当前可看的
            if (!adFound && "advert".equals(bean.bean.active_jump_type) && bean.bean.status == 0) {
                adFound = true;
                // Written only when such a task exists; otherwise the singleton keeps its previous
                // value. Example: advert status 1, advert status 0, advert status 0 gives 1.
                ActivityModule.getInstance().curAdIndex = i;
            }
        }
        ItemOtherAdapter adapter = new ItemOtherAdapter(beans);
        // The listener captures values, so position indexes the same list the adapter was built
        // from.
        adapter.setOnItemClickListener((a, view, position) -> onTaskClick(values.get(position), position));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
    }

    private void onTaskClick(ResTaskInfo.Value value, int position) {
        TaskTrackingHelper.logTaskClick(value);
        ActivityModule module = ActivityModule.getInstance();
        // A null type becomes "" and goes to the default branch.
        String type = value.active_jump_type == null ? "" : value.active_jump_type;
        switch (type) {
            case "advert":
                // The tap counts only for a status 0 task at curAdIndex once the current time
                // reaches endAdTime; with curAdIndex 1, tapping row 2 does nothing.
                if (value.status == 0 && module.curAdIndex == position && System.currentTimeMillis() >= module.endAdTime) {
                    module.clickType = 2;
                    module.watchAdInfo = value;
                    // Both this and the check_in post use the same tag; receivers can tell them
                    // apart by module.clickType, 2 here and 1 there.
                    EventBus.getDefault().post("LoginBigViewItem", "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD");
                    MicoStatSdkMgr.INSTANCE.logAdUnlockClick("task_ad");
                }
                return;
            case "check_in":
                if (value.status == 0) {
                    module.clickType = 1;
                    NetMgr.getInstance().ShowLoading();
                    // Uses task_sign_info's activity_id, not this value's own id, after
                    // ShowLoading.
                    module.SendSign(module.task_sign_info.activity_id, "reward", null);
                } else if (value.status == 1) {
                    module.clickType = 1;
                    EventBus.getDefault().post("EarnRewardsActivity", "EVT_EARN_REWARDS_ACTIVITY_SHOW_AD");
                    MicoStatSdkMgr.INSTANCE.logAdUnlockClick("check_in_ad");
                }
                return;
            case "app_notification":
                // With notifications off, the settings screen opens and nothing is awarded; a
                // later tap with notifications on and status 0 awards.
                if (value.status == 0 && !NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
                    return;
                }
                if (value.status == 0) {
                    award(value);
                }
                return;
            default:
                break;
        }
        // Reached only for types none of the cases above matched.
        if (value.status == 1) {
            award(value);
        } else if (value.status == 0) {
            if ("login".equals(type)) {
                AccountUtil.INSTANCE.openLogin(activity);
            } else if ("home".equals(type) || "shorts".equals(type) || "shorts_enter_watch".equals(type)) {
                // 去首页 / Shorts 完成任务
                EventBus.getDefault().post("home".equals(type) ? 0 : 1, "on_jump_page");
                activity.finish();
            }
        }
    }

    private void award(ResTaskInfo.Value value) {
        // A task activity_id of 0 falls back to the group's: 0 with group id 12 sends 12.
        int activityId = value.activity_id != 0 ? value.activity_id : activityInfo.activity_id;
        ActivityModule.getInstance().SendAward(activityId, value.activity_value_id, value.activity_value_title, value.award, 3, "reward");
    }
}
