/*
 * Shows the splash layout, hands off to NotificationServiceStarter, then after 800 ms picks the
 * next screen: the first guide, login, or the main screen. Destroying the splash before the timer
 * fires disposes it, so no screen is launched.
 */
package com.dravelio.ring;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.data.store.PrefsHelper;
import app.notify.NotificationServiceStarter;

import com.dravelio.ring.user.account.util.AccountUtil;
import com.dravelio.ring.user.firstguide.FirstGuideActivity;
import com.nova.ring.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import util.StatusBarHelper;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    private Disposable splashTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarHelper.setupSplashStatusBar(this);
        StatusBarHelper.setupSplashNavigationBar(this);

        showPrivacyDialog();

        splashTimer = Observable.timer(800, TimeUnit.MILLISECONDS)
                .subscribe(this::onSplashTimeout);
    }

    @Override
    protected void onDestroy() {
        if (splashTimer != null) {
            splashTimer.dispose();
        }
        super.onDestroy();
    }





    private void onSplashTimeout(Long ignored) throws Exception {
        navigateNext();
    }

    public void navigateNext() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        boolean isFirst = prefsHelper.getBoolean("is_first_open", true);
        // Empty means no login info or no email; the null check on getLoginInfo comes before
        // getEmail is read.
        boolean isAccountEmpty = AccountUtil.getLoginInfo() == null || AccountUtil.getLoginInfo().getEmail() == null;
        // On first open, an account with an email goes to the first guide, otherwise to login
        // marked as the first login; later opens go straight to MainActivity.
        if (isFirst) {
            if(!isAccountEmpty) {
                startActivity(FirstGuideActivity.getCallingIntent(this));
            }else {
                startActivity(com.dravelio.ring.user.account.login.LoginActivity.createIntent(this, AccountUtil.LoginEnterType.FIRST_LOGIN.getValue() ));
            }
        }else {
            startActivity(MainActivity.getCallingIntent(this));
        }
        // Finishing takes the splash off the back stack.
        finish();
    }



    private void showPrivacyDialog() {
            // Hands this context to NotificationServiceStarter; no dialog is built here.
            new NotificationServiceStarter().startServiceIfEnabled(this);
    }
}
