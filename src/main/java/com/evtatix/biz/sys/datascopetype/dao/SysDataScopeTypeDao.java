package com.evtatix.biz.sys.datascopetype.dao;

import com.evtatix.biz.sys.datascopetype.model.domain.SysDataScopeType;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * 数据权限类型表接口
 *
 */
public interface SysDataScopeTypeDao extends SuperDao<SysDataScopeType> {
}
