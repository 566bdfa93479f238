/*
 * Reads the organisation tree through MyBatis-Plus query wrappers and the inherited list and
 * getById calls. Each row carries its tree position as parent_id, a comma-separated parent_ids
 * path, tree_level and tree_sort. The list methods filter on status and is_dept and sort by level,
 * then by sort order. The full path name is built by walking parent_ids one lookup at a time.
 */
package com.evtatix.biz.sys.org.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.sys.org.dao.SysOrgDao;
import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.evtatix.biz.sys.org.service.SysOrgService;
import com.tongtech.tfw.backend.common.context.ContextUtils;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import io.jsonwebtoken.lang.Collections;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 系统组织机构服务实现类
 * 
 */
@Service
public class SysOrgServiceImpl extends SuperServiceImpl<SysOrgDao, SysOrg> implements SysOrgService {
	@Autowired
	private SysOrgDao sysOrgDao;

	@Override
	public List<SysOrg> getChildrenById(String orgId) {

		QueryWrapper<SysOrg> queryWrapper = new QueryWrapper<>();
		// Matches the org itself or any row whose parent_ids contains ",orgId,", so orgId A
		// matches parent_ids ",0,A,B,". and() puts both branches in brackets, so the or() cannot
		// bypass the status and is_dept filters.
		queryWrapper.eq("status", "0").eq("is_dept", "0").and(i -> {
			i.eq("org_id", orgId).or().like("parent_ids", "," + orgId + ",");
		}).orderByAsc("tree_level", "tree_sort");

		return list(queryWrapper);
	}

	@Override
	public String getOrgFullPathName(String orgId) {
		StringBuilder fullName = new StringBuilder();

		SysOrg sysOrg = this.getById(orgId);
		if (ObjectHelper.isEmpty(sysOrg)) {
			return fullName.toString();
		}

		// Ancestors are named only when split yields at least two ids; otherwise only the org's
		// own name is returned. Each ancestor costs one getById, "0" is skipped and missing rows
		// are dropped, so ids ["0","A"] give "NameA/OwnName".
		List<String> pIds = Collections.arrayToList(StringHelper.split(sysOrg.getParentIds(), ","));
		if (2 <= pIds.size()) {
			for (String pid : pIds) {
				if ("0".equals(pid)) {
					continue;
				}
				SysOrg pOrg = this.getById(pid);
				if (ObjectHelper.isNotEmpty(pOrg)) {
					fullName.append(pOrg.getOrgName()).append("/");
				}
			}
		}
		fullName.append(sysOrg.getOrgName());

		return fullName.toString();
	}

	@Override
	public List<SysOrg> getOrgListByParentId(String parentId) {

		QueryWrapper<SysOrg> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("status", "0").eq("is_dept", "0").and(i -> {
			i.eq("parent_id", parentId);
		}).orderByAsc("tree_level", "tree_sort");

		return list(queryWrapper);
	}

	@Override
	public List<SysOrg> getOrgAllByLoginUser() {

		// Scope comes entirely from the current login context, so this needs a logged-in user.
		return sysOrgDao.getOrgAllByLoginUser(ContextUtils.getLoginUser().getParentIds(),
				ContextUtils.getLoginUser().getOrgId());

	}

	@Override
	public List<SysOrg> getChildrenDept(String orgId) {
		QueryWrapper<SysOrg> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("status", "0").eq("is_dept", "1").and(i -> {
			i.eq("parent_id", orgId);
		}).orderByAsc("tree_level", "tree_sort");

		return list(queryWrapper);
	}

}
