/*
 * Service contract for role-to-resource links, adding a lookup of the resource IDs linked to one
 * role.
 */
package com.evtatix.biz.sys.roleResource.service;

import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * getResources is the only method added to those inherited from SuperService.
 */
public interface SysRoleResourceService extends SuperService<SysRoleResource> {


    /**
     * 描述：获取角色关联资源ID
     * @param roleId 角色ID
     * @return java.util.List
     */
    List<String> getResources(String roleId);

}
