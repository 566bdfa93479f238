package com.evtatix.biz.sys.position.dao;

import com.evtatix.biz.sys.position.model.domain.TSysJobPosition;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * <p>
 * 岗位表 Mapper接口
 * </p>
 */
public interface TSysJobPositionDao extends SuperDao<TSysJobPosition> {

}
