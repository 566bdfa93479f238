/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.biz.constants;

public interface BizConstants {
    long PAGE = 1L;
    long LIMIT = 10L;
    int PARENTS_ID_SPLIT_END = 1;
    int PARENTS_ID_SPLIT_LENGTH = 2;
}
