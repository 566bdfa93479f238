package com.evtatix.biz.sys.userposition.dao;

import com.evtatix.biz.sys.userposition.model.domain.TSysUserPosition;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * <p>
 * 用户岗位表 Mapper接口
 * </p>
 */
public interface TSysUserPositionDao extends SuperDao<TSysUserPosition> {

}
