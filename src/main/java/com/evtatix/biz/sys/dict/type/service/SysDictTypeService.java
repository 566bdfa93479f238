package com.evtatix.biz.sys.dict.type.service;

import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * 字典类型表服务类接口
 *
 */
public interface SysDictTypeService extends SuperService<SysDictType> {
}
