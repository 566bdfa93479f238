/*
 * MyBatis mapper for the role-to-resource link table t_sys_role_resource, adding one annotated
 * query on top of the inherited SuperDao operations.
 */
package com.evtatix.biz.sys.roleResource.dao;

import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * getResources returns one resource_id string per link row for the given role, so duplicate link
 * rows produce duplicate IDs in the list.
 */
public interface SysRoleResourceDao extends SuperDao<SysRoleResource> {

    /**
     * 描述：获取角色关联资源ID
     *
     * @param roleId 角色ID
     * @return java.util.List
     */
    @Select("select resource_id from t_sys_role_resource where role_id=#{roleId}")
    List<String> getResources(@Param("roleId") String roleId);

}
