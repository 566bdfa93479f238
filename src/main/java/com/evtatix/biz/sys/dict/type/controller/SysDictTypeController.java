/*
 * Exposes HTTP endpoints under /dict/type to add, update, remove, fetch and page through
 * dictionary type records, storing them through SysDictTypeService and passing removals on to the
 * dictionary data rows through SysDictDataService. A status of "1" marks a row as removed: both
 * delete endpoints write that status instead of deleting rows, and the duplicate checks and the
 * default listing skip rows that carry it. Add and update reject a request whose name or type code
 * is already used by another active row. Listing builds its filters and ordering in createQuery
 * and returns one page of records with the total count.
 */
package com.evtatix.biz.sys.dict.type.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.dict.DictEnumCode;
import com.evtatix.biz.sys.dict.data.model.domain.SysDictData;
import com.evtatix.biz.sys.dict.data.service.SysDictDataService;
import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.evtatix.biz.sys.dict.type.model.dto.SysDictTypeDelParam;
import com.evtatix.biz.sys.dict.type.model.dto.SysDictTypeParam;
import com.evtatix.biz.sys.dict.type.model.dto.SysDictTypeRequest;
import com.evtatix.biz.sys.dict.type.model.dto.SysDictTypeResponse;
import com.evtatix.biz.sys.dict.type.service.SysDictTypeService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.CollectionHelper;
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

/**
 * SysDictType 字典类型表接口 ApiImpl
 * 
 */
@RestController
@Api(value = "SysDictType", tags = "SysDictType 字典类型表")
@RequestMapping(value = "/dict/type")
public class SysDictTypeController extends SuperController {

    private static final Logger log = LoggerFactory.getLogger(SysDictTypeController.class);

    /**
     * Reads and writes the type rows themselves.
     */
    @Autowired
    private SysDictTypeService sysDictTypeService;

    /**
     * Used only by the two delete endpoints, to mark the data rows that belong to the removed
     * types.
     */
    @Autowired
    private SysDictDataService sysDictDataService;

    @ApiOperation(value = "新增字典类型", notes = "新增字典类型 Add SysDictType")
    @PostMapping(value = "/add")
    public BaseResponse<SysDictTypeResponse> addEntity(@RequestBody SysDictTypeRequest addRequest) {
        // An empty request returns a response with no data rather than an error.
        BaseResponse<SysDictTypeResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(addRequest)) {
            // The SQL is status <> '1' AND (dict_name = ? OR dict_type = ?). The and(...) groups
            // the OR, so the status filter applies to both branches. A request that reuses only
            // the name, or only the type code, of an active row is still rejected.
            int existed = sysDictTypeService.count(new QueryWrapper<SysDictType>().ne("status", "1").and(query -> query.eq("dict_name", addRequest.getDictName()).or().eq("dict_type", addRequest.getDictType())));
            if (0 < existed) {
                throw new ApiException(DictEnumCode.EXISTED.transform());
            }
            // A blank cascaded flag is stored as "0".
            if (StringHelper.isBlank(addRequest.getCascaded())) {
                addRequest.setCascaded("0");
            }
            SysDictType sysDictType = BeanHelper.beanToBean(addRequest, SysDictType.class);
            // The id is generated here after the copy, so any id carried in the request is
            // replaced.
            sysDictType.setDictId(IdHelper.getId32bit());
            sysDictTypeService.save(sysDictType);

            // Only the new id is sent back to the caller.
            baseResponse.setData(SysDictTypeResponse.builder().dictId(sysDictType.getDictId()).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "修改字典类型", notes = "修改字典类型 Update SysDictType by Id")
    @PutMapping("/update")
    public BaseResponse<SysDictTypeResponse> updateEntity(@RequestBody SysDictTypeRequest updateRequest) {
        BaseResponse<SysDictTypeResponse> baseResponse = new BaseResponse<>();
        // An update without a dictId returns an empty response.
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getDictId())) {
            // Applies the same collision rule as add but excludes the row being updated. A row
            // that keeps its own name and type therefore passes the check.
            List<SysDictType> sysDictType = sysDictTypeService.list((new QueryWrapper<SysDictType>().ne("status", "1").ne("dict_id", updateRequest.getDictId())).and(query -> query.eq("dict_name",
                    updateRequest.getDictName()).or().eq("dict_type", updateRequest.getDictType())));
            if (CollectionHelper.isNotEmpty(sysDictType)) {
                throw new ApiException(DictEnumCode.EXISTED.transform());
            }
            SysDictType sysDict = BeanHelper.beanToBean(updateRequest, SysDictType.class);
            boolean result = sysDictTypeService.updateById(sysDict);
            // The result is the stringified boolean returned by updateById.
            baseResponse.setData(SysDictTypeResponse.builder().result(TypeHelper.castToString(result)).build());
        }

