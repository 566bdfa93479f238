/*
 * Data access for SysResource rows, relying only on operations inherited from SuperDao.
 */
package com.evtatix.biz.sys.resource.dao;

import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

public interface SysResourceDao extends SuperDao<SysResource> {

}
