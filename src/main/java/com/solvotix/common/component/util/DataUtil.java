/*
 * List helpers that compare elements with equals through List.contains.
 */
package com.solvotix.common.component.util;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * 比较list
     */
    public static <T> List<T> filterDuplicate(List<T> o, List<T> n) {
        // Matches are collected first and removed after the loop, because removing from n while
        // iterating over it throws ConcurrentModificationException. n itself is changed and
        // returned: o = [1, 2] and n = [2, 3, 2] leave n = [3].
        List<T> del_t = null;
        for (T t : n) {
            if (o.contains(t)) {
                if (del_t == null) {
                    del_t = new ArrayList<>();
                }
                del_t.add(t);
            }
        }
        if (del_t != null) {
            n.removeAll(del_t);
        }
        return n;
    }

    /**
     * 将n中不重复的数据放到o
     */
    public static <T> void removeDuplicate(List<T> o, List<T> n) {
        if (o == null || n == null) return;
        for (T t : n) {
            // o grows as items are added, so repeats inside n are added only once: o = [1] and n =
            // [2, 2, 1] give o = [1, 2].
            if (!o.contains(t)) {
                o.add(t);
            }
        }
    }

}
