// Stand-in for XUI's IPreviewInfo (com.xuexiang.xui): what PreviewBuilder needs from each image it previews.
package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IPreviewInfo extends Parcelable {

    /**
     * The image's address, loaded by the preview.
     */
    String getUrl();

    /**
     * Where the image sat on screen, or null.
     */
    Rect getBounds();

    /**
     * A video address, or null for a still image.
     */
    String getVideoUrl();
}
