/*
 * Behaves exactly like ListPopup; it adds only a distinct type.
 */
package com.solvotix.common.component.popup;

import android.content.Context;

/**
 * The long-press menu of a relation row (same as ListPopup).
 */
public class MenuPopup extends ListPopup {

    public MenuPopup(Context context) {
        super(context);
    }
}
