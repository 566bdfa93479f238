package com.evtatix.biz.sys.datascope.service;

import com.evtatix.biz.sys.datascope.model.domain.SysDataScope;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * 数据权限表服务类接口
 *
 */
public interface SysDataScopeService extends SuperService<SysDataScope> {
}
