/*
 * Base activity that keeps itself in a field for subclasses and lambdas. Registered listeners see
 * each touch before the view hierarchy does. Fragments are added and found using their full class
 * name as tag. Status bar styling is available on request through WindowUtil; nothing here applies
 * it automatically.
 */
package com.solvotix.common.component.base;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvotix.common.component.base.listener.TouchEventListener;
import com.solvotix.common.component.util.WindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's full-screen activities: translucent status bar and fragments kept by class name.
 */
public class MobileActivity extends AppCompatActivity {

    protected MobileActivity activity;
    private final List<TouchEventListener> touchListeners = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already non-null for anything that runs during
        // that call.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    /** The listener sees every touch of this activity first; true consumes it. */
    public void addTouchListener(TouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchEventListener listener) {
        touchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The first listener returning true ends dispatch, so later listeners and the views never
        // see the event. Iterating over a copy allows removal during the loop.
        for (TouchEventListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setTranslucentStatusBar() {
        WindowUtil.setTranslucentStatusBar(getWindow());
    }

    public void applyStatusBarColor() {
        WindowUtil.setStatusBarTextDark(getWindow(), true);
    }

    /**
     * Fragments are added with their class name as tag.
     */
    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> clazz) {
        // Null when no fragment has that tag; matches the tags set by addFragment here and by
        // FunctionActivity.
        return (T) getSupportFragmentManager().findFragmentByTag(clazz.getName());
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }
}
