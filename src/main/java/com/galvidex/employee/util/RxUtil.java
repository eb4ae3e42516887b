package com.galvidex.employee.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx thread helpers.
 */
public class RxUtil {

    /**
     * Does the work on the io threads and delivers the results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        // Operators placed after this transformer run on the main thread, so view updates belong
        // there.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
