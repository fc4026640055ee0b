package com.meltavan.smartcharger;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

public class SmartChargerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Every XLog call throws until XLog has been initialised.
        XLog.init(LogLevel.ALL);
    }
}
