package com.evtatix.biz.sys.userposition.service.impl;

import com.evtatix.biz.sys.userposition.dao.TSysUserPositionDao;
import com.evtatix.biz.sys.userposition.model.domain.TSysUserPosition;
import com.evtatix.biz.sys.userposition.service.TSysUserPositionService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户岗位表 服务实现类
 * </p>
 */
@Service
public class TSysUserPositionServiceImpl extends SuperServiceImpl<TSysUserPositionDao, TSysUserPosition> implements TSysUserPositionService {

}
