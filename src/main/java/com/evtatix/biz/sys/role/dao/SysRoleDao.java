/*
 * Data access for SysRole rows, using only the operations inherited from SuperDao.
 */
package com.evtatix.biz.sys.role.dao;

import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

public interface SysRoleDao extends SuperDao<SysRole> {

}
