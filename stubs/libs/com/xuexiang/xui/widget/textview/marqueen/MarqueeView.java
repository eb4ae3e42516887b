// Stand-in for XUI's MarqueeView (com.xuexiang.xui): a ViewFlipper that scrolls its factory's items upward in turn.
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    private SimpleNoticeMF mFactory;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(SimpleNoticeMF factory) {
        if (mFactory != null) {
            mFactory.attachedTo(null);
        }
        mFactory = factory;
        factory.attachedTo(this);
        refreshItems();
    }

    /**
     * Replaces the flipped children with the factory's current item views; called again whenever
     * the factory gets new data.
     */
    void refreshItems() {
        removeAllViews();
        List<View> views = mFactory.getItemViews();
        for (View view : views) {
            addView(view);
        }
        if (!views.isEmpty()) {
            setDisplayedChild(0);
        }
    }
}
