/*
 * Robolectric test of the user search page against a local StubServer. Like the other stub-server
 * tests, setUp logs in through the User singleton and makes both Rx schedulers trampolines.
 * FunctionActivity.start only records an Intent naming the page class; the test takes that intent
 * from the application shadow and builds FunctionActivity from it, so the page is hosted inside
 * it. The test then searches, checks the results, reads the profile intent from a tap, and
 * detaches and reattaches the page fragment to check the results survive.
 */
package com.solvotix.common.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.example.component_common.R;
import com.example.component_common.binding.AvatarBaseBinding;
import com.solvotix.common.component.base.ErrorPopupActivity;
import com.solvotix.common.component.base.FunctionActivity;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.ObjectInject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.Db;
import stubserver.StubServer;

/**
 * The user search screen (ErrorPopupActivity): a nickname typed and searched lists the matching
 * users the server holds; a tap opens that user's profile page.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSearchTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
        System.setProperty("stubserver.url", server.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The searcher's own nickname does not contain "Lil", so it cannot show up among the
        // results.
        Db.Account me = server.db().createAccount("13800000101", 1, "searcher");
        User.get().setUserId((int) me.userId);
        User.get().setLoginToken(me.loginToken);
        User.get().setSessionKey(me.sessionKey);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void searchListsMatchingUsersAndOpensProfile() {
        Db.Account lily = server.db().createAccount("13800000102", 0, "Lily");
        server.db().createAccount("13800000103", 0, "Lilian");
        server.db().createAccount("13800000104", 0, "Rose");
        // Maps the name UserCenterActivity to FunctionActivity in ObjectInject before the page
        // opens. The profile opened by the tap below is checked only through its Intent.
        ObjectInject.getInstance().injectClass("UserCenterActivity", FunctionActivity.class);

        FunctionActivity.start(RuntimeEnvironment.getApplication(), null, ErrorPopupActivity.class.getName());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FunctionActivity activity = Robolectric.buildActivity(FunctionActivity.class, started).setup().get();
        android.widget.EditText search = activity.findViewById(R.id.et_search);
        search.setText("Lil");
        // Sends the keyboard's search action, as pressing search on the soft keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView results = activity.findViewById(R.id.rv_result);
        // The raw ints act as MeasureSpecs in UNSPECIFIED mode. Layout puts the rows in as
        // children, so getChildAt works below.
        results.measure(1080, 1920);
        results.layout(0, 0, 1080, 1920);
        // "Lil" matches Lily and Lilian, but not Rose or searcher.
        assertEquals(2, results.getAdapter().getItemCount());
        AvatarBaseBinding first = androidx.databinding.DataBindingUtil.getBinding(results.getChildAt(0));
        assertEquals("Lily", first.tvName.getText().toString());

        results.getChildAt(0).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        // The default of -1 makes a missing toUserId extra fail the check instead of matching.
        assertEquals(lily.userId, profile.getLongExtra("toUserId", -1));

        // the fragment stays while its view is destroyed and made again (as from a back stack)
        androidx.fragment.app.Fragment page = activity.getContentFragment();
        // Detaching destroys the page's view while keeping the fragment, and attaching builds the
        // view again.
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        // The list is looked up again because the old RecyclerView went with the destroyed view. A
        // count of 2 with no new search shows the results outlived the view.
        results = activity.findViewById(R.id.rv_result);
        assertEquals(2, results.getAdapter().getItemCount());
    }
}
