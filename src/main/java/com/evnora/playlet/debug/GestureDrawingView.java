/*
 * A debug overlay that draws the path of the first pointer over an activity while touches keep
 * reaching the page. injectTo adds one full-size instance to the decor view and wraps the window
 * callback in a dynamic proxy. Every callback call is forwarded to the previous callback, and
 * dispatchTouchEvent is first handed to track. track grows the shared path and invalidates, and
 * onDraw strokes it in red.
 */
package com.evnora.playlet.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import java.lang.reflect.Proxy;

/**
 * 手势绘制调试视图：盖在页面上画出手指轨迹，触摸事件照常交给页面
 */
public class GestureDrawingView extends android.view.View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureDrawingView(Context context) {
        super(context);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    /** 注入到页面（已注入或页面为空时不做事） */
    public static void injectTo(@Nullable Activity activity) {
        if (activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct decor children are checked; an existing overlay means the callback is
        // already wrapped, so returning avoids a second proxy.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GestureDrawingView) return;
        }
        GestureDrawingView view = new GestureDrawingView(activity);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window.Callback origin = activity.getWindow().getCallback();
        activity.getWindow().setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                new Class<?>[]{Window.Callback.class}, (proxy, method, args) -> {
                    // Tracking runs before the page sees the event, and the proxy returns whatever
                    // the original callback returns.
                    if (method.getName().equals("dispatchTouchEvent")) view.track((MotionEvent) args[0]);
                    return method.invoke(origin, args);
                }));
    }

    void track(MotionEvent event) {
        // Each ACTION_DOWN starts a new stroke; every other action, including UP and CANCEL,
        // extends it with a line.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            path.reset();
            path.moveTo(event.getX(), event.getY());
        } else {
            path.lineTo(event.getX(), event.getY());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }
}
