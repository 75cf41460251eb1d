/*
 * A bottom-anchored dialog that holds a stack of child fragments. launch stores the class name of
 * the first fragment in the arguments. Once the view exists, loadFirstFragment creates that class
 * by reflection, hands it the same bundle and shows it in the fl_container frame. Later screens
 * are pushed through showFragment, each tagged and back-stacked by its simple class name. goBack
 * pops one screen, or closes the dialog when only the first one is left. fragmentManager is set
 * only in onViewCreated, so showFragment and goBack need the view to have been created first.
 */
package com.solvalio.live.pk.dialog;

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
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solvotix.common.component.base.BaseDialogFragment;

public class ContainerDialog extends BaseDialogFragment {
    /**
     * The child fragment manager, assigned in onViewCreated; it is null before that.
     */
    protected FragmentManager fragmentManager;
    private Bundle arguments;

    /**
     * 第一个显示的fragment的名字
     */
    private String firstFragmentClassName;

    /**
     * A null bundle is replaced by an empty one so the class name always has a place to go. The
     * whole bundle, extra key included, later becomes the arguments of the first child.
     */
    public static void launch(FragmentActivity activity, Bundle bundle, String firstFragmentClassName) {
        ContainerDialog df = new ContainerDialog();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("firstFragmentClassName", firstFragmentClassName);
        df.setArguments(bundle);
        df.show(activity.getSupportFragmentManager());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager, not the activity's, so the pushed screens and their back stack belong
        // to this dialog and go away with it.
        fragmentManager = getChildFragmentManager();
        loadFirstFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.livepk_show_df, container, false);
    }

    private void loadFirstFragment() {
        arguments = this.getArguments();
        firstFragmentClassName = arguments.getString("firstFragmentClassName");
        try {
            // The named class needs a public no-argument constructor. Any of the caught failures
            // is only printed, which leaves the container empty.
            Fragment firstFragment = (Fragment) Class.forName(firstFragmentClassName).newInstance();
            if (arguments != null) {
                firstFragment.setArguments(arguments);
            }

            showFragment(firstFragment);

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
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

        // Zero dim amount, so the content behind the window is not darkened.
        window.setDimAmount(0.0f);
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialogexitanimation);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is the screen width minus 20 dp. For example, on a 1080 px screen where 20 dp
        // is 60 px, the dialog is 1020 px wide and sits at the bottom centre.
        setWindowAttr(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ScreenUtils.getScreenWidth() - dp2px(20),
                WindowManager.LayoutParams.WRAP_CONTENT, 0, SizeUtils.dp2px(58f));
    }

    public void showFragment(Fragment showFragment) {
        if (showFragment == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The tag and the back-stack name are both the simple class name, so two instances of one
        // class share a tag.
        String showFragmentSimpleName = showFragment.getClass().getSimpleName();
        Fragment fragment = fragmentManager.findFragmentByTag(showFragmentSimpleName);
        // Only a fragment that is neither added nor already tagged replaces the container content
        // and is pushed on the back stack. Otherwise the given instance is just made visible.
        if (!showFragment.isAdded() && fragment == null) {
            ft.replace(R.id.fl_container, showFragment, showFragmentSimpleName).addToBackStack(showFragmentSimpleName);
        } else {
            ft.show(showFragment);
        }
        // This commit is allowed even after the state has been saved, at the cost that the change
        // can be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }


    protected void goBack() {
        // The first child is also on the back stack, so a count of 1 means only it is showing.
        // Popping it would leave an empty frame, so the dialog is dismissed instead. With the
        // first screen plus one pushed screen the count is 2, and back pops to the first.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStackImmediate();
        } else {
            this.dismiss();
        }
    }

    /**
     * Looks the dialog up in the activity's manager by this class's simple name. Returns null when
     * nothing carries that tag.
     */
    public static Fragment findInstance(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            return fragmentManager.findFragmentByTag(ContainerDialog.class.getSimpleName());
        }
        return null;
    }
}
