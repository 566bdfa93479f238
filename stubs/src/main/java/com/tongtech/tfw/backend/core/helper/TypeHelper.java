/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper;

public final class TypeHelper {
    private TypeHelper() {
    }

    public static String castToString(Object object) {
        return object == null ? null : String.valueOf(object);
    }
}
