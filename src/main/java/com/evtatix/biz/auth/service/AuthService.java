package com.evtatix.biz.auth.service;

import com.evtatix.biz.auth.model.AuthModel;
import com.evtatix.biz.auth.model.RoleResourceModel;
import com.evtatix.biz.auth.model.UserInfoResponse;
import com.evtatix.biz.sys.user.model.domain.SysUser;

import java.util.List;

public interface AuthService {
	/**
	 * @Description: 登录验证
	 *
	 * @param: username
	 * @return: com.evtatix.biz.sys.user.model.domain.SysUser
	 */
    SysUser login(String username);
	SysUser loginByKey(String username);

	/**
	 * @Description: 按uri搜索符合的资源
	 * @param: path
	 * @return: java.util.List<com.evtatix.biz.auth.model.AuthModel>
	 */
    List<AuthModel> getResources(String path);
    /**
     * 获取角色、资源
     * @param userId
     * @return
     */
    RoleResourceModel loadRoleResource(String userId);
    
    /**
     * 登录成功后用户信息 
     * @param userId
     * @return
     */
	UserInfoResponse getUserInfo(String userId);
}
