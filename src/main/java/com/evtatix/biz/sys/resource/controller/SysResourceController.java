/*
 * Serves the menu-resource tree over HTTP, where each record stores its ancestry in parentIds as a
 * chain of IDs, each followed by a comma, that starts with "0," for top-level items. Add and
 * update first reject a URL (with type), permission or router mapping already held by another
 * record whose status is not "1", then build the chain through queryParentsIds. Moving a node
 * rewrites the chain of every record whose parent_ids contains its ID, using getAllSub and
 * replaceParentIds, and a status change or a delete is copied to those same records. Status "1"
 * marks a record as deleted throughout: delete only sets it and removes role links, and list hides
 * it unless asked.
 */
package com.evtatix.biz.sys.resource.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.sys.resource.ResourceConstants;
import com.evtatix.biz.sys.resource.ResourceEnumCode;
import com.evtatix.biz.sys.resource.model.domain.SysResource;
import com.evtatix.biz.sys.resource.model.dto.SysResourceCheckResponse;
import com.evtatix.biz.sys.resource.model.dto.SysResourceDelParam;
import com.evtatix.biz.sys.resource.model.dto.SysResourceParam;
import com.evtatix.biz.sys.resource.model.dto.SysResourceRequest;
import com.evtatix.biz.sys.resource.model.dto.SysResourceResponse;
import com.evtatix.biz.sys.resource.service.SysResourceService;
import com.evtatix.biz.sys.roleResource.model.domain.SysRoleResource;
import com.evtatix.biz.sys.roleResource.service.SysRoleResourceService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.TypeHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 菜单资源表 前端控制器
 * Resource Management 菜单资源管理
 * -- RESTful API Controller -- <br>
 * /add  新增 POST <br>
 * /get?resourceId={}  详细信息 GET <br>
 * /update  修改 PUT <br>
 * /delete  删除 PUT <br>
 */
@RestController
@Api(value = "SysResource", tags = {"SysResource 菜单资源管理"})
@RequestMapping("/resource")
public class SysResourceController extends SuperController {

    // Only the update path writes to it, when a descendant's chain cannot be rebuilt.
    private static final Logger log = LoggerFactory.getLogger(SysResourceController.class);

    // Reads and writes resource rows; every query in this class builds a MyBatis-Plus QueryWrapper
    // over raw column names or entity getters.
    @Autowired
    private SysResourceService sysResourceService;

    // Used only by delete, to drop the role links of the removed resources.
    @Autowired
    private SysRoleResourceService sysRoleResourceService;

    /**
     * 新增资源
     *
     * @param addRequest 待添加的资源信息
     * @return 创建好的资源信息
     */
    @ApiOperation(value = "新增菜单资源", notes = "新增菜单资源 Add SysResource")
    @PostMapping("/add")
    public BaseResponse<SysResource> addEntity(@RequestBody SysResourceRequest addRequest) {
        // Data stays null when the body is empty or the save returns false, so the caller gets an
        // empty response rather than an error in those cases.
        BaseResponse<SysResource> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(addRequest)) {
            //判断是否存在相同的菜单资源URL、权限或者映射名称

            QueryWrapper<SysResource> queryWrapper = new QueryWrapper<SysResource>()
                    .ne("status", "1")
                    .and(condition -> {
                        // The ORed group is ANDed with the status filter, so a row matches if it
                        // is not deleted and shares any one of the three values. An empty URL is
                        // replaced by ResourceConstants.MENU_URL for the query only, so rows found
                        // through that substitute can fail only on permission or router mapping.
                        condition
                                .eq("resource_url", StringHelper.isNotEmpty(addRequest.getResourceUrl()) ? addRequest.getResourceUrl() : ResourceConstants.MENU_URL)
                                .or()
                                .eq("permission", addRequest.getPermission())
                                .or()
                                .eq("router_mapping", addRequest.getRouterMapping());
                    });
            // 逐条比对所有命中的资源，空的URL、权限或映射名称不参与比对
            for (SysResource sysExistedResource : sysResourceService.list(queryWrapper)) {
                // A URL clash also needs the resource type to match, and Objects.equals makes two
                // null types count as equal. The branches are tried in order for each row, so a
                // row sharing both URL and permission reports EXISTED.
                if (StringHelper.isNotEmpty(addRequest.getResourceUrl()) && addRequest.getResourceUrl().equals(sysExistedResource.getResourceUrl()) && Objects.equals(addRequest.getResourceType(), sysExistedResource.getResourceType())) {
                    throw new ApiException(ResourceEnumCode.EXISTED.transform());
                } else if (StringHelper.isNotEmpty(addRequest.getPermission()) && addRequest.getPermission().equals(sysExistedResource.getPermission())) {
                    throw new ApiException(ResourceEnumCode.PERMISSION_EXISTED.transform());
                } else if (StringHelper.isNotEmpty(addRequest.getRouterMapping()) && addRequest.getRouterMapping().equals(sysExistedResource.getRouterMapping())) {
                    throw new ApiException(ResourceEnumCode.ROUTE_MAPPING_EXISTED.transform());
                }
            }
            //查询父级
            if (StringHelper.isEmpty(addRequest.getParentId())) {
                // A missing parent makes the resource top-level; "0" is the root marker that
                // queryParentsIds handles without a lookup.
                addRequest.setParentId("0");
            }
            // Example: parent "a" whose own chain is "0," gives "0,a,"; parent "0" gives "0,".
            addRequest.setParentIds(queryParentsIds(addRequest.getParentId()));


            // The copy is taken after parentId and parentIds are set on the request, so both reach
            // the saved row.
            SysResource data = BeanHelper.beanToBean(addRequest, SysResource.class);
            //主键使用ID生成器生成32位ID
            data.setResourceId(IdHelper.getId32bit());
            // The response carries the entity as saved, including the generated ID, which replaces
            // any ID sent in the body, and the computed chain.
            boolean result = sysResourceService.save(data);

            if (result) {
                baseResponse.setData(data);
            }
        }

