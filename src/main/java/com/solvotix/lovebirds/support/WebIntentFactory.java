/*
 * Builds Intents that open WebActivity, each on a fixed page path under "/h5/". Every method makes
 * a new Intent on each call and only passes its context and path to WebActivity.createIntent. None
 * of them starts an activity; the caller decides how to launch the returned Intent.
 */
package com.solvotix.lovebirds.support;

import android.content.Context;
import android.content.Intent;

import com.solvotix.lovebirds.component.activity.WebActivity;

/**
 * Intents for the app's own web pages, each a page path read on the API host (WebActivity.buildUrl).
 */
public final class WebIntentFactory {
    /**
     * The private constructor keeps this a holder of static methods; no instance is ever made.
     */
    private WebIntentFactory() {
    }

    /**
     * The methods differ only in the page file name they pass. Adding a page means adding one more
     * method of the same shape with its own path.
     */
    public static Intent createAboutIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/about.html");
    }

    public static Intent createActivityIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/activity.html");
    }

    public static Intent createAgreementIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/agreement.html");
    }

    public static Intent createBannerIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/banner.html");
    }

    public static Intent createBrandSkillIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/brand_skill.html");
    }

    public static Intent createGoddessIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/goddess.html");
    }

    public static Intent createGuideAltIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/guide_alt.html");
    }

    public static Intent createGuideIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/guide.html");
    }

    public static Intent createHelpIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/help.html");
    }

    public static Intent createInviterRewardsIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/inviter_rewards.html");
    }

    public static Intent createMoreLinkIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/more_link.html");
    }

    public static Intent createPrimaryLinkIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/primary_link.html");
    }

    public static Intent createPrivacyIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/privacy.html");
    }

    public static Intent createRechargeIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/recharge.html");
    }

    public static Intent createRulesIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/rules.html");
    }

    public static Intent createSecondaryLinkIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/secondary_link.html");
    }

    public static Intent createUserTaskIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/user_task.html");
    }

    public static Intent createVideoChatPriceIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/video_chat_price.html");
    }

    public static Intent createWalletIntent(Context context) {
        return WebActivity.createIntent(context, "/h5/wallet.html");
    }

    /**
     * This is the only page that takes an argument. The user id is appended to the path in
     * decimal: 42 gives "/h5/user_chat.html?touserId=42", and a negative id keeps its minus sign.
     */
    public static Intent createUserChatIntent(Context context, long userId) {
        // The appended text of a long holds only digits and an optional minus sign, so the query
        // value needs no escaping.
        return WebActivity.createIntent(context, "/h5/user_chat.html?touserId=" + userId);
    }
}
