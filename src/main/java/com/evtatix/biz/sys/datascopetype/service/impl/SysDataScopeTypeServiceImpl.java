package com.evtatix.biz.sys.datascopetype.service.impl;

import com.evtatix.biz.sys.datascopetype.dao.SysDataScopeTypeDao;
import com.evtatix.biz.sys.datascopetype.model.domain.SysDataScopeType;
import com.evtatix.biz.sys.datascopetype.service.SysDataScopeTypeService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 数据权限类型表服务实现类
 *
 */
@Service
public class SysDataScopeTypeServiceImpl extends SuperServiceImpl<SysDataScopeTypeDao, SysDataScopeType> implements SysDataScopeTypeService {
}
