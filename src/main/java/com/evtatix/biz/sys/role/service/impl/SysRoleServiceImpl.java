/*
 * Spring-registered SysRoleService implementation with no code of its own: every operation comes
 * from SuperServiceImpl, bound here to SysRoleDao and SysRole records.
 */
package com.evtatix.biz.sys.role.service.impl;

import com.evtatix.biz.sys.role.dao.SysRoleDao;
import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.evtatix.biz.sys.role.service.SysRoleService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class SysRoleServiceImpl extends SuperServiceImpl<SysRoleDao, SysRole> implements SysRoleService {
}
