// Stand-in for AndroidPicker's DateMode (com.github.gzuliyujiang.wheelpicker): which wheels a DateWheelLayout shows.
package com.github.gzuliyujiang.wheelpicker.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DateMode {
    /** Year, month and day wheels. */
    int YEAR_MONTH_DAY = 0;
    /** Year and month wheels only. */
    int YEAR_MONTH = 1;
}
