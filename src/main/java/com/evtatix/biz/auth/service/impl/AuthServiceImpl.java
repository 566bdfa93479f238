/*
 * Looks up users, resource records and role and permission data for authentication by building
 * MyBatis-Plus queries against the user, role, resource, user-role, role-resource and organization
 * services. The two login lookups return one user whose status is not "1", matched either by login
 * name or by the user_key_pid column. getResources matches resources by exact URL.
 * loadRoleResource collects the user's role ids and the resource ids of each role. getUserInfo
 * builds a profile with organization details, roles and full resource records, using the private
 * builder converters.
 */
package com.evtatix.biz.auth.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.evtatix.biz.auth.model.AuthModel;
import com.evtatix.biz.auth.model.RoleResourceModel;
import com.evtatix.biz.auth.model.UserInfo;
import com.evtatix.biz.auth.model.UserInfoResponse;
import com.evtatix.biz.auth.model.UserResource;
import com.evtatix.biz.auth.model.UserRole;
import com.evtatix.biz.auth.service.AuthService;
import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.evtatix.biz.sys.org.service.SysOrgService;
import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.evtatix.biz.sys.resource.service.SysResourceService;
import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.evtatix.biz.sys.role.service.SysRoleService;
import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.evtatix.biz.sys.roleResource.service.SysRoleResourceService;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.evtatix.biz.sys.userRole.service.SysUserRoleService;
import com.tongtech.tfw.backend.common.models.supers.SuperModel;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @see AuthService
 */
@Service
public class AuthServiceImpl implements AuthService {
    private static final Logger log= LoggerFactory.getLogger(AuthServiceImpl.class);
    @Autowired
    private SysUserService sysUserService;

    @Autowired
    private SysRoleService sysRoleService;

    @Autowired
    private SysResourceService sysResourceService;
    
    @Autowired
    private SysUserRoleService sysUserRoleService;

    @Autowired
    private SysRoleResourceService sysRoleResourceService;

    @Autowired
    private SysOrgService sysOrgService;

    @Override
    public SysUser login(String loginName) {
        // Users with status "1" are excluded, and the raw "LIMIT 1" keeps getOne from seeing
        // several rows when duplicates match; which row comes back is then not fixed by any
        // ordering. Returns null when nothing matches.
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("login_name", loginName).ne("status", "1").last("LIMIT 1");
        SysUser sysUser = sysUserService.getOne(queryWrapper);
        if (ObjectHelper.isNotEmpty(sysUser)) {
        	return  sysUser;
        }
        return null;
    }
    @Override
    public SysUser loginByKey(String loginName) {
        // Same query as login, but the parameter is compared against the user_key_pid column
        // instead of login_name.
        QueryWrapper<SysUser> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("user_key_pid", loginName).ne("status", "1").last("LIMIT 1");
        SysUser sysUser = sysUserService.getOne(queryWrapper);
        if (ObjectHelper.isNotEmpty(sysUser)) {
        	return  sysUser;
        }
        return null;
    }

