// The app's impeachment invite payload (lived in the EaseUI package); sent as JSON in "inviteData".
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class ImpeachBean implements Serializable {
    private String content;
    private String type;
    private String meetId;

    public void setContent(String content) { this.content = content; }

    public void setType(String type) { this.type = type; }

    public void setMeetId(String meetId) { this.meetId = meetId; }
}
