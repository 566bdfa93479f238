package com.evtatix.biz.sys.user.service;

import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

/**
 * 用户信息表服务类接口
 *
 */
public interface SysUserService extends SuperService<SysUser> {
}
