/*
 * Extends FunctionActivity with a stack of fragments in the same container and a title that
 * follows the stack. Each push stores the title shown before it as the back stack entry's name,
 * and back restores that title. Right-icon clicks go to every registered listener, so pages can
 * add and remove themselves.
 */
package com.solvotix.common.component.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A FunctionActivity page with a title whose right icon is handed to the registered listeners.
 */
public class FragmentStackActivity extends FunctionActivity {

    private final List<OnFunctionClickListener> functionClickListeners = new ArrayList<>();

    public static void start(Context context, @Nullable Bundle args, String fragmentClass, String title) {
        context.startActivity(createIntent(context, FragmentStackActivity.class, args, fragmentClass, title, 0));
    }

    public static void startWithFunction(Context context, @Nullable Bundle args, String fragmentClass, String title, int rightIcon) {
        context.startActivity(createIntent(context, FragmentStackActivity.class, args, fragmentClass, title, rightIcon));
    }

    /** Shows the fragment over the current one with the given title; back returns to the one before. */
    public void addFragment(Fragment fragment, String title) {
        // Kept as the back stack entry's name, so onBackPressed can restore it.
        String previous = binding.tvTitle.getText().toString();
        binding.tvTitle.setText(title);
        getSupportFragmentManager().beginTransaction()
                .replace(com.example.component_common.R.id.fl_container, fragment, fragment.getClass().getName())
                .addToBackStack(previous)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The top entry holds the title from before the fragment about to be popped. For
            // example, pushing a page titled "B" over "A" stores "A". With an empty stack the
            // title is left as is.
            binding.tvTitle.setText(getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        }
        super.onBackPressed();
    }

    public void registerOnFunctionClickListener(OnFunctionClickListener listener) {
        functionClickListeners.add(listener);
    }

    public void unRegisterOnFunctionClickListener(OnFunctionClickListener listener) {
        functionClickListeners.remove(listener);
    }

    @Override
    protected void onRightClick() {
        // Iterates over a copy, so a listener can unregister itself while being called.
        for (OnFunctionClickListener listener : new ArrayList<>(functionClickListeners)) {
            listener.onClick();
        }
    }

    public interface OnFunctionClickListener {
        void onClick();
    }
}
