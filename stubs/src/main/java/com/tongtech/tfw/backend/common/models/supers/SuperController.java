/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.supers;

import com.tongtech.tfw.backend.common.context.ContextUtils;

public abstract class SuperController {
    protected String getUserId() {
        return ContextUtils.getLoginUserId();
    }
}
