/*
 * Serves the REST endpoints under /role that list, create, edit, read and delete roles, and that
 * read and assign the resources linked to each role. Handlers check their input, call the role,
 * resource, role-resource, user-role or org service, and return a BaseResponse whose data only the
 * read endpoints fill. Status "1" marks a role as logically deleted: both delete endpoints set it
 * after removing the role's links, while getOrgRole, the name checks and the list filter leave
 * such roles out. The assign and delete endpoints each run in one transaction rolled back on any
 * exception.
 */
package com.evtatix.biz.sys.role.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.evtatix.biz.sys.org.service.SysOrgService;
import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.evtatix.biz.sys.resource.service.SysResourceService;
import com.evtatix.biz.sys.role.RoleEnumCode;
import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.evtatix.biz.sys.role.model.dto.SysRoleCreateAndUpdateRequest;
import com.evtatix.biz.sys.role.model.dto.SysRoleDeleteBatchRequest;
import com.evtatix.biz.sys.role.model.dto.SysRoleDeleteRequest;
import com.evtatix.biz.sys.role.model.dto.SysRoleParam;
import com.evtatix.biz.sys.role.model.dto.SysRoleResourceRequest;
import com.evtatix.biz.sys.role.service.SysRoleService;
import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.evtatix.biz.sys.roleResource.service.SysRoleResourceService;
import com.evtatix.biz.sys.userRole.model.domain.SysUserRole;
import com.evtatix.biz.sys.userRole.service.SysUserRoleService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.context.ContextUtils;
import com.tongtech.tfw.backend.common.exception.BusinessException;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 角色表 前端控制器
 * </p>
 *
 */
@RestController
@Api(value = "SysRole", tags = "SysRole 角色")
@RequestMapping("/role")
public class SysRoleController extends SuperController {

    private static final Logger log = LoggerFactory.getLogger(SysRoleController.class);

    @Autowired
    private SysRoleService sysRoleService;
    @Autowired
    private SysResourceService sysResourceService;
    /**
     * Both delete endpoints use this to drop the user links of the roles being deleted.
     */
    @Autowired
    private SysUserRoleService sysUserRoleService;
    /**
     * Holds the role-to-resource links. showAuthEntity reads them, assignEntity rewrites them, and
     * both delete endpoints remove them.
     */
    @Autowired
    private SysRoleResourceService sysRoleResourceService;
    /**
     * Used only by getOrgRole to find the login user's org.
     */
    @Autowired
    private SysOrgService sysOrgService;

    /**
     * Takes the login user's org id from the request context and returns the roles whose
     * tree_level equals that org's level, leaving out roles with status "1" and sorting by
     * role_sort ascending. A missing org row raises a BusinessException rather than yielding an
     * empty list.
     */
    @ApiOperation(value = "获取当前机构下的角色", notes = "")
    @GetMapping("/getOrgRole")
    public BaseResponse<List<SysRole>> getOrgRole() throws BusinessException {
        BaseResponse<List<SysRole>> response = new BaseResponse<>();
        SysOrg sysOrg = sysOrgService.getById(ContextUtils.getLoginUser().getOrgId());
        if (Objects.isNull(sysOrg)) {
            throw new BusinessException("当前登录人部门信息不存在，请联系管理员！");
        }
        List<SysRole> list = sysRoleService.list(new QueryWrapper<SysRole>()
                .eq("tree_level", sysOrg.getTreeLevel())
                .ne("status", "1").orderByAsc("role_sort"));
        response.setData(list);
        return response;
    }

