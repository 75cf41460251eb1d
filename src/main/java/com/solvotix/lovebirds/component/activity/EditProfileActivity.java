/*
 * Shows either EditProfileFragment built from a BindInfo extra, or any fragment named by class in
 * the "fragment" extra, inside a FrameLayout with the fl_container id. createIntent and
 * createFragmentIntent build those two intents. The "title" extra becomes the activity title and
 * is null when absent.
 */
package com.solvotix.lovebirds.component.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.solvotix.common.component.entity.BindInfo;
import com.solvotix.lovebirds.fragment.EditProfileFragment;

/**
 * Hosts the profile editor, or one of its sub-editors named by class.
 */
public class EditProfileActivity extends AppCompatActivity {

    public static Intent createIntent(Context context, BindInfo bindInfo) {
        return new Intent(context, EditProfileActivity.class).putExtra("bindInfo", bindInfo);
    }

    public static Intent createFragmentIntent(Activity activity, String title, String fragmentClassName) {
        return new Intent(activity, EditProfileActivity.class).putExtra("title", title).putExtra("fragment", fragmentClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // The editor swaps its sub-editors (head, nickname, introduction, labels) into fl_container.
        FrameLayout container = new FrameLayout(this);
        // A fixed id lets the fragment manager restore the fragment into the same container after
        // recreation, and lets the editor swap sub-editors into it.
        container.setId(com.solvotix.logger.R.id.fl_container);
        setContentView(container);
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra("fragment");
            // The "fragment" extra takes precedence; without it the "bindInfo" extra is passed,
            // possibly null.
            Fragment fragment = name == null
                    ? EditProfileFragment.newInstance(getIntent().getParcelableExtra("bindInfo"))
                    : getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }
}
