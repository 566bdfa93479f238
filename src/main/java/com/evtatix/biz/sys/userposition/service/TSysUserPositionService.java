package com.evtatix.biz.sys.userposition.service;

import com.evtatix.biz.sys.userposition.model.domain.TSysUserPosition;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * <p>
 * 用户岗位表 服务类
 * </p>
 */
public interface TSysUserPositionService extends SuperService<TSysUserPosition> {

}
