/* Stand-in for AndroidEventBus (org.simple.eventbus), not served by the registry: written from the app's calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * post(event, tag) calls, on every registered object, each @Subscriber method (its class's or a superclass's) with
 * that tag whose single parameter accepts the event (primitive parameters take the boxed value).
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    private synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    /**
     * Subscriber methods are found by reflection on every post, whereas the library collects them
     * once when an object registers.
     */
    public void post(Object event, String tag) {
        Object[] targets;
        synchronized (this) {
            targets = subscribers.toArray();
        }
        for (Object target : targets) {
            if (!isRegistered(target)) continue;
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    Subscriber subscriber = method.getAnnotation(Subscriber.class);
                    if (subscriber == null || !subscriber.tag().equals(tag) || method.getParameterTypes().length != 1) continue;
                    Class<?> type = method.getParameterTypes()[0];
                    if (event == null ? type.isPrimitive() : !box(type).isInstance(event)) continue;
                    method.setAccessible(true);
                    if (subscriber.mode() == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(method, target, event);
                    } else {
                        main.post(() -> {
                            // The registration check runs again at delivery, so an object
                            // unregistered before the main thread gets to this event does not
                            // receive it.
                            if (isRegistered(target)) invoke(method, target, event);
                        });
                    }
                }
            }
        }
    }

    private static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
