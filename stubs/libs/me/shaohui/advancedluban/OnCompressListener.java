// Stand-in for AdvancedLuban's OnCompressListener (me.shaohui.advancedluban): told when a compression starts and how it ended.
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
