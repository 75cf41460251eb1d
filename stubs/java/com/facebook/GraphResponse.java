// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login is served, but sign-in needs the Facebook app/site and its servers, which no test can reach): only the members the project calls.
package com.facebook;

public class GraphResponse {
    GraphResponse() {
    }
}
