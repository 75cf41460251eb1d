/*
 * Shows a bottom sheet dialog whose content is a stack of child fragments. Opened through show, it
 * starts on a ChatListFragment. Opened through showWithUser with a user, it starts on a
 * UserChatFragment built from the bundled user and contact. switchFragment pushes pages onto the
 * child back stack, showUserCard pushes a new user chat page, and goBack pops one page or
 * dismisses the dialog once only the first page remains.
 */
package com.solvalio.live.chat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvalio.live.R;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.entity.UserInfo;
import com.solvotix.database.chat.contact.ContactPersonInfoBean;

/**
 * Bottom dialog hosting either the chat list or a single user's chat page.
 */
public class UserCardDialog extends BaseDialogFragment {

    /**
     * Assigned only in onViewCreated, so switchFragment and goBack do nothing until the view
     * exists.
     */
    private FragmentManager childFragmentManager;
    private ChatListFragment defaultFragment;
    private UserChatFragment userCardFragment;
    private UserInfo userInfo;
    private ContactPersonInfoBean contactInfo;

    /**
     * Opens the dialog without arguments, so onViewCreated finds no user and starts on the chat
     * list. Returns null when the activity is null.
     */
    public static UserCardDialog show(FragmentActivity activity) {

        if (activity == null) {
            return null;
        }

        UserCardDialog dialog = new UserCardDialog();
        dialog.show(activity.getSupportFragmentManager());
        return dialog;
    }


    public void switchFragment(Fragment targetFragment) {

        if (targetFragment != null && childFragmentManager != null) {

            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            // The simple class name serves as both the tag and the back stack name, so pages are
            // looked up by their class rather than by instance.
            String fragmentName = targetFragment.getClass().getSimpleName();
            Fragment fragmentByTag = childFragmentManager.findFragmentByTag(fragmentName);
            // A page is added and pushed onto the back stack only when this instance is not added
            // and no fragment carries its tag; otherwise it is only shown.
            if (!targetFragment.isAdded() && (fragmentByTag == null)) {
                transaction.add(R.id.fl_dialogfragment_container, targetFragment, fragmentName).addToBackStack(fragmentName);
            } else {
                transaction.show(targetFragment);
            }
            // Allowing state loss lets a switch issued after the host state is saved go through
            // instead of throwing.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The keys must match those written by showWithUser; without arguments both fields
            // stay null.
            userInfo = arguments.getParcelable("userInfo");
            contactInfo = arguments.getParcelable("contactPersonInfoBean");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }

        // No dimming behind the sheet; the style supplies the window animations.
        window.setDimAmount(0);
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialogexitanimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialogfragment_container, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }

        // Sized in onStart, once the dialog window exists: pinned to the bottom, full width, 330
        // dp high.
        int height = dp2px(330);
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // A user from the arguments makes the user chat page the first page; otherwise the chat
        // list is. Existing instances are reused if the view is recreated.
        if (userInfo != null) {
            if (userCardFragment == null) {
                userCardFragment = UserChatFragment.newInstance(userInfo, contactInfo);
            }
            switchFragment(userCardFragment);
        } else {
            if (defaultFragment == null) {
                defaultFragment = new ChatListFragment();
            }
            switchFragment(defaultFragment);
        }
    }

    public void goBack() {
        if (childFragmentManager == null) {
            return;
        }
        // The first page is itself on the back stack, so a count of 1 means only the starting page
        // remains. Example: list then user chat gives 2 entries, so goBack pops to the list; a
        // second goBack sees 1 and dismisses.
        if (childFragmentManager.getBackStackEntryCount() > 1) {
            childFragmentManager.popBackStackImmediate();
        } else {
            dismissAllowingStateLoss();
        }
    }

    public void showUserCard(UserInfo holderInfo, ContactPersonInfoBean personfo) {

        // Builds a fresh page every time and replaces the stored reference before switching.
        userCardFragment = UserChatFragment.newInstance(holderInfo, personfo);
        switchFragment(userCardFragment);
    }


    public static UserCardDialog showWithUser(FragmentActivity activity, UserInfo userInfo, ContactPersonInfoBean personInfo) {

        if (activity == null) {
            return null;
        }

        UserCardDialog dialog = new UserCardDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelable("userInfo", userInfo);
        // The contact is optional; when it is left out, onCreate reads null and the chat page is
        // built with a null contact. A null user leads to the chat list instead.
        if (personInfo != null) {
            arguments.putParcelable("contactPersonInfoBean", personInfo);
        }
        dialog.setArguments(arguments);
        dialog.show(activity.getSupportFragmentManager());
        return dialog;
    }
}
