/*
 * A PopupWindow that lays out one TextView row per string in a white vertical list. setItems
 * rebuilds the rows, and each row carries its own index into the click listener. showAt places the
 * list at a screen point over the Activity's decor view. A context that is not an Activity leaves
 * no anchor, and showAt then does nothing.
 */
package com.solvotix.common.component.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small list of actions that pops up where the finger pressed (long press on a row); a tap on
 * an item calls the listener with its position and closes the list.
 */
public class ListPopup extends PopupWindow {

    private final Context context;
    private final LinearLayout list;
    private OnItemClickListener listener;
    private View anchor;

    public ListPopup(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a non-null background, lets a tap outside or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor view is only a token for showAtLocation; the position comes from the point
        // alone.
        if (context instanceof android.app.Activity) {
            anchor = ((android.app.Activity) context).getWindow().getDecorView();
        }
    }

    public void setItems(String[] items) {
        list.removeAllViews();
        // 14 dp in pixels; for example, density 3 gives 42 px vertical and 84 px horizontal
        // padding.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            // A copy of i for the lambda; rows are indexed from 0 in the order of the array.
            final int position = i;
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
                // The list closes after every tap, even when no listener is set.
                dismiss();
            });
            list.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the list with its top left corner at the point (screen coordinates). */
    public void showAt(Point point) {
        if (anchor != null) {
            // Gravity TOP|START makes x and y the offset of the top-left corner, so the list opens
            // at the pressed point.
            showAtLocation(anchor, Gravity.TOP | Gravity.START, point.x, point.y);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
