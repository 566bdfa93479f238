/*
 * REST endpoints under /area that maintain a tree of areas. Each area stores parent_ids, a
 * comma-terminated path of ancestor ids that starts at the root "0". queryParentsIds builds this
 * path from the parent's own path when an area is added or moved. Moving an area rewrites the path
 * of every area whose parent_ids contains the moved id, through getAllSubArea and
 * replaceParentIds, before the moved row itself is updated. Deletion is soft: it sets status "1"
 * on the area and its descendants, and createQuery hides status "1" unless the caller asks for a
 * status.
 */
package com.evtatix.biz.sys.area.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.area.AreaEnumCode;
import com.evtatix.biz.sys.area.model.domain.SysArea;
import com.evtatix.biz.sys.area.model.dto.SysAreaDeleteParam;
import com.evtatix.biz.sys.area.model.dto.SysAreaListResponse;
import com.evtatix.biz.sys.area.model.dto.SysAreaParam;
import com.evtatix.biz.sys.area.model.dto.SysAreaRequest;
import com.evtatix.biz.sys.area.model.dto.SysAreaResponse;
import com.evtatix.biz.sys.area.service.SysAreaService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.biz.models.BizGeneralResponse;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.TypeHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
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

@RestController
@Api(value = "SysArea", tags = "SysArea 区域管理")
@RequestMapping("/area")
public class SysAreaController extends SuperController {

    private static final Logger log = LoggerFactory.getLogger(SysAreaController.class);

    @Autowired
    private SysAreaService sysAreaService;

