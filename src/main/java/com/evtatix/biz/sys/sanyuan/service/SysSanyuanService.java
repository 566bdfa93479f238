package com.evtatix.biz.sys.sanyuan.service;

import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * <p>
 * 三员审批操作表 服务类
 * </p>
 */
public interface SysSanyuanService extends SuperService<SysSanyuan> {

}
