/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.constants;

/** Gaps in milliseconds. */
public interface SignatureConstants {
    long TIMESTAMP_MIN_GAP = 1000L;
    long TIMESTAMP_VALID_GAP = 36000L;
}
