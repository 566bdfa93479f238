/*
 * Service contract for user-role links, extending SuperService with a lookup of the role ids
 * linked to one user.
 */
package com.evtatix.biz.sys.userRole.service;

import com.evtatix.biz.sys.userRole.model.domain.SysUserRole;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

public interface SysUserRoleService extends SuperService<SysUserRole> {


    /**
     * 描述：获取用户关联角色ID
     * @param userId 用户ID
     * @return java.util.List
     */
    List<String> getRoles(String userId);

}
