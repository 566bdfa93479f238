/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper;

import java.util.UUID;

public final class IdHelper {
    private IdHelper() {
    }

    public static String getId32bit() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
