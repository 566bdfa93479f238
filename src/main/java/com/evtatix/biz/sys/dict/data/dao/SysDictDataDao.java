package com.evtatix.biz.sys.dict.data.dao;

import com.evtatix.biz.sys.dict.data.model.domain.SysDictData;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * SysDictData 字典数据表 数据库操作Dao接口类
 * 
 */
public interface SysDictDataDao extends SuperDao<SysDictData> {

}
