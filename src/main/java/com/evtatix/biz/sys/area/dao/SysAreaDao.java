package com.evtatix.biz.sys.area.dao;

import com.evtatix.biz.sys.area.model.domain.SysArea;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * SysArea 区域表 数据库操作Dao接口类
 * 
 */
public interface SysAreaDao extends SuperDao<SysArea> {

}
