/*
 * Adds one annotated query to the shared DAO operations, listing the organisations around a given
 * org.
 */
package com.evtatix.biz.sys.org.dao;

import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Rows need status '0' and either an org_id in the comma list parentIds, a parent_ids containing
 * ',orgId,', or org_id equal to orgId; results sort by tree_level, then tree_sort.
 */
public interface SysOrgDao extends SuperDao<SysOrg> {

    /**
     * 描述：根据登录人所在机构查询组织列表（上级机构、本机构及下级机构）
     *
     * @param parentIds 登录人所在机构的父级ID链
     * @param orgId     登录人所在机构ID
     * @return java.util.List
     */
    @Select("select * from t_sys_org where status = '0' and (find_in_set(org_id, #{parentIds}) or parent_ids like concat('%,', #{orgId}, ',%') or org_id = #{orgId}) order by tree_level, tree_sort")
    List<SysOrg> getOrgAllByLoginUser(@Param("parentIds") String parentIds, @Param("orgId") String orgId);

}
