package com.evtatix.biz.sys.dict.type.dao;

import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * SysDictType 字典类型表 数据库操作Dao接口类
 * 
 */
public interface SysDictTypeDao extends SuperDao<SysDictType> {

}
