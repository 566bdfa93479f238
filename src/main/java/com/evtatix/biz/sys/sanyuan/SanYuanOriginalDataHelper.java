/*
 * Extracts the business key of the entity that a three-admin operation record targets. It uses the
 * same syOpType dispatch as SanYuanMsgFormatter and parses syOpData into the same request DTOs,
 * but returns only an ID string.
 */
package com.evtatix.biz.sys.sanyuan;

import com.evtatix.biz.sys.role.model.dto.SysRoleCreateAndUpdateRequest;
import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.evtatix.biz.sys.user.model.dto.SysUserCreateAndUpdateRequest;
import com.evtatix.biz.sys.user.model.dto.SysUserRoleRequest;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.json.JacksonHelper;

/**
 * 根据 sysSanyuan 的 original data 获取业务id，例如: user、role 主键id
 */
public class SanYuanOriginalDataHelper {

    /**
     * Returns "" for a null record or an unknown type. Otherwise it returns whatever ID the parsed
     * request holds, which can be null or blank for a create request.
     */
    public static String getOriginalDataId(SysSanyuan sysSanyuan) {
        String dataId = "";
        if (ObjectHelper.isNotEmpty(sysSanyuan)) {
            switch (sysSanyuan.getSyOpType()) {
                case "user":
                    dataId = userId(sysSanyuan);
                    break;
                case "role":
                    dataId = roleId(sysSanyuan);
                    break;
                case "auth":
                    dataId = authId(sysSanyuan);
                    break;
                default:
                    dataId = "";
                    break;
            }
        }
        return dataId;
    }

    /**
     * Returns the userId from the parsed user request.
     */
    private static String userId(SysSanyuan sysSanyuan) {
        SysUserCreateAndUpdateRequest sysUserCreateAndUpdateRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysUserCreateAndUpdateRequest.class);
        return sysUserCreateAndUpdateRequest.getUserId();
    }

    /**
     * Returns the roleId from the parsed role request.
     */
    private static String roleId(SysSanyuan sysSanyuan) {
        SysRoleCreateAndUpdateRequest sysRoleCreateAndUpdateRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysRoleCreateAndUpdateRequest.class);
        return sysRoleCreateAndUpdateRequest.getRoleId();
    }

    /**
     * For role assignments the key is the target user's ID, not any of the assigned role IDs.
     */
    private static String authId(SysSanyuan sysSanyuan) {
        SysUserRoleRequest sysUserRoleRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysUserRoleRequest.class);
        return sysUserRoleRequest.getUserId();
    }
}
