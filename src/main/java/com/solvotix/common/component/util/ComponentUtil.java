/*
 * Static helpers for grid item sizing, showing and hiding the soft keyboard, and blocking copy and
 * paste in an EditText. The keyboard helpers go through InputMethodManager. The EditText versions
 * use the field's own context and window token, the Activity versions use the currently focused
 * view, and the delayed versions post the immediate call to the view's message queue.
 */
package com.solvotix.common.component.util;

import android.app.Activity;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ComponentUtil {

    public static int getImageItemWidth(Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
        // at least three columns
        int columns = screenWidth / densityDpi;
        if (columns < 3) {
            columns = 3;
        }
        // This is a 2 dp gap. For example, a screen 1080 px wide at 480 dpi and density 3.0 gives
        // 2 columns, raised to 3, a space of 6, and an item width of (1080 - 12) / 3 = 356 px.
        int space = (int) (2 * activity.getResources().getDisplayMetrics().density);

        return (screenWidth - space * (columns - 1)) / columns;
    }

    /**
     * 显示键盘
     */
    public static void openKeyboard(final EditText editText, int delayTime) {
        if (editText == null) return;
        // Posts the immediate version to run on the view's UI thread after delayTime ms.
        editText.postDelayed(() -> openKeyboard(editText), delayTime);
    }

    /**
     * 显示键盘
     */
    public static void openKeyboard(final EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request that the system may ignore, unlike the SHOW_FORCED used
        // in openKeyboardVideo.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void openKeyboard(final Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            // Targets whichever view holds focus; any exception is printed and ignored.
            imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openKeyboardVideo(final EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, for example by
        // closeKeyboardVideo.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeyboard(final EditText editText, int delayTime) {
        if (editText == null) return;
        editText.postDelayed(() -> closeKeyboard(editText), delayTime);
    }

    /**
     * 关闭键盘
     */
    public static void closeKeyboard(final EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    /**
     * 关闭键盘
     */
    public static void closeKeyboard(final Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            // Without a focused view there is no window token to hide against, so nothing is done.
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 关闭键盘
     */
    public static void closeKeyboardVideo(final EditText editText) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike closeKeyboard(EditText), this skips the call when the service is unavailable.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    public static void noCopyPaste(final EditText editText){
        //设置不可粘贴
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false stops the selection action mode from starting, so no copy, cut
                // or paste menu appears.
                return false;
            }
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);//不显示输入法底部的粘贴按钮
        editText.setLongClickable(false);//禁止长按事件
    }
}
