/*
 * Callback for an item click that passes its position, the item and a type code.
 */
package com.solvotix.common.component.util;

public interface ItemOnClickListener<T> {
    void onClick(int position, T obj, int type);
}
