package com.solvotix.onetonechat.component.activity;

/**
 * The quick-match call in its small (floating) form; the app's screens only test for it.
 */
public class MatchVideochatSmallActivity extends MatchVideochatActivity {
}
