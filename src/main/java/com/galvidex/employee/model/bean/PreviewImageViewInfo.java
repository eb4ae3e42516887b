/*
 * Wraps one image url as a preview entry, which the image viewer reads back through getUrl.
 */
package com.galvidex.employee.model.bean;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One image handed to the image preview.
 */
public class PreviewImageViewInfo implements IPreviewInfo {

    private final String url;

    public PreviewImageViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
