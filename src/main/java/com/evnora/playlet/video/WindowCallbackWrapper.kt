/*
 * Wraps an existing Window.Callback and forwards every callback to it unchanged, except a back
 * key-down. That event is logged and reported as consumed before origin can see it. Back key-up
 * events and all other input still reach origin. The wrapper works only once it is installed as
 * the window's callback, with the window's previous callback passed in as origin.
 */
package com.evnora.playlet.video

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import com.evnora.playlet.log.AppLog

/**
 * origin receives every call this wrapper does not intercept, and its return values, such as
 * whether an event was handled, are passed back unchanged.
 */
class WindowCallbackWrapper(private val origin: Window.Callback): Window.Callback {

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return origin.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Matches only the back key's ACTION_DOWN. A null event makes the comparison false, so it
        // goes to origin as null, and the later ACTION_UP is not matched.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            AppLog.i("WindowCallbackWrapper", "onBackPressed")
            // Returning true reports the event as handled, so origin.dispatchKeyEvent is never
            // called for a back key-down.
            return true
        }
        // Back key-up and every other key event reach origin here.
        return origin.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return origin.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return origin.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return origin.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return origin.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        origin.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        origin.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        origin.onAttachedToWindow()
    }

    override fun onContentChanged() {
        origin.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return origin.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return origin.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        origin.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return origin.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return origin.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        origin.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return origin.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        return origin.onSearchRequested()
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        origin.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        origin.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return origin.onWindowStartingActionMode(callback)
    }

    /**
     * The SearchEvent overload goes to origin's matching overload, not to the no-argument
     * onSearchRequested above.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return origin.onSearchRequested(searchEvent)
    }

    /**
     * The typed overload passes the action mode type through to origin unchanged, alongside the
     * callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return origin.onWindowStartingActionMode(callback, type)
    }

}
