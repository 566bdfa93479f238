package com.evtatix.biz.sys.datascope.service.impl;

import com.evtatix.biz.sys.datascope.dao.SysDataScopeDao;
import com.evtatix.biz.sys.datascope.model.domain.SysDataScope;
import com.evtatix.biz.sys.datascope.service.SysDataScopeService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 数据权限表服务实现类
 *
 */
@Service
public class SysDataScopeServiceImpl extends SuperServiceImpl<SysDataScopeDao, SysDataScope> implements SysDataScopeService {
}
