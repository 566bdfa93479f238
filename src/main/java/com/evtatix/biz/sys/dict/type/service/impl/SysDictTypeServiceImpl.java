package com.evtatix.biz.sys.dict.type.service.impl;

import com.evtatix.biz.sys.dict.type.dao.SysDictTypeDao;
import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.evtatix.biz.sys.dict.type.service.SysDictTypeService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 字典类型表服务实现类
 *
 */
@Service
public class SysDictTypeServiceImpl extends SuperServiceImpl<SysDictTypeDao, SysDictType> implements SysDictTypeService {
}
