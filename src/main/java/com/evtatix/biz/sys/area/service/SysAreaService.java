package com.evtatix.biz.sys.area.service;

import com.evtatix.biz.sys.area.model.domain.SysArea;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * <p>
 * 区域表 服务类
 * </p>
 */
public interface SysAreaService extends SuperService<SysArea> {

}
