// Stand-in for Tencent TUIKit's TUIKitConfigs: holds the general config.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static TUIKitConfigs sConfigs = new TUIKitConfigs();
    private final GeneralConfig generalConfig = new GeneralConfig();

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }

    public static void use(TUIKitConfigs configs) {
        sConfigs = configs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }
}
