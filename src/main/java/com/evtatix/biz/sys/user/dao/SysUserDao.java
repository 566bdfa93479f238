package com.evtatix.biz.sys.user.dao;

import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * 用户信息表接口
 *
 */
public interface SysUserDao extends SuperDao<SysUser> {
}
