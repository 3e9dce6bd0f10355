/*
 * Sets up process-wide state at start. It fills the context holders, runs the general and database
 * initialisers and creates the shared EventViewModel, which screens observe through the static
 * eventViewModel field. It then registers activity tracking, analytics and the BLE configuration,
 * and turns off BLE logging.
 */
package com.dravelio.ring;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDex;

import app.data.store.AnalyticsHelper;
import app.db.DatabaseInitializer;
import tracker.ActivityTracker;

import com.crrepa.ble.util.BleLog;
import com.dravelio.ring.common.event.EventViewModel;

import app.util2.AppContext;
import init.AppInitializer;

public class RingApplication extends Application implements ViewModelStoreOwner {


    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    public static EventViewModel eventViewModel;

    private ViewModelProvider createViewModelProvider() {
        return new ViewModelProvider(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.bind(this);
        // The context holders are filled first, so getAppContext returns this application for
        // every step below.
        appContext = this;
        new AppInitializer().initialize();
        initModules();
        // Created once initialisation is done; activities are created after Application.onCreate,
        // so the field is set before any screen observes events.
        eventViewModel = createViewModelProvider().get(EventViewModel.class);

        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());

        AnalyticsHelper.init(this, true);

        com.dravelio.ring.common.ble.config.BleConfigInitializer bleConfig = new com.dravelio.ring.common.ble.config.BleConfigInitializer();
        bleConfig.configure(appContext);

       BleLog.isPrint = false;
    }


    private void initModules() {
        DatabaseInitializer initializer = new DatabaseInitializer();
        initializer.initDatabase(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install follows super.attachBaseContext, which gives the application its base
        // context.
        MultiDex.install(this);
    }


    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return new ViewModelStore();
    }

}
