// Stand-in for zh.core's preview item type: an image given by a URL or a local path.
package com.zh.core.imageview.preview;

public interface IPreviewInfo {
    String getUrl();
}
