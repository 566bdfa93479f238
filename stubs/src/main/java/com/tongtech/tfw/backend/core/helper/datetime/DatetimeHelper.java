/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper.datetime;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public final class DatetimeHelper {
    private DatetimeHelper() {
    }

    /** Today as yyyyMMdd. */
    public static String getDateTime8Length() {
        return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
    }
}
