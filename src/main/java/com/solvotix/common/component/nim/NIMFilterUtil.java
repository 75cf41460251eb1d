/*
 * Decides whether a message code and session id pair was already seen in the last 30 minutes. It
 * keeps one list per code in Preferences under "SID_" plus the code.
 */
package com.solvotix.common.component.nim;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.common.component.util.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rxhttp.wrapper.entity.ParameterizedTypeImpl;
import rxhttp.wrapper.utils.GsonUtil;

public class NIMFilterUtil {
    public static boolean isRepeat(int code, long sid) {
        List<Sid303> sids = GsonUtil.getObject(Preferences.getValue("SID_" + code, ""), ParameterizedTypeImpl.get(List.class, Sid303.class));
        if (sids == null) {
            sids = new ArrayList<>();
        }


        // The sid match is checked before the age check. An expired entry with the same sid still
        // counts as a repeat.
        Iterator<Sid303> iterator = sids.iterator();
        while (iterator.hasNext()) {
            Sid303 s = iterator.next();
            if (s.getSid() == sid) {
                return true;
            }

            // 30 * 60 * 1000 is 1,800,000 ms. Entries older than that are removed while scanning.
            // If a match returns early, the pruned list is not saved.
            if (s.getTime() < System.currentTimeMillis() - 30 * 60 * 1000) {
                iterator.remove();
            }
        }

        // A new sid is appended and the whole list is saved back under the same key.
        sids.add(new Sid303(sid));
        Preferences.setValue("SID_" + code, GsonUtils.toJson(sids));
        return false;
    }
}
