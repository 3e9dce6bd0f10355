/*
 * Shows one web page inside an AgentWeb view attached to webRoot, reading title, address and a
 * privacy-policy flag from the intent extras that createIntent writes. The page's own title
 * replaces the bar title when it is short enough. For privacy-policy pages, a region picker swaps
 * in another policy page through loadNewUrl, which first clears cookies and the disk cache. The
 * AgentWeb lifecycle is forwarded from onPause, onResume and onDestroy, and both the back button
 * and the system back key finish the activity directly.
 */
package com.dravelio.ring.user.about;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivityWebBinding;
import com.nova.ring.R;

import dialog.RegionPickerDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WebActivity extends BaseVbActivity<ActivityWebBinding> {

    /**
     * Created in loadData; the lifecycle callbacks below all use it.
     */
    protected AgentWeb agentWeb;

    /**
     * The extra keys written here must match those read in setTitle, initBinding and loadData.
     */
    public static Intent createIntent(Context context, String title, String url, boolean isPrivacyPolicy) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isPrivacyPolicy", isPrivacyPolicy);
        return intent;
    }

    /**
     * Regions 1, 2 and 3 each get their own page. Region 0 and any other value fall back to the
     * page that AboutActivity opens first.
     */
    private String getPrivacyPolicyUrl(int region) {
        switch (region) {
            case 1:
                return "https://cdn.vendor.example/HTML/app_privacy_policy_eu.html";
            case 2:
                return "https://cdn.vendor.example/HTML/app_privacy_policy_other.html";
            case 3:
                return "https://cdn.vendor.example/HTML/app_privacy_policy_china.html";
            case 0:
            default:
                return "https://cdn.vendor.example/HTML/app_privacy_policy_us.html";
        }
    }

    /**
     * The Long from the timer is unused; it only triggers a reload of the current page.
     */
    private void reloadWebView(Long aLong) throws Exception {
        agentWeb.getWebCreator().getWebView().reload();
    }

    private void setTitle() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        closePage();
    }

    /**
     * Attaches a full-size web view (-1 is MATCH_PARENT) with the default progress indicator and a
     * custom error layout, then loads url.
     */
    private void initAgentWeb(String url) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webRoot, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_no_network_page, 0)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // onPageLoaded runs only when the view reports progress 100, so a finish
                        // callback at lower progress is ignored.
                        if (view.getProgress() == 100) {
                            WebActivity.this.onPageLoaded();
                        }
                    }
                })
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Either of the two not-available titles shows the localized can't-open
                        // text instead. A title under 25 characters is shown as is, and a longer
                        // one clears the bar; for example, a 30-character title leaves it blank.
                        if (title.equals("网页无法打开") || title.equals("Webpage not available")) {
                            final String strTmp = WebActivity.this.getString(R.string.web_can_not_open_title);
                            binding.tvTitle.setText(strTmp);
                        } else if (title.length() < 25) {
                            binding.tvTitle.setText(title);
                        } else {
                            binding.tvTitle.setText("");
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void loadPolicyUrl(int region) {
        String url = getPrivacyPolicyUrl(region);
        loadNewUrl(url);
    }

    /**
     * The dialog cannot be dismissed with back or by touching outside, so it closes only through
     * its own controls. A chosen region loads that region's policy page.
     */
    private void showRegionDialog() {
        RegionPickerDialog regionPickerDialog = new RegionPickerDialog(this);
        regionPickerDialog.setClickListener(new RegionPickerDialog.OnRegionSelectedListener() {
            @Override
            public void onRegionSelected(int region) {
                loadPolicyUrl(region);
            }
        });
        regionPickerDialog.setCancelable(false);
        regionPickerDialog.setCanceledOnTouchOutside(false);
        regionPickerDialog.show();
    }

    @Override
    protected void initBinding() {
        setTitle();
        // Defaults to false, so an intent without the extra gets no region button.
        boolean isPrivacyPolicy = getIntent().getBooleanExtra("isPrivacyPolicy", false);
        if (isPrivacyPolicy) {
            binding.ivTransfer.setVisibility(View.VISIBLE);
            binding.ivTransfer.setOnClickListener(v -> showRegionDialog());
        }
    }

    @Override
    protected void loadData() {
        initAgentWeb(getIntent().getStringExtra("url"));
    }

    /**
     * System back finishes the activity rather than going back through the web view's history.
     */
    @Override
    public void onBackPressed() {
        closePage();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        agentWeb.getWebCreator().getWebView().setBackgroundColor(ContextCompat.getColor(this, R.color.bg_1_black));
        super.onResume();
    }

    public void closePage() {
        finish();
    }

    /**
     * Empty hook called after a page reaches full progress; a subclass can override it.
     */
    protected void onPageLoaded() {
    }

    /**
     * Ignores calls made before agentWeb exists. It stops the current load and clears cookies and
     * the disk cache. If the target equals the current address it reloads; otherwise it loads the
     * target and schedules one more reload 150 ms later on the main thread.
     */
    public void loadNewUrl(String loadUrl) {
        if (agentWeb == null) {
            return;
        }
        String lastUrl = agentWeb.getWebCreator().getWebView().getUrl();
        agentWeb.getUrlLoader().stopLoading();
        AgentWebConfig.removeAllCookies();
        AgentWebConfig.clearDiskCache(this);
        if (lastUrl != null && lastUrl.equals(loadUrl)) {
            agentWeb.getWebCreator().getWebView().reload();
        } else {
            agentWeb.getUrlLoader().loadUrl(loadUrl);
            Observable.timer(150, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::reloadWebView);
        }
    }
}
