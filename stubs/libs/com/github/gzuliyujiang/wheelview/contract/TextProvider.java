// Stand-in for AndroidPicker's TextProvider (com.github.gzuliyujiang.wheelview): an item that supplies its own wheel text (others show toString()).
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
