/*
 * Loads the resource rows linked to a role: it asks the role-resource service for the role's
 * resource ids, then fetches the matching resources with a single IN query. The generic CRUD
 * methods come from SuperServiceImpl.
 */
package com.evtatix.biz.sys.resource.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.sys.resource.dao.SysResourceDao;
import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.evtatix.biz.sys.resource.service.SysResourceService;
import com.evtatix.biz.sys.roleResource.service.SysRoleResourceService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 资源表 服务实现类
 * </p>
 *
 */
@Service
public class SysResourceServiceImpl extends SuperServiceImpl<SysResourceDao, SysResource> implements SysResourceService {

    /**
     * Supplies the resource ids linked to a role. loadRoleResource only reads through it.
     */
    @Autowired
    private SysRoleResourceService sysRoleResourceService;

    @Override
    public List<SysResource> loadRoleResource(String roleId) {
        List<String> resourceIds = new ArrayList<>(200);
        List<SysResource> sysResourceList = new ArrayList<>(200);
        resourceIds.addAll(sysRoleResourceService.getResources(roleId));
        // When the role has no linked ids, the query is skipped and the empty list is returned.
        // Matching rows are not filtered by status.
        if (!resourceIds.isEmpty()) {
            sysResourceList = list(new QueryWrapper<SysResource>().lambda()
                    .in(SysResource::getResourceId, resourceIds));
        }
        return sysResourceList;
    }
}
