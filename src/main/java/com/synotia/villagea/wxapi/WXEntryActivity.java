/*
 * Declares an empty subclass, so all behaviour comes from WXCallbackActivity unchanged.
 */
package com.synotia.villagea.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
