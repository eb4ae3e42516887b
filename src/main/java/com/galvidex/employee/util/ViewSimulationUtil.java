/*
 * Fakes a tap on a view. It reads the view's top-left screen position, dispatches a down event and
 * then an up event at that point through the activity, and then recycles both events.
 */
package com.galvidex.employee.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class ViewSimulationUtil {

    /**
     * 全面处理点击事件
     * @param view
     */
    public static void viewOnclick(View view, Activity page) {
        int [] location = new int[2];
        //获取控件左上角的点的位置
        view.getLocationOnScreen(location);
        setMouseClick(location[0],location[1],page);
    }


    /**
     * 发送鼠标点击事件
     *
     * @param x 屏幕的x坐标值
     * @param y 屏幕的y坐标值
     */
    private static void setMouseClick(int x, int y, Activity page){
        long downTime = System.currentTimeMillis();
        MotionEvent downEvent = MotionEvent.obtain(downTime, System.currentTimeMillis() + 100,
                MotionEvent.ACTION_DOWN, x, y, 0);
        page.dispatchTouchEvent(downEvent);

        MotionEvent upEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis() + 100,
                MotionEvent.ACTION_UP, x, y, 0);
        page.dispatchTouchEvent(upEvent);


        // Recycled only after both dispatches, because obtain() draws events from a pool and they
        // must not be touched once returned.
        downEvent.recycle();
        upEvent.recycle();
    }


}
