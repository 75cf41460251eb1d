/*
 * Shows a web page in a full-width, 448 dp tall sheet at the bottom of the screen and connects the
 * page to the app. onCreate reads the url, title and hostId arguments and appends signed user
 * parameters to the url. onViewCreated then configures the WebView, exposes a JsCallback as
 * "android" and loads the page. Page scripts call back through the OnJsCallBack methods to join a
 * live room or open recharge. File uploads go through WebChromeHandler to PhotoListActivity, and
 * onActivityResult routes request 10000 back to that handler so it can answer the waiting WebView
 * callback.
 */
package com.solvalio.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.solvalio.live.LiveHttpWrapper;
import com.solvalio.live.R;
import com.solvalio.live.binding.LivePlayerBinding;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solvotix.common.component.base.BaseDialogFragment;
import com.solvotix.common.component.entity.JsCallback;
import com.solvotix.common.component.entity.User;
import com.solvotix.common.component.util.ObjectInject;
import com.solvotix.common.component.util.SecurityUtil;
import com.solvotix.fxloglib.core.FxLog;
import com.example.album.PhotoListActivity;
import com.example.album.entity.PhotoItem;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class WebDialog extends BaseDialogFragment implements JsCallback.OnJsCallBack {

    private LivePlayerBinding binding;
    private String url;
    private String title;
    /**
     * Host this dialog was opened for, 0 when the argument is absent; onJumpToLive compares
     * requested hosts against it.
     */
    private long hostId;
    /**
     * Created in configureWebView and null until then, which is why onActivityResult checks it
     * before delivering a file result.
     */
    private WebChromeHandler chromeClient;

    final void openPayApp(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String appStoreUrl = "";
        if (url.startsWith("weixin://")) {
            ToastUtils.showLong("当前手机未安装微信，无法支付");
            appStoreUrl = "https://weixin.qq.com";
        } else if (url.startsWith("alipays://")) {
            ToastUtils.showLong("当前手机未安装支付宝，无法支付");
            appStoreUrl = "https://www.alipay.com/";
        }
        if (TextUtils.isEmpty(appStoreUrl)) {
            return;
        }
        intent.setData(Uri.parse(appStoreUrl));
        startActivity(intent);
    }

    /**
     * Must run before the view exists, because onViewCreated reads title and configureWebView
     * loads url.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        url = arguments.getString("url");
        title = arguments.getString("title");
        hostId = arguments.getLong("hostId", 0L);
        url = appendCommonParams(url);
    }

    public String appendCommonParams(String mUrl) {
        if (User.get().getUserId() == -1 || TextUtils.isEmpty(mUrl)) {
            return mUrl;
        }
        StringBuilder url = new StringBuilder(mUrl);
        if (mUrl.contains("?")) {
            url.append("&");
        } else {
            url.append("?");
        }
        long userId = User.get().getUserId();
        url.append("cversion=").append(AppUtils.getAppVersionCode());
        url.append("&ctype=").append(2);
        url.append("&userid=").append(userId);
        url.append("&sex=").append(User.get().getSex());
        // appsign is SecurityUtil.MD5SessionKey of the user id and the session key, computed fresh
        // on each call.
        url.append("&appsign=").append(SecurityUtil
                .MD5SessionKey(String.valueOf(userId), User.get().getSessionKey()));
        url.append("&server=1");
        // Current time in milliseconds, so every generated url is different.
        url.append("&t=").append(Calendar.getInstance().getTimeInMillis());
        url.append("&apptype=").append(24);
        // Converts the status bar height from pixels to dp: 72 px at density 3.0 gives 24.0, which
        // is appended as "24.0".
        float statusHeight = BarUtils.getStatusBarHeight() / getResources()
                .getDisplayMetrics().density;
        url.append("&statusBarHeight=").append(statusHeight);
        // the signed url carries the session signature, so only the base url is logged
        FxLog.printLogD("webActivity", "mUrl:" + mUrl);
        return url.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code used by onShowFileChooser; any other result only reaches the
        // superclass.
        if (requestCode == 10000 && chromeClient != null) {
            chromeClient.deliverFileResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window == null) {
            return dialog;
        }
        // A dim amount of zero leaves the content behind the sheet undimmed.
        window.setDimAmount(0f);
        window.setWindowAnimations(com.example.component_common.R.style.actionsheetdialoganimation);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.web_df,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onJumpToLive(long hostId) {
        // Dismisses instead of joining when the page asks for this dialog's own host, or when that
        // host is the current user. Any other host is joined through LiveHttpWrapper.
        if (this.hostId == hostId || this.hostId == User.get().getUserId()) {
            dismiss();
            return;
        }
        LiveHttpWrapper.joinRoom(hostId, 7, false);
    }

    @Override
    public void onJumpToWaiting(boolean waiting) {
    }

    @Override
    public void onJumpToRecharge() {
        // The recharge screen class is looked up by name through ObjectInject rather than
        // referenced directly.
        Intent intent = new Intent(requireActivity(),
                ObjectInject.getInstance().getClass("RechargeActivity"));
        requireActivity().startActivity(intent);
    }

    @Override
    public void onBindWeChat() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, once the window exists: the sheet is anchored to the bottom,
        // fills the width and is 448 dp high.
        setGravityBottom();
        setWindowAttr(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(448),
                0, 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onProgressChanged reports values from 0 to 100, matching this maximum.
        binding.loadingBar.setMax(100);
        configureWebView(binding.webView);
        // A title argument keeps the title bar visible; without one, onReceivedTitle decides from
        // the page.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
        // The back arrow walks back through the WebView history first and dismisses the dialog
        // only when there is no earlier page.
        binding.backImage.setOnClickListener(v -> {
            WebView webView = binding.webView;
            if (webView.canGoBack()) {
                webView.goBack();
                return;
            }
            dismiss();
        });
    }

    /**
     * Ignores a null activity. No title is passed, so the header follows the page's own title.
     */
    public static void show2(FragmentActivity activity, String url,
                             long hostId) {
        if (activity == null) {
            return;
        }
        WebDialog webDialog = new WebDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putLong("hostId", hostId);
        webDialog.setArguments(bundle);
        webDialog.show(activity.getSupportFragmentManager());
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File access stays off, so the page cannot load local file urls.
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Mixed content mode exists only from Lollipop on; compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge is registered as "android" before loadUrl, so page scripts can reach it from
        // the first load; its callbacks come back to this dialog.
        JsCallback jsCallback = new JsCallback(requireActivity(),
                this, binding.webView);
        jsCallback.setOnJsCallBack(this);
        //开启JS功能
        settings.setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(jsCallback, "android");

        webView.setWebViewClient(new WebViewLinkClient(this));
        webView.setOnKeyListener(new BackKeyListener(this, webView));
        // chromeClient is assigned before the page loads, so onActivityResult can answer a file
        // chooser request as soon as one arrives.
        chromeClient = new WebChromeHandler();
        webView.setWebChromeClient(chromeClient);
        webView.loadUrl(url);
        // StatService receives the same chrome client that the WebView uses.
        StatService.trackWebView(getContext(), webView, chromeClient);
    }

    public class WebChromeHandler extends WebChromeClient {
        /**
         * The pending WebView upload callback; it holds at most one request between
         * onShowFileChooser and deliverFileResult.
         */
        private ValueCallback<Uri[]> filePathCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ProgressBar loadingBar = binding.loadingBar;
            loadingBar.setProgress(newProgress);
            // At 100 the bar is hidden with INVISIBLE, so it keeps its space; the visibility
            // checks skip redundant updates.
            if (newProgress == 100) {
                if (loadingBar.getVisibility() == View.VISIBLE) {
                    loadingBar.setVisibility(View.INVISIBLE);
                }
            } else {
                if (loadingBar.getVisibility() != View.VISIBLE) {
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Runs only when no title argument was given. An empty page title, or a page url with
            // isFullScreen=true (Boolean.valueOf ignores case), hides the whole title bar; a
            // missing parameter counts as false.
            if (TextUtils.isEmpty(WebDialog.this.title)) {
                String isFullScreen = Uri.parse(view.getUrl())
                        .getQueryParameter("isFullScreen");
                if (TextUtils.isEmpty(title) || Boolean.valueOf(isFullScreen)) {
                    binding.rootLayout.setVisibility(View.GONE);
                    return;
                }
                binding.titleText.setText(title);
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true takes over the request, so the callback must later get exactly one
            // onReceiveValue; it is kept here until deliverFileResult answers it.
            this.filePathCallback = filePathCallback;
            Intent pickImageIntent = PhotoListActivity.getIntent(requireActivity());
            startActivityForResult(pickImageIntent, 10000);
            return true;
        }

        private void deliverFileResult(int resultCode, Intent data) {
            if (filePathCallback != null) {
                // Only the first selected photo is passed back, as a file Uri. A cancel or missing
                // data answers null, which the WebView treats as no file chosen.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    List<PhotoItem> photoList = data
                            .getParcelableArrayListExtra("selectPhotoList");
                    String imagePath = photoList.get(0).getPath();
                    Uri uri = imagePath == null ? null : Uri.fromFile(new File(imagePath));
                    filePathCallback.onReceiveValue(new Uri[]{uri,});
                } else {
                    filePathCallback.onReceiveValue(null);
                }
            }
            // Cleared in every case, so a later result cannot reach a callback that has already
            // been answered.
            filePathCallback = null;
        }
    }
}
