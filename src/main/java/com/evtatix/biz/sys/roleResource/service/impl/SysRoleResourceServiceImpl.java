/*
 * Spring service for role-to-resource links that inherits the generic operations from
 * SuperServiceImpl and implements getResources by forwarding to the mapper's annotated query.
 */
package com.evtatix.biz.sys.roleResource.service.impl;

import com.evtatix.biz.sys.roleResource.dao.SysRoleResourceDao;
import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.evtatix.biz.sys.roleResource.service.SysRoleResourceService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysRoleResourceServiceImpl extends SuperServiceImpl<SysRoleResourceDao, SysRoleResource> implements SysRoleResourceService {

    /**
     * Injected as a separate field rather than taken from the superclass; required=false lets the
     * context start even when no matching bean exists.
     */
    @Autowired(required = false)
    SysRoleResourceDao sysRoleResourceDao;

    @Override
    public List<String> getResources(String roleId) {
        // Passes the role ID through unchanged, so the result is exactly the mapper's list.
        return sysRoleResourceDao.getResources(roleId);
    }
}
