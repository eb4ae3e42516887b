// Stand-in for XUI's IPreviewInfo (com.xuexiang.xui): what PreviewBuilder needs from each image it previews.
package com.xuexiang.xui.widget.imageview.preview.enitity;

public interface IPreviewInfo {

    /**
     * The image's address, loaded by the preview.
     */
    String getUrl();
}
