/*
 * Callback for a tap on an item, with its view and bound bean.
 */
package com.solvalio.live.callback;

import android.view.View;

public interface ItemViewCallback<T> {


    /**
     * 点击
    * */
     void onItemClick(View view, T bean);
}