    @ApiOperation(value = "新增区域", notes = "新增区域 Add Area")
    @PostMapping("/add")
    public BaseResponse<SysAreaResponse> addEntity(@RequestBody SysAreaRequest addRequest) {
        BaseResponse<SysAreaResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(addRequest)) {
            if (StringHelper.isEmpty(addRequest.getParentId())) {
                addRequest.setParentId("0");
            }
            SysArea data = BeanHelper.beanToBean(addRequest, SysArea.class);
            // The id is generated here, before saving, so the response can return it.
            String areaId = IdHelper.getId32bit();
            // 查找 parent-ID - 存入当前表
            data.setParentIds(queryParentsIds(addRequest.getParentId()));
            data.setAreaId(areaId);
            boolean result = sysAreaService.save(data);
            if (result) {
                baseResponse.setData(SysAreaResponse.builder().areaId(areaId).build());
            }
        }
        return baseResponse;
    }

    @ApiOperation(value = "修改区域(ID)", notes = "修改区域(ID) Update SysArea by Id")
    @PutMapping("/update")
    public BaseResponse<BizGeneralResponse> updateEntity(@RequestBody SysAreaRequest updateRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(updateRequest)
                && StringHelper.isNotEmpty(updateRequest.getAreaId())) {
            SysArea data = BeanHelper.beanToBean(updateRequest, SysArea.class);
            SysArea oldData = sysAreaService.getById(updateRequest.getAreaId());
            if (ObjectHelper.isEmpty(oldData)) {
                throw new ApiException(AreaEnumCode.AREA_ID_NOT_EXISTED.transform());
            }
            // 是否更改了 parent_id ？
            if (StringHelper.isNotEmpty(updateRequest.getParentId())
                    && !oldData.getParentId().equals(updateRequest.getParentId())) {
                // 查找当前 parent-ID - 存入当前表
                String newParentIds = queryParentsIds(updateRequest.getParentId());
                data.setParentIds(newParentIds);
                // Descendants are matched by substring and loaded before anything is written.
                List<SysArea> subAreas = getAllSubArea(updateRequest.getAreaId());
                // 批量修改Area的parentIds
                for (SysArea sysArea : subAreas) {
                    // Example: X moves under C, whose new path is "0,C,". The descendant path
                    // "0,A,X,B," becomes "0,C,X,B,".
                    String newIds = replaceParentIds(sysArea.getParentIds(),
                            newParentIds, updateRequest.getAreaId());
                    if (StringHelper.isNotEmpty(newIds)) {
                        sysArea.setParentIds(newIds);
                    } else {
                        log.error("Area Parents Id update Failed - AreaId:" + updateRequest.getParentId()
                                + ", related sub Area: " + sysArea.getAreaId());
                        // The exception is thrown before updateBatchById, so this call writes no
                        // descendant path and does not update the area itself.
                        throw new ApiException(AreaEnumCode.UPDATE_SUB_AREA_ERROR.transform());
                    }
                }
                // Descendants are written before the moved area's own row.
                sysAreaService.updateBatchById(subAreas);
            }
            boolean result = sysAreaService.updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "删除区域(ID)", notes = "删除区域(ID) delete SysArea by Id")
    @PutMapping("/delete")
    public BaseResponse<SysAreaResponse> deleteEntity(@RequestBody SysAreaDeleteParam deleteRequest) {
        BaseResponse<SysAreaResponse> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(deleteRequest.getAreaId())) {
            SysArea data = new SysArea();
            data.setAreaId(deleteRequest.getAreaId());
            // Status "1" is the value that createQuery excludes by default.
            data.setStatus("1");
            // 查询下级区域
            List<SysArea> subAreas = sysAreaService
                    .list(new QueryWrapper<SysArea>().lambda()
                            .like(SysArea::getParentIds, data.getAreaId())
                    );
            // 删除下级区域
            sysAreaService.updateBatchById(subAreas.stream()
                    .peek(area -> area.setStatus("1"))
                    .collect(Collectors.toList()));
            boolean result = sysAreaService.updateById(data);
            baseResponse.setData(SysAreaResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "获取区域信息(ID)", notes = "获取区域信息(ID) Get SysArea By Id")
    @GetMapping("/get")
    public BaseResponse<SysAreaResponse> getById(String areaId) {
        BaseResponse<SysAreaResponse> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(areaId)) {
            SysArea data = sysAreaService.getById(areaId);
            if (ObjectHelper.isEmpty(data)) {
                throw new ApiException(AreaEnumCode.AREA_ID_NOT_EXISTED.transform());
            }
            SysAreaResponse sysAreaResponse = BeanHelper
                    .beanToBean(data, SysAreaResponse.class);
            baseResponse.setData(sysAreaResponse);
        }
        return baseResponse;
    }

    @ApiOperation(value = "所有区域列表", notes = "所有区域列表 List Areas")
    @GetMapping("/list")
    public BaseResponse<BaseResponseList<SysAreaListResponse>> listAllEntity(SysAreaParam param) {
        BaseResponse<BaseResponseList<SysAreaListResponse>> baseResponse = new BaseResponse<>();
        QueryWrapper<SysArea> queryWrapper = createQuery(param);
        List<SysAreaListResponse> resultList = sysAreaService.list(queryWrapper).stream()
                .map(e -> e.beanToBean(SysAreaListResponse.class))
                .collect(Collectors.toList());
        BaseResponseList<SysAreaListResponse> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList);
        baseResponseList.setTotal(resultList.size());
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    @ApiOperation(value = "分页区域列表", notes = "分页区域列表 List Areas with Page")
    @GetMapping("/listAreas")
    public BaseResponse<BaseResponseList<SysArea>> listEntity(SysAreaParam param) {
        BaseResponse<BaseResponseList<SysArea>> baseResponse = new BaseResponse<>();
        Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
        Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
        Page<SysArea> resultPage = new Page<SysArea>(page, limit);
        QueryWrapper<SysArea> queryWrapper = createQuery(param);
        Page<SysArea> resultList = sysAreaService.page(resultPage, queryWrapper);
        BaseResponseList<SysArea> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList.getRecords());
        baseResponseList.setTotal(resultList.getTotal() + "");
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    /**
     * Query Param
     *
     * @param queryParam
     * @return
     */
    private QueryWrapper<SysArea> createQuery(SysAreaParam queryParam) {
        QueryWrapper<SysArea> queryWrapper = new QueryWrapper<>();

        if (StringHelper.isNotEmpty(queryParam.getAreaId())) {
            queryWrapper.like("parent_ids", queryParam.getAreaId());
        }
        if (StringHelper.isNotEmpty(queryParam.getAreaType())) {
            queryWrapper.eq("area_type", queryParam.getAreaType());
        }
        if (StringHelper.isNotEmpty(queryParam.getStatus())) {
            queryWrapper.eq("status", queryParam.getStatus());
        } else {
            queryWrapper.ne("status", "1");
        }
        // 是否排序？排序列会直接拼入SQL，只接受由字母、数字和下划线组成的列名
        if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("\\w+")) {
            if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            queryWrapper.orderByAsc("tree_sort");
        }

        return queryWrapper;
    }

    /**
     * Example: "0" gives "0,", and parent P with path "0,A," gives "0,A,P,". An unknown parent
     * throws, so add and update stop before saving.
     */
    private String queryParentsIds(String pid) {
        String pids = pid;
        if ("0".equals(pid)) {
            return pids + ",";
        } else {
            SysArea parent = sysAreaService.getById(pid);
            if (ObjectHelper.isEmpty(parent)) {
                throw new ApiException(AreaEnumCode.AREA_ID_NOT_EXISTED.transform());
            }
            pid = parent.getParentIds();
            pids = pid + pids + ",";
            return pids;
        }
    }

    /**
     * Matches by substring on parent_ids, the same way deleteEntity does.
     */
    private List<SysArea> getAllSubArea(String areaId) {
        QueryWrapper<SysArea> queryWrapper = new QueryWrapper<>();
        queryWrapper.like("parent_ids", areaId);
        return sysAreaService.list(queryWrapper);
    }

    /**
     * Cuts the old path at ",areaId," and joins the part after it to the new path. Java's split
     * drops trailing empty strings, so "0,A,X," split on ",X," gives one piece, the case where X
     * ends the path, and the result is "0,C,X,". Two pieces keep the suffix. Any other count
     * returns "", which updateEntity turns into UPDATE_SUB_AREA_ERROR.
     */
    private String replaceParentIds(String oldIds, String newIds, String areaId) {
        String[] splited = oldIds.split("," + areaId + ",");
        if (splited.length == BizConstants.PARENTS_ID_SPLIT_END) {
            // 当前区域位于末尾
            newIds += areaId + ",";
        } else if (splited.length == BizConstants.PARENTS_ID_SPLIT_LENGTH) {
            // 是个中间节点
            newIds += areaId + "," + splited[1];
        } else {
            // 无法识别的 parentIds
            newIds = "";
        }
        return newIds;
    }
}
