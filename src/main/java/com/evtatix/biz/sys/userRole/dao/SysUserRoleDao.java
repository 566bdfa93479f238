/*
 * Data access for user-role links, adding to SuperDao one annotated query that lists a user's role
 * ids.
 */
package com.evtatix.biz.sys.userRole.dao;

import com.evtatix.biz.sys.userRole.model.domain.SysUserRole;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SysUserRoleDao extends SuperDao<SysUserRole> {

    /**
     * 描述：获取用户关联角色ID
     *
     * @param userId 用户ID
     * @return java.util.List
     */
    @Select("select role_id from t_sys_user_role where user_id=#{userId}")
    List<String> getRoles(@Param("userId") String userId);

}
