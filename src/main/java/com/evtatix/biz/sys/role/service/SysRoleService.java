/*
 * Service contract for SysRole records that adds no methods to those inherited from SuperService.
 */
package com.evtatix.biz.sys.role.service;

import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

public interface SysRoleService extends SuperService<SysRole> {
}
