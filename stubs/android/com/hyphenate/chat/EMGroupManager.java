// Stand-in for Hyphenate's EMGroupManager (groups are handled by the app's Tencent IM layer).
package com.hyphenate.chat;

public class EMGroupManager {
    /** Groups live in memory for the whole process; there is nothing to load from disk. */
    public void loadAllGroups() {
    }
}
