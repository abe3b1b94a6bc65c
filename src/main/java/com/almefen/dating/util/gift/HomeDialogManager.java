/*
 * Shows the home screen's prompt dialogs one at a time from a queue of alert scheme strings.
 * loadTasks fetches the server's alerts, adds the local permission, battery and float-window
 * prompts on its first success, then dedupes and reorders the queue before calling runNext.
 * runNext hands the head to DialogSchemeHandler. The head stays queued until completeCurrent
 * removes it and starts the next one, usually through the dismiss listener built in loadTasks. The
 * running flag keeps outside callers from starting a second prompt while one is active.
 */
package com.almefen.dating.util.gift;

import com.almefen.dating.MainApplication;
import com.almefen.dating.activity.HomeActivity;
import com.almefen.dating.api.AlertApi;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.PowerSaveHelper;
import com.almefen.dating.util.helper.DialogSchemeHandler;
import com.almefen.dating.util.helper.PermissionManager;
import com.quararen.ut.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class HomeDialogManager {

    private static HomeDialogManager instance;

    /**
     * Index 0 is the prompt being shown, or the next one to show; completeCurrent removes it from
     * there.
     */
    private List<String> pendingTasks = new ArrayList<>();
    /**
     * Set when runNext schedules a task. It is cleared by completeCurrent, or when the delayed run
     * finds the queue empty.
     */
    private boolean running = false;
    /**
     * Makes addSystemTasks run only on the first successful load for this manager.
     */
    private boolean initialized = false;

    private BasePopupWindow.OnDismissListener dismissCallback;

    public static HomeDialogManager getInstance() {
        if (instance == null) {
            instance = new HomeDialogManager();
        }

        return instance;
    }

    /**
     * Queued only when the reminder is enabled and a startup-permission dialog can actually be
     * created.
     */
    private void addPermissionTask() {
        if (!AppSpCache.getInstance().shouldRemindAutoStartup()) {
            return;
        }

        if (PermissionManager.createStartupPermissionDialog(MainApplication.getAppContext()) == null) {
            return;
        }

        pendingTasks.add("alert://permission/guide");
    }

    private void addDozeTask() {
        if (!AppSpCache.getInstance().shouldRemindDoze()) {
            return;
        }

        // No prompt is queued when the app is already exempt from battery optimization.
        if (PowerSaveHelper.isBatteryOptimizationIgnored()) {
            return;
        }

        pendingTasks.add("alert://doze/whitelist");
    }

    private void addFloatWindowTask() {
        if (!AppSpCache.getInstance().shouldRemindFloat()) {
            return;
        }

        pendingTasks.add("alert://float_window_permission/check");
    }

    private void addSystemTasks() {
        addPermissionTask();
        addDozeTask();
        addFloatWindowTask();
    }

    /**
     * Keeps the first copy of each task in arrival order and moves init/user and teen/close to the
     * front. Each one is inserted at index 0, so a later one goes ahead of an earlier one. For
     * example, [a, teen/close, init/user, a] becomes [init/user, teen/close, a].
     */
    private List<String> dedupeAndPrioritize(List<String> tasks) {
        List<String> result = new ArrayList<>();

        for (String task : tasks) {
            boolean exists = false;
            if (!NullCheckUtils.isNullOrEmpty(result)) {
                for (String item : result) {
                    if (task.equals(item)) {
                        exists = true;
                        break;
                    }
                }
            }

            if (exists) {
                continue;
            }

            switch (task) {
                case "alert://init/user":
                case "alert://teen/close":
                    result.add(0, task);
                    break;
                default:
                    result.add(task);
                    break;
            }
        }
        return result;
    }

    /**
     * isInner true skips the running check; only the retry inside this method passes it. After the
     * delay, the queue is checked again because it may have emptied meanwhile. While the app
     * context is not a HomeActivity, the same head is retried every 1000 ms with no limit.
     */
    public void runNext(long delay, boolean isInner) {
        Logger.attention("HomeDialogManager", "剩余个数：" + pendingTasks.size() + " 执行下一个任务 delay = " + delay);

        if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
            Logger.attention(HomeDialogManager.class.getSimpleName(), "主页弹窗队列执行完毕");
            return;
        }

        if (!isInner) {
            if (running) {
                Logger.attention("HomeDialogManager", "任务执行中 拒绝当前执行请求");
                return;
            }
        }

        // Set before the delay, so outside calls made during the wait are refused.
        running = true;

        ThreadUtils.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
                    Logger.attention("HomeDialogManager", "弹窗队列已经运行完毕 任务中止");
                    running = false;
                    return;
                }

                Logger.attention("HomeDialogManager", "任务执行 url = " + pendingTasks.get(0));
                if (!(MainApplication.getAppContext() instanceof HomeActivity)) {
                    Logger.attention("HomeDialogManager", "上下文不是HomeActivity 当前任务延迟1000ms后再次执行");
                    runNext(1000L, true);
                    return;
                }

                DialogSchemeHandler.handleScheme(pendingTasks.get(0));
            }
        }, delay);
    }

    /**
     * Clears running first so that its own runNext call, which passes isInner false, is accepted.
     */
    public void completeCurrent(long delay) {
        running = false;
        if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
            Logger.attention("HomeDialogManager", "弹窗队列已全部完成，无法移除当前任务");
            return;
        }

        pendingTasks.remove(0);

        if (!NullCheckUtils.isNullOrEmpty(pendingTasks)) {
            runNext(delay, false);
        } else {
            Logger.attention("HomeDialogManager", "弹窗队列已执行完毕");
        }
    }

    public BasePopupWindow.OnDismissListener getDismissCallback() {
        return dismissCallback;
    }

    public void loadTasks() {
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            return;
        }

        AlertApi.getIndexAlerts(new DataResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
                    pendingTasks.addAll(data);
                } else {
                    if (!NullCheckUtils.isNullOrEmpty(data)) {
                        pendingTasks.addAll(data);
                    }
                }

                if (!initialized) {
                    addSystemTasks();
                    initialized = true;
                }

                // While a prompt is running, its head is taken out before reordering and put back
                // at index 0, even if a priority task would otherwise move ahead of it. This keeps
                // completeCurrent removing the dialog that is actually showing, and it also drops
                // any later copies of the head.
                if (running && !NullCheckUtils.isNullOrEmpty(pendingTasks)) {
                    String head = pendingTasks.remove(0);
                    pendingTasks = dedupeAndPrioritize(pendingTasks);
                    pendingTasks.remove(head);
                    pendingTasks.add(0, head);
                } else {
                    pendingTasks = dedupeAndPrioritize(pendingTasks);
                }
                // If a task is already running, this call is refused, and the queue carries on
                // when completeCurrent runs.
                HomeDialogManager.getInstance().runNext(0L, false);
            }

            @Override
            public void onError(int errCode, Throwable t) {
                super.onError(errCode, t);
                Logger.attention("HomeDialogFragment", "获取弹窗队列数据失败 code = " + errCode + " msg = " + t.getMessage());
            }
        });

        // Rebuilt on every logged-in loadTasks call, whether or not the request succeeds. Its
        // dismiss completes the current task with no delay.
        dismissCallback = new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.attention("HomeDialogManager", "任务相关弹窗或Activity生命周期结束");
                completeCurrent(0L);
            }
        };
    }

    /**
     * Appends the update check to the end unless it is already queued, then tries to start the
     * queue.
     */
    public void addUpdateTask() {
        if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
            pendingTasks.add("alert://update/check");
        } else {
            if (!pendingTasks.contains("alert://update/check")) {
                pendingTasks.add("alert://update/check");
            }
        }

        runNext(0L, false);
    }

}