    /**
     * 获取角色列表信息
     */
    @ApiOperation(value = "获取角色列表信息", notes = "获取角色列表信息 List Roles")
    @GetMapping(value = "/list")
    public BaseResponse<BaseResponseList<SysRole>> listEntity(@Valid SysRoleParam param) {
        BaseResponse<BaseResponseList<SysRole>> baseResponse = new BaseResponse<>();
        // A blank page or limit falls back to the BizConstants defaults, while a non-numeric value
        // makes Long.valueOf throw NumberFormatException. Example: page "3" with a blank limit
        // gives page 3 with the default limit.
        Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
        Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
        Page<SysRole> resultPage = new Page<>(page, limit);
        QueryWrapper<SysRole> queryWrapper = createQuery(param);
        Page<SysRole> resultList = sysRoleService.page(resultPage, queryWrapper);
        BaseResponseList<SysRole> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList.getRecords());
        // The total comes from a separate count that uses the same wrapper, and it is sent as a
        // string, so 42 becomes "42".
        baseResponseList.setTotal(sysRoleService.count(queryWrapper) + "");
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    /**
     * 新增角色
     *
     * @param addRequest 角色
     */
    @ApiOperation(value = "新增角色信息", notes = "新增角色信息 Add Roles")
    @PostMapping(value = "/add")
    public BaseResponse<SysRole> addEntity(@Valid @RequestBody SysRoleCreateAndUpdateRequest addRequest) {
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isEmpty(addRequest)) {
            throw new ApiException(RoleEnumCode.ROLE_PARAM_IS_NULL.transform());
        }
        // Names are compared only among roles not marked "1", so a logically deleted role's name
        // can be reused. LIMIT 1 caps the lookup at a single row.
        SysRole temp = sysRoleService.getOne(new QueryWrapper<SysRole>()
                .eq("role_name", addRequest.getRoleName()).ne("status", "1").last("LIMIT 1"));
        // 角色名重复
        if (ObjectHelper.isNotEmpty(temp)) {
            throw new ApiException(RoleEnumCode.ROLE_NAME_ALREADY_EXISTS.transform());
        }

