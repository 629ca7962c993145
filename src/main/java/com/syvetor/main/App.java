/*
 * On process start, before any activity runs, it hands the Application to AppHelper, installs two
 * crash hooks, calls ImageLoaderHelper.initialize and then runs AppInitializer2, in that order.
 */
package com.syvetor.main;

import android.app.Application;

import unnamed.AppHelper;
import unnamed.AppInitializer2;
import unnamed.CrashHandler;
import unnamed.CrashRestarter;
import unnamed.ImageLoaderHelper;

/**
 * The application: its start runs the app's own init path.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        new CrashRestarter().install();
        CrashHandler.getInstance().install(this);
        ImageLoaderHelper.initialize(this);
        new AppInitializer2(this).init();
    }
}
