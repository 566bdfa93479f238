/*
 * Spring service that answers the user-role lookup by passing the user id straight to
 * SysUserRoleDao.getRoles and returning its list unchanged.
 */
package com.evtatix.biz.sys.userRole.service.impl;

import com.evtatix.biz.sys.userRole.dao.SysUserRoleDao;
import com.evtatix.biz.sys.userRole.model.domain.SysUserRole;
import com.evtatix.biz.sys.userRole.service.SysUserRoleService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysUserRoleServiceImpl extends SuperServiceImpl<SysUserRoleDao, SysUserRole> implements SysUserRoleService {

    /**
     * With required set to false, Spring starts even when no SysUserRoleDao bean exists, and in
     * that case leaves this field null.
     */
    @Autowired(required = false)
    SysUserRoleDao sysUserRoleDao;

    @Override
    public List<String> getRoles(String userId) {
        // MyBatis 对无结果的查询返回空列表，不返回 null
        return sysUserRoleDao.getRoles(userId);
    }
}
