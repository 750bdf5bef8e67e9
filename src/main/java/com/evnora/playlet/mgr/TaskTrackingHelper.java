/*
 * Turns task-page data into user_task_show and user_task_click events. Each public method picks
 * the task id, type, name, level and bonus from its bean. The private log method replaces a null
 * page or name with an empty string and forwards the event to MicoStatSdkMgr. Levels are 1-based
 * strings or empty.
 */
package com.evnora.playlet.mgr;

import android.content.Context;

import com.evnora.playlet.api.response.ResTaskInfo;
import com.evnora.playlet.newHome.bean.WatchDramaRewardBean;

import java.util.List;

/**
 * 福利页任务的展示/点击打点（user_task_show / user_task_click）
 */
public class TaskTrackingHelper {
    private static final String TYPE_SIGN = "sign";
    private static final String TYPE_WATCH_REWARD = "watch_reward";
    private static final String TYPE_WATCH_STREAK = "watch_streak";
    private static final String TYPE_OTHER = "other";

    public static void logWatchRewardModuleShow(WatchDramaRewardBean bean, MicoStatDateMgr.TaskPageType pageType) {
        logWatchReward(bean, pageType, true);
    }

    public static void logWatchRewardModuleClick(WatchDramaRewardBean bean, MicoStatDateMgr.TaskPageType pageType) {
        logWatchReward(bean, pageType, false);
    }

    public static void logSignModuleShow(ResTaskInfo.ActivityInfo info, ResTaskInfo.UserVo user, MicoStatDateMgr.TaskPageType pageType) {
        if (info == null || user == null) return;
        // sign_days is clamped to a valid index. With 7 items, sign_days 3 gives index 3 and level
        // "4", and sign_days 10 gives index 6. An empty list gives index 0, level "1" and bonus 0.
        int index = Math.max(0, Math.min(user.sign_days, info.activity_info.size() - 1));
        int bonus = info.activity_info.isEmpty() ? 0 : info.activity_info.get(index).award;
        log(true, String.valueOf(info.activity_id), TYPE_SIGN, info.activity_name, String.valueOf(index + 1), bonus, false, pageType);
    }

    public static void logSignItemShow(ResTaskInfo.ActivityInfo info, ResTaskInfo.UserVo user, MicoStatDateMgr.TaskPageType pageType) {
        if (info == null || user == null) return;
        // Sends one show event per sign item, each with its 1-based position as the level.
        for (int i = 0; i < info.activity_info.size(); i++) {
            ResTaskInfo.Value value = info.activity_info.get(i);
            log(true, String.valueOf(info.activity_id), TYPE_SIGN, value.activity_value_title, String.valueOf(i + 1), value.award, false, pageType);
        }
    }

    public static void logWatchStreakModuleShow(ResTaskInfo.WatchStreakVo streak, MicoStatDateMgr.TaskPageType pageType) {
        if (streak == null) return;
        // Streak events use the type as their name, with no level and a bonus of 0.
        log(true, String.valueOf(streak.activity_id), TYPE_WATCH_STREAK, TYPE_WATCH_STREAK, "", 0, false, pageType);
    }

    public static void logOtherTasksShow(Context context, List<ResTaskInfo.ActivityInfo> tasks, MicoStatDateMgr.TaskPageType pageType) {
        if (tasks == null) return;
        for (ResTaskInfo.ActivityInfo info : tasks) {
            // The bonus is the first item's award, or 0 when the list is null or empty.
            int bonus = info.activity_info == null || info.activity_info.isEmpty() ? 0 : info.activity_info.get(0).award;
            log(true, String.valueOf(info.activity_id), TYPE_OTHER, info.activity_name, "", bonus, false, pageType);
        }
    }

    public static void logTaskClick(ResTaskInfo.Value value) {
        if (value == null) return;
        // Clicks are reported with the type fixed to sign and the page fixed to reward.
        log(false, String.valueOf(value.activity_id), TYPE_SIGN, value.activity_value_title, "", value.award, false, MicoStatDateMgr.TaskPageType.reward);
    }

    public static void logTaskClickExtra(ResTaskInfo.Value value, int adBonus) {
        if (value == null) return;
        // Same event as logTaskClick, but the bonus is the given ad bonus and the additional flag
        // is set.
        log(false, String.valueOf(value.activity_id), TYPE_SIGN, value.activity_value_title, "", adBonus, true, MicoStatDateMgr.TaskPageType.reward);
    }

    private static void logWatchReward(WatchDramaRewardBean bean, MicoStatDateMgr.TaskPageType pageType, boolean show) {
        if (bean == null) {
            // Without a bean the event is still sent, with an empty id and name.
            log(show, "", TYPE_WATCH_REWARD, "", "", 0, false, pageType);
            return;
        }
        List<WatchDramaRewardBean.Reward> rewards = bean.getRewards();
        int level = 0;
        while (level < rewards.size() - 1 && rewards.get(level).getStatus() == 2) level++;
        int bonus = rewards.isEmpty() ? 0 : rewards.get(level).getBonus();
        // Here the task type comes from the bean, not from TYPE_WATCH_REWARD.
        log(show, String.valueOf(bean.getTaskId()), String.valueOf(bean.getTaskType()), String.valueOf(bean.getTaskName()),
                String.valueOf(level + 1), bonus, false, pageType);
    }

    private static void log(boolean show, String taskId, String taskType, String taskName, String taskLevel, int bonus,
                            boolean additional, MicoStatDateMgr.TaskPageType pageType) {
        String page = pageType != null ? pageType.getValue() : "";
        String name = taskName != null ? taskName : "";
        if (show) {
            MicoStatSdkMgr.INSTANCE.logUserTaskShow(taskId, taskType, name, taskLevel, bonus, additional, page);
        } else {
            MicoStatSdkMgr.INSTANCE.logUserTaskClick(taskId, taskType, name, taskLevel, bonus, additional, page);
        }
    }
}
