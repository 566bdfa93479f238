/*
 * Declares the service contract for SysResource records, inheriting generic operations from
 * SuperService and adding one list query keyed by a string id.
 */
package com.evtatix.biz.sys.resource.service;

import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * <p>
 * 资源表 服务类
 * </p>
 *
 */
public interface SysResourceService extends SuperService<SysResource> {
    List<SysResource> loadRoleResource(String id);
}
