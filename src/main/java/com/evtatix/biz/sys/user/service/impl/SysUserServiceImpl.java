package com.evtatix.biz.sys.user.service.impl;

import com.evtatix.biz.sys.user.dao.SysUserDao;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 用户信息表服务实现类
 *
 */
@Service
public class SysUserServiceImpl extends SuperServiceImpl<SysUserDao, SysUser> implements SysUserService {
}
