// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login is served, but sign-in needs the Facebook app/site and its servers, which no test can reach): only the members the project calls.
// The real activity runs the web or app login and returns the token; here there is no server to
// ask, so it finishes as cancelled (a login result can only come from a test, see LoginManager).
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
