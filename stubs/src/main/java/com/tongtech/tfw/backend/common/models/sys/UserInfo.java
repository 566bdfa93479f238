/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.sys;

import lombok.Data;

/** The signed-in user as the token's user-info JSON carries it. */
@Data
public class UserInfo {
    private String userId;
    private String orgId;
    private String parentIds;
}
