package com.evtatix.biz.sys.position.service;

import com.evtatix.biz.sys.position.model.domain.TSysJobPosition;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * <p>
 * 岗位表 服务类
 * </p>
 */
public interface TSysJobPositionService extends SuperService<TSysJobPosition> {

}
