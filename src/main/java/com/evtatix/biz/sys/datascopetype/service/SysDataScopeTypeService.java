package com.evtatix.biz.sys.datascopetype.service;

import com.evtatix.biz.sys.datascopetype.model.domain.SysDataScopeType;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * 数据权限类型表服务类接口
 *
 */
public interface SysDataScopeTypeService extends SuperService<SysDataScopeType> {
}
