/*
 * Empty JCommonService subclass; the push SDK service behavior is inherited unchanged.
 */
package com.solvotix.lovebirds.jg;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
