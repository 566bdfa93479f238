package com.evtatix.biz.sys.org.service;

import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * 系统组织机构服务类
 * 
 */
public interface SysOrgService extends SuperService<SysOrg> {
	/**
	 * 根据组织id返回该组织以及其下的所有组织（不含部门）
	 * 
	 * @param orgId orgId
	 * @return List
	 */
	List<SysOrg> getChildrenById(String orgId);

	/**
	 * 根据组织id返回组织的全路径名称
	 * 
	 * @param orgId orgId
	 * @return 以"/"分隔的全路径名称
	 */
	String getOrgFullPathName(String orgId);

	/**
	 * 根据父组织id返回其下一级的组织（不含部门）
	 * 
	 * @param parentId parentId
	 * @return List
	 */
	List<SysOrg> getOrgListByParentId(String parentId);

	/**
	 * 根据登录人所在机构查询组织列表
	 * 
	 * @return List
	 */
	List<SysOrg> getOrgAllByLoginUser();

	/**
	 * 根据组织id返回下面的部门
	 * @param orgId orgId
	 * @return List
	 */
	List<SysOrg> getChildrenDept(String orgId);
}
