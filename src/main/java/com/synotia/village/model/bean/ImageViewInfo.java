package com.synotia.village.model.bean;

import com.zh.core.imageview.preview.IPreviewInfo;

import java.io.Serializable;

/**
 * One image for the previewer, by URL or local path.
 */
public class ImageViewInfo implements IPreviewInfo, Serializable {
    private String url;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
