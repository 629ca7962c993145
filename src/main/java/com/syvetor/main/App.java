package com.syvetor.main;

import android.app.Application;

import com.syvetor.basis.router.RouteTables;

import unnamed.AppHelper;
import unnamed.CrashHandler;
import unnamed.CrashRestarter;
import unnamed.ImageLoaderHelper;

/**
 * The application: its start runs the first commit's own init path.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHelper.init(this);
        RouteTables.init(this);
        new CrashRestarter().install();
        CrashHandler.getInstance().install(this);
        ImageLoaderHelper.initialize(this);
    }
}