        return baseResponse;
    }

    /**
     * 获取资源详细信息
     *
     * @param resourceId 待获取信息的资源ID
     * @return 获取到的资源信息
     */
    @ApiOperation(value = "获取菜单资源详细信息", notes = "获取菜单资源详细信息 Get Resource By id")
    @GetMapping("/get")
    public BaseResponse<SysResource> getById(String resourceId) {
        // An empty resourceId yields a response with null data; only a given ID that matches no
        // row is an error.
        BaseResponse<SysResource> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(resourceId)) {
            SysResource data = sysResourceService.getById(resourceId);
            if (ObjectHelper.isEmpty(data)) {
                throw new ApiException(ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.transform());
            }
            baseResponse.setData(data);
        }

        return baseResponse;
    }

    /**
     * 更新资源信息
     *
     * @param updateRequest 待保存的资源信息
     * @return 生效后的资源信息
     */
    @ApiOperation(value = "修改菜单资源", notes = "修改菜单资源 Update SysResource by Id")
    @PutMapping("/update")
    public BaseResponse<SysResource> updateEntity(@RequestBody SysResourceRequest updateRequest) {
        // Nothing happens without a resourceId in the body; data holds the request's values and is
        // written last, after any subtree changes.
        BaseResponse<SysResource> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getResourceId())) {
            SysResource data = BeanHelper.beanToBean(updateRequest, SysResource.class);
            // Same duplicate rule as add, except that the row being updated is excluded by
            // resource_id so it cannot clash with itself.
            QueryWrapper<SysResource> queryWrapper = new QueryWrapper<SysResource>()
                    .ne("status", "1")
                    .ne("resource_id", updateRequest.getResourceId())
                    .and(condition -> {
                        condition
                                .eq("resource_url", StringHelper.isNotEmpty(updateRequest.getResourceUrl()) ? updateRequest.getResourceUrl() : ResourceConstants.MENU_URL)
                                .or()
                                .eq("permission", updateRequest.getPermission())
                                .or()
                                .eq("router_mapping", updateRequest.getRouterMapping());
                    });
            // 逐条比对所有命中的资源，空的URL、权限或映射名称不参与比对
            for (SysResource sysExistedResource : sysResourceService.list(queryWrapper)) {
                if (StringHelper.isNotEmpty(updateRequest.getResourceUrl()) && updateRequest.getResourceUrl().equals(sysExistedResource.getResourceUrl()) && Objects.equals(updateRequest.getResourceType(), sysExistedResource.getResourceType())) {
                    throw new ApiException(ResourceEnumCode.EXISTED.transform());
                } else if (StringHelper.isNotEmpty(updateRequest.getPermission()) && updateRequest.getPermission().equals(sysExistedResource.getPermission())) {
                    throw new ApiException(ResourceEnumCode.PERMISSION_EXISTED.transform());
                } else if (StringHelper.isNotEmpty(updateRequest.getRouterMapping()) && updateRequest.getRouterMapping().equals(sysExistedResource.getRouterMapping())) {
                    throw new ApiException(ResourceEnumCode.ROUTE_MAPPING_EXISTED.transform());
                }
            }


            //查询当前数据信息
            SysResource oldData = sysResourceService.getById(updateRequest.getResourceId());
            // The existence check comes after the duplicate check, so an unknown ID whose values
            // clash reports the clash first.
            if (ObjectHelper.isEmpty(oldData)) {
                throw new ApiException(ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.transform());
            }
            // The chain is rebuilt only when a non-empty parentId differs from the stored one;
            // otherwise data keeps whatever parentIds the request carried.
            if (StringHelper.isNotEmpty(updateRequest.getParentId()) && !oldData.getParentId().equals(updateRequest.getParentId())) {
                //父级ID有值且与原父级ID不同时，更新父级信息
                String newParentIds = queryParentsIds(updateRequest.getParentId());
                data.setParentIds(newParentIds);
                //更新该资源所有子级节点的父级ID信息
                List<SysResource> subResourceTree = getAllSub(updateRequest.getResourceId());
                // getAllSub matches rows whose parent_ids contains the moved ID anywhere and
                // ignores status, so deleted descendants are rewritten too.
                for (SysResource resourceTree : subResourceTree) {
                    // Example: moving "a" under "p", whose chain is "0,", makes newParentIds
                    // "0,p,"; a descendant chain "0,a,b," becomes "0,p,a,b,".
                    String newIds = replaceParentIds(resourceTree.getParentIds(), newParentIds, updateRequest.getResourceId());
                    if (StringHelper.isNotEmpty(newIds)) {
                        resourceTree.setParentIds(newIds);
                    } else {
                        // The row keeps its old chain but is still included in the batch write
                        // below.
                        log.error("TTestTree Parents Id update Failed:" + updateRequest.getParentId() + ", related sub : " + resourceTree.getResourceId());
                    }
                }
                boolean batchResult = sysResourceService.updateBatchById(subResourceTree);
                // The size check keeps an empty subtree from counting as a failed relation update.
                if (subResourceTree.size() > 0 && !batchResult) {
                    throw new ApiException(BaseStatusEnum.RELATE_UPDATE_FAILED.transform());
                }
            }

            // Status is compared with the stored value, so resending the same status leaves
            // descendants alone. Descendants are found by the same substring match on parent_ids
            // and given the new status, and the batch result is not checked.
            if (StringHelper.isNotEmpty(updateRequest.getStatus()) && !oldData.getStatus().equals(updateRequest.getStatus())) {
                //更新所有子级资源的状态
                List<SysResource> subResourceList = sysResourceService.list(new QueryWrapper<SysResource>().lambda()
                        .like(SysResource::getParentIds, data.getResourceId())
                );
                sysResourceService.updateBatchById(subResourceList.stream().peek(subResource -> {
                    subResource.setStatus(updateRequest.getStatus());
                }).collect(Collectors.toList()));

            }

            // The row itself is written after its subtree; if this write returns false, data stays
            // null in the response.
            boolean result = sysResourceService.updateById(data);
            if (result) {
                baseResponse.setData(data);
            }
        }

        return baseResponse;
    }

    /**
     * 根据ID删除资源
     *
     * @param deleteRequest ID
     * @return 删除结果。true为删除成功。
     */
    @ApiOperation(value = "删除菜单资源", notes = "删除菜单资源 Delete SysResource by Id")
    @PutMapping("/delete")
    public BaseResponse<SysResourceResponse> delEntity(@RequestBody SysResourceDelParam deleteRequest) {
        // An empty resourceId yields a response with null data; an unknown ID is an error.
        BaseResponse<SysResourceResponse> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(deleteRequest.getResourceId())) {
            SysResource existed = sysResourceService.getById(deleteRequest.getResourceId());
            if (ObjectHelper.isEmpty(existed)) {
                throw new ApiException(ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.transform());
            }
            // A fresh entity replaces the loaded one, so the final updateById carries only the ID
            // and the deleted status "1".
            existed = new SysResource();
            existed.setResourceId(deleteRequest.getResourceId());
            existed.setStatus("1");
            //同步删除菜单资源及其关联关系
            //查询出所有的子级资源并标记为删除
            List<SysResource> subResourceList = sysResourceService.list(new QueryWrapper<SysResource>().lambda()
                    .like(SysResource::getParentIds, existed.getResourceId())
            );
            // Every row whose parent_ids contains the ID is marked "1", so the whole subtree is
            // soft-deleted with its root; peek sets the status on the same objects that are then
            // written.
            sysResourceService.updateBatchById(subResourceList.stream().peek(subResource -> {
                subResource.setStatus("1");
            }).collect(Collectors.toList()));
            // The subtree IDs plus the root's own ID form the set whose role links are removed
            // outright rather than soft-deleted.
            List<String> ids = subResourceList.stream().map(SysResource::getResourceId).collect(Collectors.toList());
            //整体ID集合
            ids.add(deleteRequest.getResourceId());
            //删除这些资源与角色的关联关系
            sysRoleResourceService.remove(new QueryWrapper<SysRoleResource>().lambda()
                    .in(SysRoleResource::getResourceId, ids)
            );

            // The reported result reflects only this final write of the root row, not the subtree
            // or role-link steps, and is sent as a string.
            boolean result = sysResourceService.updateById(existed);
            baseResponse.setData(SysResourceResponse.builder().result(TypeHelper.castToString(result)).build());
        }

        return baseResponse;
    }

    /**
     * 查询资源列表<br>
     * 当资源列表为空时，资源不存在<br>
     *
     * @param param 查询参数
     * @return 资源列表
     */
    @ApiOperation(value = "获取菜单资源列表", notes = "获取菜单资源列表 List Resources")
    @GetMapping("/list")
    public BaseResponse<BaseResponseList<SysResource>> listAllEntity(SysResourceParam param) {
        BaseResponse<BaseResponseList<SysResource>> baseResponse = new BaseResponse<>();

        QueryWrapper<SysResource> queryWrapper = createQuery(param);

        // The whole match set is loaded with no paging, so total is simply its size.
        List<SysResource> resultList = sysResourceService.list(queryWrapper);
        //校验是否查出有效的资源列表
        if (ObjectHelper.isEmpty(resultList)) {
            // An empty result is an error here rather than an empty list, reusing the ID-not-found
            // code.
            throw new ApiException(ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.transform());
        }

        BaseResponseList<SysResource> baseResponseList = new BaseResponseList<>();

        baseResponseList.setData(resultList);
        baseResponseList.setTotal(resultList.size() + "");

        baseResponse.setData(baseResponseList);

        return baseResponse;
    }

    /**
     * 菜单资源权限标识唯一性检查
     *
     * @param permission 权限标识
     * @return 唯一性检查
     */
    @ApiOperation(value = "菜单资源权限标识唯一性检查", notes = "菜单资源权限标识唯一性检查 /permission/unique_checks")
    @GetMapping(value = "/permission/unique_checks")
    public BaseResponse<SysResourceCheckResponse> permissionUniqueChecks(String permission) {
        // No status filter is applied, so deleted resources still count as holders of the
        // permission. The ID list is attached to the response at build time, so filling it fills
        // the response; the later setter reassigns the same list, and it stays empty when nothing
        // matches.
        BaseResponse<SysResourceCheckResponse> baseResponse = new BaseResponse<>();
        List<String> ids = new ArrayList<>();
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        SysResourceCheckResponse sysResourceCheckResponse = SysResourceCheckResponse.builder()
                .resourceIds(ids).build();
        queryWrapper.eq("permission", permission);
        List<SysResource> sysExistedResource = sysResourceService.list(queryWrapper);
        if (ObjectHelper.isNotEmpty(sysExistedResource)) {
            for (SysResource sysResource :
                    sysExistedResource) {
                ids.add(sysResource.getResourceId());
            }
            sysResourceCheckResponse.setResourceIds(ids);

        }

        baseResponse.setData(sysResourceCheckResponse);

        return baseResponse;
    }

    /**
     * 菜单资源路由映射名称唯一性检查
     *
     * @param routerMapping 路由映射名称
     * @return 唯一性检查
     */
    @ApiOperation(value = "菜单资源路由映射名称唯一性检查", notes = "菜单资源路由映射名称唯一性检查 /router/unique_checks")
    @GetMapping(value = "/router/unique_checks")
    public BaseResponse<SysResourceCheckResponse> routerUniqueChecks(String routerMapping) {
        // Works like the permission check but on router_mapping, deleted rows included.
        BaseResponse<SysResourceCheckResponse> baseResponse = new BaseResponse<>();
        List<String> ids = new ArrayList<>();
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        SysResourceCheckResponse sysResourceCheckResponse = SysResourceCheckResponse.builder()
                .resourceIds(ids).build();
        queryWrapper.eq("router_mapping", routerMapping);
        List<SysResource> sysExistedResource = sysResourceService.list(queryWrapper);
        if (ObjectHelper.isNotEmpty(sysExistedResource)) {
            for (SysResource sysResource :
                    sysExistedResource) {
                ids.add(sysResource.getResourceId());
            }
            sysResourceCheckResponse.setResourceIds(ids);

        }

        baseResponse.setData(sysResourceCheckResponse);

        return baseResponse;
    }

    /**
     * 查询角色下的资源列表
     *
     * @param roleId 角色ID
     * @return 资源列表
     */
    @ApiOperation(value = "根据角色ID获取菜单资源列表", notes = "根据角色ID获取菜单资源列表 /list_by_role")
    @GetMapping("/list_by_role")
    public BaseResponse<BaseResponseList<SysResource>> listByRole(String roleId) {
        BaseResponse<BaseResponseList<SysResource>> baseResponse = new BaseResponse<>();
        // An empty roleId gives null data; otherwise the service's loadRoleResource supplies the
        // list and total is its size.
        if (ObjectHelper.isNotEmpty(roleId)) {
            List<SysResource> sysResourceList = sysResourceService.loadRoleResource(roleId);
            BaseResponseList<SysResource> baseResponseList = new BaseResponseList<>();
            baseResponseList.setData(sysResourceList);
            baseResponseList.setTotal(sysResourceList.size() + "");
            baseResponse.setData(baseResponseList);
        }

        return baseResponse;
    }
    // ————————————基础实现业务方法————————————

    /**
     * 复合查询条件
     *
     * @param queryParam 查询参数
     * @return 复合查询条件
     */
    private QueryWrapper<SysResource> createQuery(SysResourceParam queryParam) {
        // Conditions are ANDed in the order they are added.
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        // A substring match on parent_ids returns the descendants of the given resource, not the
        // resource itself.
        if (StringHelper.isNotEmpty(queryParam.getResourceId())) {
            //按照ID查询父级节点资源树
            queryWrapper.like("parent_ids", queryParam.getResourceId());
        }
        //状态条件
        //若状态字段有值，则进行匹配；否则默认不查询处于删除状态的数据
        if (StringHelper.isNotEmpty(queryParam.getStatus())) {
            // An explicit status, including "1", returns exactly that status, so deleted rows can
            // be listed on request.
            queryWrapper.eq("status", queryParam.getStatus());
        } else {
            queryWrapper.ne("status", "1");
        }

        //排序字段会直接拼入SQL，仅接受由字母、数字和下划线组成的列名
        if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("\\w+")) {
            // Only the exact lower-case "asc" sorts ascending; any other orderType, or none, sorts
            // descending.
            if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            //默认升序排列
            queryWrapper.orderByAsc("resource_sort");
        }

        return queryWrapper;
    }

    /**
     * 查询父级ID链
     *
     * @param pid 提交ID
     * @return 包含提交ID在内的父级ID链
     */
    private String queryParentsIds(String pid) {
        //父级ID为0不处理
        String pids = pid;
        // The result is the parent's own chain followed by pid and a comma. Example: pid "b" whose
        // row has parentIds "0,a," returns "0,a,b,".
        if ("0".equals(pid)) {
            return pids + ",";
        } else {
            //查询出其当前的父级ID，返回
            SysResource parent = sysResourceService.getById(pid);
            // A pid with no row fails the whole add or update before anything is written.
            if (ObjectHelper.isEmpty(parent)) {
                throw new ApiException(ResourceEnumCode.RESOURCE_ID_NOT_EXISTED.transform());
            }
            pid = parent.getParentIds();
            pids = pid + pids + ",";
            return pids;
        }
    }

    // Substring match on parent_ids with no status filter; the node itself is left out, since its
    // chain holds only its ancestors.
    private List<SysResource> getAllSub(String id) {
        QueryWrapper<SysResource> queryWrapper = new QueryWrapper<>();
        queryWrapper.like("parent_ids", id);

        return sysResourceService.list(queryWrapper);
    }

    // Splits the old chain on ",id," and rebuilds it as newIds, then id, then whatever followed
    // id. The branch that appends only id fits a chain ending in ",id,", where String.split drops
    // the trailing empty piece; the branch that appends splited[1] fits a chain with entries after
    // id. Any other piece count returns "", which the caller logs as a failure.
    private String replaceParentIds(String oldIds, String newIds, String id) {
        String[] splited = oldIds.split("," + id + ",");
        if (splited.length == BizConstants.PARENTS_ID_SPLIT_END) {
            newIds += id + ",";
        } else if (splited.length == BizConstants.PARENTS_ID_SPLIT_LENGTH) {
            // Example: old chain "0,a,b,c," with id "a" splits into "0" and "b,c,"; with newIds
            // "0,p," the result is "0,p,a,b,c,".
            newIds += id + "," + splited[1];
        } else {
            newIds = "";
        }

        return newIds;
    }


}