    @Override
    public List<AuthModel> getResources(String resourceUrl) {
    	LambdaQueryWrapper<SysResource> resourceWrapper = new LambdaQueryWrapper<>();
    	// Only these four columns are fetched, so any other AuthModel field copied by beanToBean
    	// stays empty.
    	resourceWrapper.select(SysResource::getResourceUrl, SysResource::getResourceId,SysResource::getResourceAuthType,SysResource::getResourceType);
    	// The URL must match exactly, with no pattern matching, and resources with status "1" are
    	// skipped; no match yields an empty list.
    	resourceWrapper.eq(SysResource::getResourceUrl, resourceUrl).ne(SuperModel::getStatus, "1");
    	return sysResourceService.list(resourceWrapper).stream().map(e->e.beanToBean(AuthModel.class)).collect(Collectors.toList());
    }
	@Override
	public RoleResourceModel loadRoleResource(String userId) {
		// The model is always returned, even for a user without roles; in that case roles and
		// permissions are never set and keep whatever defaults RoleResourceModel has.
		RoleResourceModel roleResourceModel=new RoleResourceModel();
    	// 用户对应的角色
		List<String> roleList =sysUserRoleService.getRoles(userId);
    	// 角色对应的所有资源
		List<String> resourceList =new ArrayList<>(200);
		// Runs one query per role and concatenates the results without de-duplication, so if roles
		// A and B both grant resource R, R appears twice.
		for(String role : roleList)
		{
			resourceList.addAll(sysRoleResourceService.getResources(role));
		}
    	if(!roleList.isEmpty()){
    		roleResourceModel.setRoles(roleList);
    	}
    	if(!resourceList.isEmpty()){
    		roleResourceModel.setPermissions(resourceList);
    	}
		return roleResourceModel;
	}
	@Override
	public UserInfoResponse getUserInfo(String userId) {
		UserInfoResponse userInfoResponse = new UserInfoResponse();
		// userId must identify an existing user, because converterUserInfo reads the fields of the
		// result directly.
		SysUser sysUser=sysUserService.getById(userId);
		UserInfo userInfo = converterUserInfo(sysUser);
		// The organization is looked up only when orgId is not blank; if the org record is
		// missing, orgName and parentIds stay unset.
		if(StringHelper.isNotBlank(userInfo.getOrgId())){
			SysOrg sysOrg = sysOrgService.getById(userInfo.getOrgId());
			if(ObjectHelper.isNotEmpty(sysOrg)){
				userInfo.setOrgName(sysOrg.getOrgName());
				userInfo.setParentIds(sysOrg.getParentIds());
			}
		}
		userInfoResponse.setUserInfo(userInfo);
		List<String> roleList=sysUserRoleService.getRoles(userId);
		// Without roles, neither roles nor resources are set on the response, and no IN query is
		// built from an empty list.
		if (!roleList.isEmpty()) {
			List<UserRole> userRoles = sysRoleService.list(new QueryWrapper<SysRole>().in("role_id", roleList)).stream().map(this::converterUserRole).collect(Collectors.toList());
			// Collecting into a Set merges resource ids shared by several roles: roles A and B
			// both granting R yield one R, unlike loadRoleResource.
			Set<String> resourceList=sysRoleResourceService.list(new QueryWrapper<SysRoleResource>().in("role_id",roleList)).stream().map(SysRoleResource::getResourceId).collect(Collectors.toSet());
			// The empty check avoids querying with an empty IN list when the roles grant no
			// resources.
			List<SysResource> sysResourceList = resourceList.isEmpty() ? new ArrayList<>() : sysResourceService.list(new QueryWrapper<SysResource>().in("resource_id",resourceList));
			List<UserResource> userResources = sysResourceList.stream().map(this::converterUserResource).collect(Collectors.toList());
			userInfo.setRoles(userRoles);
			userInfoResponse.setResources(userResources);
		}
		return userInfoResponse;
	}
	private UserRole converterUserRole(SysRole sysRole){
		return UserRole.builder().roleId(sysRole.getRoleId()).roleName(sysRole.getRoleName()).build();
	}
	/**
	 * Copies ten fields of the resource entity into the response DTO; fields not listed here are
	 * not carried over.
	 */
	private UserResource converterUserResource(SysResource sysResource){
		return UserResource.builder().resourceId(sysResource.getResourceId()).resourceName(sysResource.getResourceName())
				.resourceUrl(sysResource.getResourceUrl()).resourceSort(sysResource.getResourceSort()).resourceType(sysResource.getResourceType())
				.routerMapping(sysResource.getRouterMapping()).photoUrl(sysResource.getPhotoUrl()).permission(sysResource.getPermission())
				.isShow(sysResource.getIsShow()).parentId(sysResource.getParentId())
				.build();
	}
	private UserInfo converterUserInfo(SysUser sysUser){
		return UserInfo.builder().userId(sysUser.getUserId()).userType(sysUser.getUserType())
				.userName(sysUser.getUserName()).photoUrl(sysUser.getPhotoUrl()).loginName(sysUser.getLoginName())
				.orgId(sysUser.getOrgId()).build();
	}
}