        SysRole data = BeanHelper.beanToBean(addRequest, SysRole.class);
        // The id is generated here, so any roleId in the request body is replaced. The saved role
        // is not put into the response.
        data.setRoleId(IdHelper.getId32bit());
        sysRoleService.save(data);
        return baseResponse;
    }

    /**
     * 修改角色
     *
     * @param updateRequest 角色
     */
    @ApiOperation(value = "修改角色信息", notes = "修改角色信息 edit role")
    @PutMapping(value = "/update")
    public BaseResponse<SysRole> updateEntity(@Valid @RequestBody SysRoleCreateAndUpdateRequest updateRequest) {
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isEmpty(updateRequest)) {
            throw new ApiException(RoleEnumCode.ROLE_PARAM_IS_NULL.transform());
        }
        if (StringHelper.isEmpty(updateRequest.getRoleId())) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        SysRole newRole = BeanHelper.beanToBean(updateRequest, SysRole.class);
        SysRole oldRole = sysRoleService.getById(updateRequest.getRoleId());
        if (ObjectHelper.isEmpty(oldRole)) {
            // 无法获取旧的角色信息
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        // The uniqueness check runs only when the name changes, so resubmitting a role under its
        // own name does not collide with itself.
        if (!newRole.getRoleName().equals(oldRole.getRoleName())) {
            // 如果修改了角色名
            SysRole temp = sysRoleService.getOne(new QueryWrapper<SysRole>()
                    .eq("role_name", newRole.getRoleName()).ne("status", "1").last("LIMIT 1"));
            // 角色名重复
            if (ObjectHelper.isNotEmpty(temp)) {
                throw new ApiException(RoleEnumCode.ROLE_NAME_ALREADY_EXISTS.transform());
            }
        }
        // newRole is built from the request alone, not merged with oldRole. oldRole only serves
        // the existence and name-change checks.
        sysRoleService.updateById(newRole);
        return baseResponse;
    }

    /**
     * 根据角色ID查询角色信息
     *
     * @param roleId 角色
     */
    @ApiOperation(value = "根据角色ID查询角色信息", notes = "根据角色ID查询角色信息 get Role info")
    @GetMapping(value = "/get")
    public BaseResponse<SysRole> getEntity(String roleId) {
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        // A blank id and an id with no row both end in the same ROLE_ID_NONEXISTENT error.
        if (StringHelper.isEmpty(roleId)) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        SysRole role = sysRoleService.getById(roleId);
        if (ObjectHelper.isEmpty(role)) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        baseResponse.setData(role);
        return baseResponse;
    }

    /**
     * 查询角色拥有资源信息
     *
     * @param roleId 角色
     */
    @ApiOperation(value = "查询角色拥有资源信息", notes = "查询角色拥有资源信息 get resource by role")
    @GetMapping(value = "/auth/show")
    public BaseResponse<List<Map<String, Object>>> showAuthEntity(String roleId) {
        // Returns every resource whose status is not "1" as a map with an added isChecked flag. A
        // resource is true when the role has a link row for it and false otherwise, so unlinked
        // resources still appear.
        BaseResponse<List<Map<String, Object>>> baseResponse = new BaseResponse<>();
        if (StringHelper.isEmpty(roleId)) {
            throw new ApiException(RoleEnumCode.REQUIRED_ITEMS_MISSING.transform());
        }

        // 获取全量资源菜单
        List<SysResource> resources = sysResourceService.list(new QueryWrapper<SysResource>()
                .ne(true, "status", "1"));

        // 标记已被选中的资源
        List<SysRoleResource> checkedResources = sysRoleResourceService.list(new QueryWrapper<SysRoleResource>()
                .eq("role_id", roleId));
        // The ids are kept in a list, so each contains call scans it. With R resources and L
        // links, the marking loop makes up to R×L comparisons.
        List<String> checkedResourceIds = checkedResources.stream()
                .map(SysRoleResource::getResourceId)
                .collect(Collectors.toList());

        // Bean转为JSON Map结构，增加isChecked属性
        List<Map<String, Object>> data = BeanHelper.beansToMaps(resources);
        for (Map<String, Object> resource : data) {
            // String.valueOf lets a resourceId map value of any type be compared against the
            // string ids taken from the link rows.
            if (checkedResourceIds.contains(String.valueOf(resource.get("resourceId")))) {
                resource.put("isChecked", true);
            } else {
                resource.put("isChecked", false);
            }
        }
        baseResponse.setData(data);
        return baseResponse;
    }

    /**
     * 为指定角色分配菜单资源
     *
     * @param authRequest 角色
     */
    @ApiOperation(value = "为指定角色分配菜单资源", notes = "为指定角色分配菜单资源 assign")
    @Transactional(rollbackFor = {Exception.class})
    @PostMapping(value = "/auth")
    public BaseResponse<SysRole> assignEntity(@Valid @RequestBody SysRoleResourceRequest authRequest) {
        // Replaces the role's whole resource set, because the request's list becomes the new set
        // rather than an addition. An empty resourceId array removes every link and adds none.
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isEmpty(authRequest)) {
            throw new ApiException(RoleEnumCode.ROLE_PARAM_IS_NULL.transform());
        }

        // 拼接菜单，新增
        List<SysRoleResource> roleResources = new ArrayList<>(16);
        // Builds one link row for each requested resource id, each carrying the request's roleId.
        for (String resourceId : authRequest.getResourceId()) {
            roleResources.add(new SysRoleResource()
                    .setResourceId(resourceId)
                    .setRoleId(authRequest.getRoleId()));
        }

        // 删除已有的关联，再批量添加关联
        sysRoleResourceService.remove(new QueryWrapper<SysRoleResource>()
                .eq("role_id", authRequest.getRoleId()));
        // Removal has to come before saveBatch, or the new links would be deleted along with the
        // old ones. With rollbackFor Exception, a failed insert also restores the removed links.
        sysRoleResourceService.saveBatch(roleResources);
        return baseResponse;
    }

    /**
     * 根据角色ID删除角色
     *
     * @param deleteRequest 角色
     */
    @ApiOperation(value = "根据角色ID删除角色", notes = "根据角色ID删除角色 delete role by role id")
    @Transactional(rollbackFor = {Exception.class})
    @PutMapping(value = "/delete")
    public BaseResponse<SysRole> deleteEntity(@Valid @RequestBody SysRoleDeleteRequest deleteRequest) {
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isEmpty(deleteRequest)) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        // An unknown id fails here, before any link row is touched.
        SysRole role = sysRoleService.getById(deleteRequest.getRoleId());
        if (ObjectHelper.isEmpty(role)) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }

        // 删除用户与角色的对应关系
        sysUserRoleService.remove(new QueryWrapper<SysUserRole>()
                .eq("role_id", role.getRoleId()));

        // 删除角色与菜单的对应关系
        sysRoleResourceService.remove(new QueryWrapper<SysRoleResource>()
                .eq("role_id", role.getRoleId()));

        //逻辑删除
        role.setStatus("1");
        // The role row stays in the table and only its status changes. Because this runs in one
        // transaction with the two link removals, a failure in any step undoes the others.
        sysRoleService.updateById(role);
        return baseResponse;
    }

    /**
     * 根据角色ID批量删除角色
     *
     * @param deleteBatchRequest 待删除的角色ID
     */
    @ApiOperation(value = "根据角色ID删除角色（批量）", notes = "根据角色ID删除角色（批量）delete role by role ids")
    @Transactional(rollbackFor = {Exception.class})
    @PutMapping(value = "/batch_delete")
    public BaseResponse<SysRole> deleteEntity(@Valid @RequestBody SysRoleDeleteBatchRequest deleteBatchRequest) {
        BaseResponse<SysRole> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isEmpty(deleteBatchRequest)) {
            throw new ApiException(RoleEnumCode.ROLE_ID_NONEXISTENT.transform());
        }
        // Turning the id array into a list lets the same ids feed the IN clauses of both link
        // removals and listByIds.
        List<String> roleIds = Arrays.stream(deleteBatchRequest.getRoleId()).collect(Collectors.toList());

        // 删除用户与角色的对应关系
        sysUserRoleService.remove(new QueryWrapper<SysUserRole>()
                .in("role_id", roleIds));

        // 删除角色与菜单的对应关系
        sysRoleResourceService.remove(new QueryWrapper<SysRoleResource>()
                .in("role_id", roleIds));

        // 将所有待删除的角色状态置为1
        Collection<SysRole> roles = sysRoleService.listByIds(roleIds);
        // Ids with no role row are absent from listByIds, so they get no status update, though
        // their link rows were still removed above. Each role that is found becomes a new entity
        // that holds only its id and status "1".
        List<SysRole> sysRoles = roles.stream().map(role ->
                SysRole.builder().roleId(role.getRoleId()).status("1").build())
                .collect(Collectors.toList());
        // Example: given ids A and B where only A exists, links for both are removed and only A is
        // marked "1".
        sysRoleService.updateBatchById(sysRoles);
        return baseResponse;
    }

    /**
     * 查询条件的Query类
     *
     * @param queryParam 查询的条件VO类
     * @return 返回查询对象
     */
    private QueryWrapper<SysRole> createQuery(SysRoleParam queryParam) {
        QueryWrapper<SysRole> queryWrapper = new QueryWrapper<>();
        // Name and code filters use LIKE, so "adm" matches any role whose name contains that text.
        if (!StringHelper.isEmpty(queryParam.getRoleName())) {
            queryWrapper.like("role_name", queryParam.getRoleName());
        }
        if (!StringHelper.isEmpty(queryParam.getRoleCode())) {
            queryWrapper.like("role_code", queryParam.getRoleCode());
        }
        // The status filter never returns roles marked "1". A blank status or "1" selects statuses
        // "0" and "2", and any other value, such as "2", is matched exactly.
        if (StringHelper.isEmpty(queryParam.getStatus()) || "1".equals(queryParam.getStatus())) {
            queryWrapper.in("status", Arrays.asList("0", "2"));
        } else if (!"1".equals(queryParam.getStatus())) {
            queryWrapper.eq("status", queryParam.getStatus());
        }
        // 排序列会直接拼入SQL，只接受由字母、数字和下划线组成的列名
        if (StringHelper.isNotBlank(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("[A-Za-z0-9_]+")) {
            // Only the exact lowercase "asc" sorts ascending, while "ASC", a blank or any other
            // value sorts descending. Example: orderBy "role_code" with orderType "ASC" orders by
            // role_code descending. An orderBy that fails the pattern, such as "role_sort desc",
            // is ignored and role_sort ascending applies.
            if (StringHelper.isNotBlank(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            // 默认使用角色排序列作为排序列
            queryWrapper.orderByAsc("role_sort");
        }
        // listEntity passes this one wrapper to both page and count.
        return queryWrapper;
    }
}
