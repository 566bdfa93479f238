package com.evtatix.biz.sys.sanyuan.service.impl;

import com.evtatix.biz.sys.sanyuan.dao.SysSanyuanDao;
import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.evtatix.biz.sys.sanyuan.service.SysSanyuanService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 三员审批操作表 服务实现类
 * </p>
 */
@Service
public class SysSanyuanServiceImpl extends SuperServiceImpl<SysSanyuanDao, SysSanyuan> implements SysSanyuanService {

}
