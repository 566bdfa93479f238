package com.evtatix.biz.sys.datascope.dao;

import com.evtatix.biz.sys.datascope.model.domain.SysDataScope;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * 数据权限表接口
 *
 */
public interface SysDataScopeDao extends SuperDao<SysDataScope> {
}
