/*
 * Generic host page. The static starters pack the fragment class name, arguments, title and right
 * icon into an intent. onCreate inflates activity_function, shows or hides the title bar and right
 * icon, and adds the fragment to fl_container. FragmentStackActivity reuses createIntent and
 * overrides onRightClick, which the right icon calls. The fragment is added only on first
 * creation; after recreation the fragment manager restores it.
 */
package com.solvotix.common.component.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.example.component_common.R;
import com.example.component_common.binding.ToolbarBaseBinding;

/**
 * Opens the fragment named by class in a page with an optional title bar (activity_function).
 */
public class FunctionActivity extends MobileActivity {

    /**
     * Package-private so subclasses in this package can share the same extras.
     */
    static final String KEY_CLASS = "fragmentClass";
    static final String KEY_ARGS = "fragmentArgs";
    static final String KEY_TITLE = "title";
    static final String KEY_RIGHT_ICON = "rightIcon";

    protected ToolbarBaseBinding binding;

    /** Without a title bar. */
    public static void start(Context context, @Nullable Bundle args, String fragmentClass) {
        context.startActivity(createIntent(context, FunctionActivity.class, args, fragmentClass, null, 0));
    }

    /** With a title bar and, when rightIcon is not 0, a right icon. */
    public static void startWithTitle(Context context, @Nullable Bundle args, String fragmentClass, String title, int rightIcon) {
        context.startActivity(createIntent(context, FunctionActivity.class, args, fragmentClass, title, rightIcon));
    }

    static Intent createIntent(Context context, Class<?> activityClass, @Nullable Bundle args, String fragmentClass, String title, int rightIcon) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(KEY_CLASS, fragmentClass);
        intent.putExtra(KEY_ARGS, args);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_RIGHT_ICON, rightIcon);
        // Starting from a non-activity context, such as the application, requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_function);
        String title = getIntent().getStringExtra(KEY_TITLE);
        // A null or empty title hides the header clHead.
        if (TextUtils.isEmpty(title)) {
            binding.clHead.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(title);
        }
        int rightIcon = getIntent().getIntExtra(KEY_RIGHT_ICON, 0);
        // 0 is the default when no icon was passed, so it means no right icon.
        if (rightIcon != 0) {
            binding.ivRight.setImageResource(rightIcon);
            binding.ivRight.setVisibility(View.VISIBLE);
            binding.ivRight.setOnClickListener(v -> onRightClick());
        } else {
            binding.ivRight.setVisibility(View.GONE);
        }
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        String fragmentClass = getIntent().getStringExtra(KEY_CLASS);
        // Skipped after recreation, where the manager restores the fragment, and when no class
        // name was given, which leaves the container empty.
        if (savedInstanceState == null && fragmentClass != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(getIntent().getBundleExtra(KEY_ARGS));
            // Tagged with the full class name, which MobileActivity.findFragment looks up.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment, fragment.getClass().getName())
                    .commit();
        }
    }

    /**
     * Called by the right icon; does nothing unless overridden.
     */
    protected void onRightClick() {
    }

    /** The fragment this page shows. */
    @Nullable
    public Fragment getContentFragment() {
        // Null when nothing was added to fl_container.
        return getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }
}
