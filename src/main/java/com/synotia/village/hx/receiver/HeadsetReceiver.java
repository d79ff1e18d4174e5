/*
 * Broadcast receiver that reads a headset event's state and microphone extras, logs whether a
 * headset is plugged in and has a microphone, and shows the same text in a short toast.
 */
package com.synotia.village.hx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //是否插入了耳机
        boolean bconnected = intent.getIntExtra("state",0)!=0;

        // Missing extras default to 0, which reads as unplugged and no microphone.
        int ihasmicrophone = intent.getIntExtra("microphone",0);

        String headsetname = intent.getStringExtra("name");

        boolean bhasmicrophone = ihasmicrophone!=0;

        String content = String.format("耳机插入: %b, 有麦克风: %b", bconnected, bhasmicrophone);

        EMLog.d("HeadsetReceiver", content);
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
    }
}
