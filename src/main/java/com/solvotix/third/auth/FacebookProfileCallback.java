/*
 * Turns the Graph "me" response into a SocialLoginResult for FacebookLoginHelper's callback. Gson
 * maps the JSON onto FaceBookUser, and the reported id is built from the business ids. The access
 * token, name and email go along with that id. If ids_for_business holds "a" and "b", the id is
 * "a,b"; if it is missing or its list is empty, the plain user id is used.
 */
package com.solvotix.third.auth;

import android.text.TextUtils;

import com.solvotix.third.entity.FaceBookUser;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    final FacebookLoginHelper owner;
    final AccessToken accessToken;

    FacebookProfileCallback(FacebookLoginHelper owner, AccessToken accessToken) {
        this.owner = owner;
        this.accessToken = accessToken;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object means no profile was read; the callback is then not called at all, neither
        // for success nor for error.
        if (object == null) return;
        Gson gson = new Gson();
        FaceBookUser user = gson.fromJson(object.toString(), FaceBookUser.class);
        String nickName = user.getName();
        String email = user.getEmail();

        StringBuilder sb = new StringBuilder();
        if (user.getIds_for_business() != null) {
            List<FaceBookUser.IdsForBusinessBean.DataBeanX> dataBeanXList = user.getIds_for_business().getData();
            if (dataBeanXList.isEmpty()) {
                sb.append(user.getId());
            } else {
                for (FaceBookUser.IdsForBusinessBean.DataBeanX dataBeanX : dataBeanXList) {
                    // Puts a comma before every id but the first.
                    if (!TextUtils.isEmpty(sb)) sb.append(",");
                    sb.append(dataBeanX.getId());
                }
            }
        } else {
            sb.append(user.getId());
        }

        // Skipped once FacebookLoginHelper.detach has cleared the callback.
        if (owner.callback != null) {
            owner.callback.onLoginSuccess(
                    new SocialLoginResult(
                            sb.toString(),
                            accessToken.getToken(),
                            nickName,
                            email));
        }
    }
}
