package com.evtatix.biz.sys.sanyuan.dao;

import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * <p>
 * 三员审批操作表 Mapper接口
 * </p>
 */
public interface SysSanyuanDao extends SuperDao<SysSanyuan> {

}