        return baseResponse;
    }

    @ApiOperation(value = "删除字典类型", notes = "删除字典类型 delete dict type by Id")
    @PutMapping("/delete")
    public BaseResponse<SysDictTypeResponse> deleteEntity(@RequestBody SysDictTypeDelParam deleteRequest) {
        BaseResponse<SysDictTypeResponse> baseResponse = new BaseResponse<>();
        // A blank dictId returns an empty response.
        if (StringHelper.isNotEmpty(deleteRequest.getDictId())) {
            SysDictType data = new SysDictType();
            data.setDictId(deleteRequest.getDictId());
            // The entity carries only the id and the removal status, so the type row is marked
            // rather than deleted.
            data.setStatus("1");
            // Child data rows are marked first and the type row second. The result reported below
            // reflects only the type update.
            List<SysDictData> sysDictDataList = sysDictDataService.list(new QueryWrapper<SysDictData>().lambda().eq(SysDictData::getDictId, data.getDictId()));
            // peek sets status "1" on each data row as the stream collects them, and the whole
            // list is then written back by id.
            sysDictDataService.updateBatchById(sysDictDataList.stream().peek(dictData -> dictData.setStatus("1")).collect(Collectors.toList()));
            boolean result = sysDictTypeService.updateById(data);
            baseResponse.setData(SysDictTypeResponse.builder().result(TypeHelper.castToString(result)).build());
        }

        return baseResponse;
    }

    @ApiOperation(value = "批量删除字典类型", notes = "批量删除字典类型 delete dict type by batch Id")
    @PutMapping("/batch_delete")
    public BaseResponse<SysDictTypeResponse> deleteEntityBatch(@RequestBody SysDictTypeDelParam deleteRequest) {
        BaseResponse<SysDictTypeResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(deleteRequest)&&!deleteRequest.getDictIds().isEmpty()) {
            // Builds one entity per id, holding only the id and status "1".
            List<SysDictType> sysDictTypeList = deleteRequest.getDictIds().stream().map((sysDictTypeId) -> SysDictType.builder().dictId(sysDictTypeId).status("1").build()).collect(Collectors.toList());
            // Here the type rows are updated before their data rows, the reverse of deleteEntity.
            // The result covers only the type batch.
            boolean result = sysDictTypeService.updateBatchById(sysDictTypeList);
            // Selects every data row whose dictId is among the requested ids, using an IN
            // condition.
            List<SysDictData> sysDictDataList = sysDictDataService.list(new QueryWrapper<SysDictData>().lambda().in(SysDictData::getDictId, sysDictTypeList.stream().map(SysDictType::getDictId).collect(Collectors.toList())));
            sysDictDataService.updateBatchById(sysDictDataList.stream().peek(dictData -> dictData.setStatus("1")).collect(Collectors.toList()));
            baseResponse.setData(SysDictTypeResponse.builder().result(TypeHelper.castToString(result)).build());
        }

        return baseResponse;
    }

    @ApiOperation(value = "获取字典类型详细信息", notes = "获取字典类型详细信息 Get SysDictType By Id")
    @GetMapping("/get")
    public BaseResponse<SysDictType> getById(String dictId) {
        BaseResponse<SysDictType> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(dictId)) {
            SysDictType data = sysDictTypeService.getById(dictId);
            if (ObjectHelper.isEmpty(data)) {
                throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
            }
            baseResponse.setData(data);
        }

        return baseResponse;
    }

    @ApiOperation(value = "获取字典类型列表", notes = "获取字典类型列表 List SysDictType with Page")
    @GetMapping("/list")
    public BaseResponse<BaseResponseList<SysDictType>> listEntity(SysDictTypeParam param) {
        BaseResponse<BaseResponseList<SysDictType>> baseResponse = new BaseResponse<>();

        // 构造分页对象
        Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
        Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
        // MyBatis-Plus pages start at 1, so page 2 with limit 10 covers rows 11 to 20 of the
        // filtered, ordered result.
        Page<SysDictType> resultPage = new Page<>(page, limit);

        // 构造查询条件
        QueryWrapper<SysDictType> queryWrapper = createQuery(param);

        // 查询
        resultPage = sysDictTypeService.page(resultPage, queryWrapper);

        BaseResponseList<SysDictType> baseResponseList = new BaseResponseList<>();
        // The response carries the records of the current page together with the total number of
        // matching rows.
        baseResponseList.setData(resultPage.getRecords());
        baseResponseList.setTotal(resultPage.getTotal());
        baseResponse.setData(baseResponseList);

        return baseResponse;
    }

    /**
     * Each filter is added only when its parameter is non-empty. With no parameters at all, the
     * query lists active rows newest first by update_date.
     */
    private QueryWrapper<SysDictType> createQuery(SysDictTypeParam queryParam) {
        QueryWrapper<SysDictType> queryWrapper = new QueryWrapper<>();
        // 添加条件
        if (StringHelper.isNotEmpty(queryParam.getDictName())) {
            // Name and type code are substring matches through LIKE, while isSys must match
            // exactly.
            queryWrapper.like("dict_name", queryParam.getDictName());
        }
        if (StringHelper.isNotEmpty(queryParam.getDictType())) {
            queryWrapper.like("dict_type", queryParam.getDictType());
        }
        if (StringHelper.isNotEmpty(queryParam.getIsSys())) {
            queryWrapper.eq("is_sys", queryParam.getIsSys());
        }
        // An explicit status filter can list removed rows by passing "1". Without one, removed
        // rows are hidden.
        if (StringHelper.isNotEmpty(queryParam.getStatus())) {
            queryWrapper.eq("status", queryParam.getStatus());
        } else {
            queryWrapper.ne("status", "1");
        }

        // 添加排序（排序字段直接拼入 SQL，只接受列名形式）
        if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("[A-Za-z0-9_]+")) {
            // Only lowercase "asc" gives ascending order. "ASC", an empty value or any other value
            // sorts descending.
            if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            queryWrapper.orderByDesc("update_date");
        }

        return queryWrapper;
    }

}
