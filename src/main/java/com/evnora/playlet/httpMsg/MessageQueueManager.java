/*
 * Sends queued messages one at a time as reports through ServiceCenter's logger, in arrival order,
 * and retries the head message every 3 seconds until it succeeds. Sending begins only after both
 * start() and setUserLoggedIn(true) have been called, in either order. isProcessing keeps a single
 * send chain running, and destroy() raises generation so that callbacks from an earlier chain are
 * ignored.
 */
package com.evnora.playlet.httpMsg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evnora.playlet.services.ServiceCenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import me.goldze.mvvmhabit.base.BaseModel;

public class MessageQueueManager {

    private static MessageQueueManager instance;
    private final Queue<Message> messageQueue = new ConcurrentLinkedQueue<>();
    /**
     * True while a send chain is running; it is reset only when the queue drains or on destroy().
     */
    private boolean isProcessing = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final long RETRY_DELAY_MS = 3000;
    private boolean isStarted = false;                  // 启动标志
    private boolean isUserLoggedIn = false;
    /**
     * Each send records this value, and a callback whose recorded value differs does nothing.
     */
    private int generation = 0;

    private MessageQueueManager() {
    }

    public static synchronized MessageQueueManager getInstance() {
        if (instance == null) {
            instance = new MessageQueueManager();
        }
        return instance;
    }

    private void handleError(Message message, Throwable e) {
        // 错误处理逻辑
        Log.e("MessageQueue", "Error processing message: " + e.getMessage());
    }

    private void processNextMessage() {
        if (messageQueue.isEmpty()) {
            isProcessing = false;
            return;
        }
        // peek rather than poll, so a failed message stays at the head and is retried; it is
        // removed only on success.
        Message message = messageQueue.peek();
        final int gen = generation;
        sendMessage(message,new MessageCallback() {
            @Override
            public void onSuccess() {
                // For example, if destroy() runs mid-send and raises generation from 0 to 1, the
                // late callback sees 0 and returns, so a stale chain cannot resume.
                if (gen != generation) return;
                // 发送成功，移除队列头部
                messageQueue.poll();
                // 立即尝试发送下一封
                processNextMessage();
            }

            @Override
            public void onFailure(Throwable e) {
                if (gen != generation) return;
                // 处理错误
                handleError(message, e);
                // 延迟后重试当前消息
                handler.postDelayed(() -> processNextMessage(), RETRY_DELAY_MS);
            }
        });
    }

    private void sendMessage(Message message,MessageCallback callback) {
        ServiceCenter.LOGGER().PostReport(message.getContent(),new SimpleCallBack<BaseModel>() {
            @Override
            public void onError(ApiException e) {
                callback.onFailure(e);
            }

            @Override
            public void onSuccess(BaseModel baseModel) {
                callback.onSuccess();
            }
        });
    }


    private void startProcessing() {
        // Messages added during an in-flight send are picked up by the running chain instead of
        // starting a second one.
        if (isProcessing) return;
        isProcessing = true;
        processNextMessage();
    }
    public void addMessage(Message message) {
        messageQueue.add(message);
        // 只有在用户登录且启动标志为真时才开始处理
        if (isUserLoggedIn && isStarted) {
            startProcessing();
        }

    }

    public void destroy() {
        // 清理逻辑
        generation++;
        // A null token removes every pending retry posted to this handler; queued messages stay.
        handler.removeCallbacksAndMessages(null);
        isProcessing = false;
        isStarted = false;
        isUserLoggedIn = false;
    }

    public void setUserLoggedIn(boolean isLoggedIn) {
        // Passing false does not stop a running chain; it only prevents new starts.
        isUserLoggedIn = isLoggedIn;
        if (isLoggedIn && isStarted) {
            startProcessing();
        }
    }

    public void start() {
        if (!isStarted) {
            isStarted = true;
            // 只有在用户已登录的情况下才开始处理
            if (isUserLoggedIn) {
                startProcessing();
            }
        }
    }

    public interface MessageCallback {
        void onSuccess();
        void onFailure(Throwable t);
    }

}
