/*
 * Reads an invite code off the system clipboard for registration and displays invite-code errors.
 * The dialog defines no views of its own here.
 */
package com.solvotix.lovebirds.component.df;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.rxhttp.ErrorInfo;

/**
 * Invite code entry. At registration the code is taken from the clipboard, where a shared invite
 * leaves it.
 */
public class InviteCodeDF extends BaseDialogFragment {

    /** The clipboard's text when it is an invite code (letters and digits only), else "". */
    public static String getClipboardInviteCode() {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Each missing piece (the service, a clip, an item or its text) yields "" rather than
        // null, so callers never need a null check.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return "";
        String text = clip.getItemAt(0).getText().toString().trim();
        // The text is trimmed first, so "  AB12 " gives "AB12". A 17-character string, or one with
        // a dash or an inner space, returns "".
        return text.matches("[A-Za-z0-9]{1,16}") ? text : "";
    }

    void handleInviteCodeError(String key, ErrorInfo error) {
        error.show();
    }
}
