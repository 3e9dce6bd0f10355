/*
 * Shows a web page inside the shared web activity and links it to native code in both directions.
 * newIntent builds the page URL with query parameters. loadData registers the activity as a
 * JavaScript object so the page can call sendDisplayButtonFlag. After the first page load
 * finishes, pushCustomerData sends device details and theme values to the page's initCustomerData
 * function. The flag the page sends is kept in a field that hides the back icon and also changes
 * what closePage does.
 */
package com.dravelio.ring.user.customer;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.device.settings.BandInfo;
import app.track.util.JsonUtils;
import app.util.ColorHex;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.dravelio.ring.user.about.WebActivity;
import com.dravelio.ring.user.customer.model.Config;
import com.dravelio.ring.user.customer.model.CustomerInfo;
import com.dravelio.ring.user.customer.model.OtherConfigInfo;
import com.nova.ring.R;

import io.reactivex.Observable;

import theme.ColorInfo;

import util.ChinaRegionHelper;

public class CustomerWebActivity extends WebActivity {

    /**
     * Set only at the end of pushCustomerData, so the data is sent once per activity; if building
     * it throws first, the flag stays false and the next page load tries again.
     */
    private boolean dataLoaded = false;
    /**
     * Last value the page sent through sendDisplayButtonFlag; false until the page sends one.
     */
    private boolean displayButtonFlag = false;

    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, CustomerWebActivity.class);
        intent.putExtra("title", title);
        // For a url u the result is u + "?lang=<language>&time=<current
        // ms>&type=3&question_type=2"; the timestamp makes each call produce a different URL.
        String appendUrl = url +
                "?" +
                "lang=" +
                ChinaRegionHelper.getLanguage() +
                "&time=" +
                System.currentTimeMillis() +
                "&type=" +
                "3" +
                "&question_type=" +
                "2";
        intent.putExtra("url", appendUrl);
        return intent;
    }

    @Override
    protected void initBinding() {
        super.initBinding();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Registered after super.loadData; page scripts reach the @JavascriptInterface method of
        // this class under the name JsToAndroid.
        agentWeb.getJsInterfaceHolder().addJavaObject("JsToAndroid", this);
    }

    /**
     * JavascriptInterface methods run off the UI thread, so the view change is scheduled on
     * AndroidSchedulers.mainThread().
     */
    @JavascriptInterface
    public void sendDisplayButtonFlag(boolean displayButtonFlag) {
        // Stored at once on the calling thread, while the icon change below runs later on the main
        // thread.
        this.displayButtonFlag = displayButtonFlag;
        Observable.just(displayButtonFlag)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hidden -> setBackButtonHidden(hidden));
    }

    private void setBackButtonHidden(Boolean hidden) throws Exception {
        // GONE also takes the icon out of the layout, which INVISIBLE would not.
        if (hidden) {
            binding.ivBack.setVisibility(View.GONE);
        } else {
            binding.ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds two objects and sends them, in this order, as two JSON strings to the page's
     * initCustomerData: first device and app identity, then theme colors and radius strings
     * wrapped in a Config.
     */
    public void pushCustomerData() {
        String firmware = BandInfo.getVersion();
        String app_name = getString(R.string.app_name);
        // ANDROID_ID comes from the system settings provider, not from the band.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String broadcast = BandInfo.getDeviceName();
        CustomerInfo customerInfo = new CustomerInfo();
        customerInfo.setFirmware(firmware);
        customerInfo.setApp_name(app_name);
        customerInfo.setDevice_id(device_id);
        customerInfo.setBroadcast(broadcast);
        ColorInfo colorInfo = new ColorInfo();
        // Each color resource is converted with ColorHex.colorResToHex and a two-character third
        // argument; assist_1_white is converted five times, with a different third argument for
        // each ColorInfo field it fills.
        colorInfo.setBackground1(ColorHex.colorResToHex(R.color.bg_1_black, this, "FF"));
        colorInfo.setAssist1(ColorHex.colorResToHex(R.color.assist_1_white, this, "FF"));
        colorInfo.setMain1(ColorHex.colorResToHex(R.color.main_1, this, "FF"));
        colorInfo.setBackground2(ColorHex.colorResToHex(R.color.bg_2_blue_dark, this, "FF"));
        colorInfo.setAssist1Alpha70(ColorHex.colorResToHex(R.color.assist_1_white, this, "B2"));
        colorInfo.setAssist1Alpha10(ColorHex.colorResToHex(R.color.assist_1_white, this, "1A"));
        colorInfo.setAssist1Alpha15(ColorHex.colorResToHex(R.color.assist_1_white, this, "26"));
        colorInfo.setAssist1Alpha50(ColorHex.colorResToHex(R.color.assist_1_white, this, "80"));
        colorInfo.setAssistGray1(ColorHex.colorResToHex(R.color.assist_gray_1, this, "FF"));
        colorInfo.setBackground3(ColorHex.colorResToHex(R.color.bg_3_gray, this, "FF"));
        colorInfo.setRingAssist2(ColorHex.colorResToHex(R.color.ring_assist_2, this, "FF"));
        colorInfo.setBackground4(ColorHex.colorResToHex(R.color.bg_4_blue, this, "FF"));
        OtherConfigInfo otherConfigInfo = new OtherConfigInfo();
        otherConfigInfo.setNova_ring_radius_1("8px 8px 8px 8px");
        otherConfigInfo.setNova_ring_radius_2("6px 6px 6px 6px");
        otherConfigInfo.setNova_ring_radius_3("6px 6px 6px 6px");
        otherConfigInfo.setNova_ring_radius_4("8px 8px 8px 8px");
        otherConfigInfo.setNova_ring_radius_5("4px 4px 4px 4px");
        Config config = new Config();
        config.setConfigInfo(otherConfigInfo);
        config.setColorInfo(colorInfo);
        // customerInfo becomes the first argument and config the second; the page receives both as
        // strings.
        String customerDataJson = JsonUtils.toJson(customerInfo);
        String customerColorJson = JsonUtils.toJson(config);
        agentWeb.getJsAccessEntrace().quickCallJs("initCustomerData", customerDataJson, customerColorJson);
        this.dataLoaded = true;
    }

    @Override
    protected void onPageLoaded() {
        super.onPageLoaded();
        // Any later onPageLoaded call in the same activity skips the push.
        if (!dataLoaded) {
            pushCustomerData();
        }
    }

    @Override
    public void closePage() {
        // When agentWeb.back() reports false the activity closes; when it reports true the web
        // view took the back step, and if the page last sent true it is also told to run
        // backRouterToIndex.
        if (!agentWeb.back()) {
            this.finish();
        } else {
            if (displayButtonFlag) {
                agentWeb.getJsAccessEntrace().quickCallJs("backRouterToIndex");
            }
        }
    }
}
