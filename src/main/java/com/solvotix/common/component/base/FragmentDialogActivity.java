/*
 * Hosts a DialogFragment given only by its class name and arguments, so it can be shown with or
 * without a calling activity. The fragment is created through the FragmentFactory and shown with
 * its simple class name as tag. A lifecycle callback finishes this activity when any
 * DialogFragment here is destroyed outside a configuration change.
 */
package com.solvotix.common.component.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.Utils;

/**
 * A transparent activity that shows the DialogFragment named by class and finishes with it.
 */
public class FragmentDialogActivity extends AppCompatActivity {

    private static final String KEY_CLASS = "fragmentClass";
    private static final String KEY_ARGS = "fragmentArgs";

    public static void start(@Nullable Activity activity, @Nullable Bundle args, String dialogClass) {
        // With no activity the application starts it, which requires FLAG_ACTIVITY_NEW_TASK.
        Context context = activity != null ? activity : Utils.getApp();
        Intent intent = new Intent(context, FragmentDialogActivity.class);
        intent.putExtra(KEY_CLASS, dialogClass);
        intent.putExtra(KEY_ARGS, args);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // Rotation destroys and recreates the dialog, so it must not end the activity
                // then.
                if (f instanceof DialogFragment && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
        if (savedInstanceState != null) {
            // On recreation the fragment manager restores the dialog itself; creating another here
            // would show it twice.
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra(KEY_CLASS));
        fragment.setArguments(getIntent().getBundleExtra(KEY_ARGS));
        ((DialogFragment) fragment).show(getSupportFragmentManager(), fragment.getClass().getSimpleName());
    }
}
