package com.synotia.village.app;

import android.app.Application;

import com.synotia.village.sql.VillageSQLManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The process-wide setup: the context the utils use, the friends database and the IM kit.
 */
public class VillageApplication extends Application {

    private static VillageApplication instance;

    public static VillageApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        VillageSQLManager.initDatabase(this);
        TUIKit.init(this, Integer.getInteger("village.im_app_id", 0), TUIKitConfigs.getConfigs());
    }
}
