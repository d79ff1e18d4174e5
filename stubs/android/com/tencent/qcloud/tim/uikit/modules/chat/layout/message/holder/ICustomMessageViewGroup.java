// Stand-in for Tencent TUIKit's ICustomMessageViewGroup: the message row the app's view goes into.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
