/*
 * Builds a notice bean, serialises it with Gson as the fragment's argument and commits
 * SystemMsgDetailFragment into a bare activity. It then checks the title text, the time text and
 * the HTML handed to the WebView. It needs no server and no base class.
 */
package com.solvotix.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.solvotix.database.chat.system.SystemMsgInfoBean;
import com.solvotix.message.component.SystemMsgDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The system notice detail: title, time and the notice's HTML in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class SystemNoticeDetailTest {

    @Test
    public void showsTheNoticeTitleTimeAndHtml() {
        // The setters chain by returning the bean; only the fields the page shows are set.
        SystemMsgInfoBean notice = new SystemMsgInfoBean().setMsgType(1).setMsgtitle("活动通知")
                .setUpdateTime("2026-12-13 20:00").setMsgContent("<p>welcome</p>");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SystemMsgDetailFragment.newInstance(GsonUtils.toJson(notice))).commitNow();

        assertEquals("活动通知", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-13 20:00", ((TextView) activity.findViewById(R.id.tv_time)).getText().toString());
        WebView web = activity.findViewById(R.id.web_view);
        // The shadow records the last loadDataWithBaseURL call; its data must be the notice's
        // HTML, unchanged.
        assertEquals("<p>welcome</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
