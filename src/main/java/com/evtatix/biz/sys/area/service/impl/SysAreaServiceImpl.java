package com.evtatix.biz.sys.area.service.impl;

import com.evtatix.biz.sys.area.dao.SysAreaDao;
import com.evtatix.biz.sys.area.model.domain.SysArea;
import com.evtatix.biz.sys.area.service.SysAreaService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 区域表 服务实现类
 * </p>
 */
@Service
public class SysAreaServiceImpl extends SuperServiceImpl<SysAreaDao, SysArea> implements SysAreaService {

}
