/*
 * Exposes REST endpoints under /sanyuan/audit for creating, reading, updating, approving,
 * soft-deleting and listing SysSanyuan records. Each handler hands persistence to
 * SysSanyuanService and wraps the outcome in a BaseResponse. Deletes never remove rows: they set
 * status to "1", and the shared createQuery helper hides such rows from both list endpoints unless
 * the caller filters on status explicitly. The audit endpoint also looks up the current user
 * through SysUserService to stamp who approved the record and when. Requests that fail the basic
 * non-empty checks get a response with no data rather than an error.
 */
package com.evtatix.biz.sys.sanyuan.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.evtatix.biz.sys.sanyuan.model.dto.SysSanyuanDelParam;
import com.evtatix.biz.sys.sanyuan.model.dto.SysSanyuanParam;
import com.evtatix.biz.sys.sanyuan.service.SysSanyuanService;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.biz.models.BizGeneralResponse;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.TypeHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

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
@RequestMapping("/sanyuan/audit")
@Api(value = "SysSanyuan", tags = "SysSanyuan 三员审批操作")
public class SysSanyuanController extends SuperController {

    private static final Logger log = LoggerFactory.getLogger(SysSanyuanController.class);

    @Autowired
    private SysSanyuanService sysSanyuanService;

    @Autowired
    private SysUserService sysUserService;

    @ApiOperation(value = "新增 三员审批操作", notes = "新增 三员审批操作 Add SysSanyuan")
    @PostMapping("/add")
    public BaseResponse<SysSanyuan> addEntity(@RequestBody SysSanyuan addRequest) {
        BaseResponse<SysSanyuan> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(addRequest)) {
            String id = IdHelper.getId32bit();
            SysSanyuan data = BeanHelper.beanToBean(addRequest, SysSanyuan.class);
            data.setId(id);
            boolean result = sysSanyuanService.save(data);

            if (result) {
                SysSanyuan newEntity = new SysSanyuan();
                newEntity.setId(id);
                baseResponse.setData(newEntity);
            }
        }
        return baseResponse;
    }

    @ApiOperation(value = "获取 三员审批操作 ", notes = "获取 三员审批操作 Get SysSanyuan By Id")
    @GetMapping("/get")
    public BaseResponse<SysSanyuan> getById(String syId) {
        BaseResponse<SysSanyuan> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(syId)) {
            SysSanyuan data = sysSanyuanService.getById(syId);
            baseResponse.setData(data);
        }

        return baseResponse;
    }

    @ApiOperation(value = "修改 三员审批操作 ", notes = "修改 三员审批操作 Update SysSanyuan By Id")
    @PutMapping("/update")
    public BaseResponse<BizGeneralResponse> updateEntity(@RequestBody SysSanyuan updateRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getId())) {
            SysSanyuan data = BeanHelper.beanToBean(updateRequest, SysSanyuan.class);
            boolean result = sysSanyuanService.updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "审批 三员审批操作 ", notes = "审批 三员审批操作 Audit SysSanyuan By Id")
    @PutMapping("/audit")
    public BaseResponse<BizGeneralResponse> auditEntity(@RequestBody SysSanyuan updateRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getId())) {
            // getUserId is inherited from SuperController and identifies the caller whose user
            // name is recorded as auditor.
            SysUser sysUser = sysUserService.getById(getUserId());
            SysSanyuan data = BeanHelper.beanToBean(updateRequest, SysSanyuan.class);
            data.setSyOpAuditDate(LocalDateTime.now());
            data.setSyOpAuditor(null == sysUser ? "test" : sysUser.getUserName());
            boolean result = sysSanyuanService.updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "删除 三员审批操作 ", notes = "删除 三员审批操作 delete SysSanyuan By Id")
    @PutMapping("/delete")
    public BaseResponse<BizGeneralResponse> deleteEntity(@RequestBody SysSanyuanDelParam deleteRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(deleteRequest) && StringHelper.isNotEmpty(deleteRequest.getId())) {
            SysSanyuan data = new SysSanyuan();
            data.setId(deleteRequest.getId());
            // Status "1" is exactly the value createQuery excludes by default. After this update
            // the row drops out of /list and /datas unless status=1 is requested.
            data.setStatus("1");
            boolean result = sysSanyuanService.updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "批量删除三员审批操作", notes = "批量删除三员审批操作 delete SysSanyuan by batch Id")
    @PutMapping("/batch_delete")
    public BaseResponse<BizGeneralResponse> deleteEntityBatch(@RequestBody SysSanyuanDelParam deleteRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(deleteRequest) && null != deleteRequest.getIds() && !deleteRequest.getIds().isEmpty()) {
            List<SysSanyuan> sysSanyuanList = new ArrayList<SysSanyuan>();
            for (String id : deleteRequest.getIds()) {
                SysSanyuan data = new SysSanyuan();
                data.setId(id);
                data.setStatus("1");
                sysSanyuanList.add(data);
            }
            // A single boolean reports the outcome of the whole batch, not of each id.
            boolean result = sysSanyuanService.updateBatchById(sysSanyuanList);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "获取 三员审批操作 分页列表", notes = "获取 三员审批操作 分页列表 List SysSanyuan with page")
    @GetMapping("/list")
    public BaseResponse<BaseResponseList<SysSanyuan>> listEntity(SysSanyuanParam param) {
        BaseResponse<BaseResponseList<SysSanyuan>> baseResponse = new BaseResponse<>();
        Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
        Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
        Page<SysSanyuan> resultPage = new Page<>(page, limit);
        QueryWrapper<SysSanyuan> queryWrapper = createQuery(param);

        Page<SysSanyuan> resultList = sysSanyuanService.page(resultPage, queryWrapper);

        BaseResponseList<SysSanyuan> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList.getRecords());
        // Total is the full match count reported by the page query, not the number of records on
        // this page.
        baseResponseList.setTotal(resultList.getTotal());
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    @ApiOperation(value = "获取 三员审批操作 列表", notes = "获取 三员审批操作 列表 List SysSanyuan all")
    @GetMapping("/datas")
    public BaseResponse<BaseResponseList<SysSanyuan>> listAllEntity(SysSanyuanParam param) {
        BaseResponse<BaseResponseList<SysSanyuan>> baseResponse = new BaseResponse<>();
        QueryWrapper<SysSanyuan> queryWrapper = createQuery(param);
        List<SysSanyuan> resultList = sysSanyuanService.list(queryWrapper);
        BaseResponseList<SysSanyuan> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList);
        baseResponseList.setTotal(resultList.size());
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    /**
     * Builds the filter shared by both list endpoints from whichever parameters are non-empty,
     * chaining the conditions so that all must hold. sy_op is matched with LIKE, so a fragment
     * anywhere in the value matches. Every other field uses equality: syOpType "x" matches only
     * rows whose sy_op_type is exactly "x". Column names are string literals and must match the
     * table.
     */
    private QueryWrapper<SysSanyuan> createQuery(SysSanyuanParam queryParam) {
        QueryWrapper<SysSanyuan> queryWrapper = new QueryWrapper<>();

        if (StringHelper.isNotEmpty(queryParam.getSyOp())) {
            queryWrapper.like("sy_op", queryParam.getSyOp());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpType())) {
            queryWrapper.eq("sy_op_type", queryParam.getSyOpType());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpUrl())) {
            queryWrapper.eq("sy_op_url", queryParam.getSyOpUrl());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpMethod())) {
            queryWrapper.eq("sy_op_method", queryParam.getSyOpMethod());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpData())) {
            queryWrapper.eq("sy_op_data", queryParam.getSyOpData());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpMsg())) {
            queryWrapper.eq("sy_op_msg", queryParam.getSyOpMsg());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpApplier())) {
            queryWrapper.eq("sy_op_applier", queryParam.getSyOpApplier());
        }

        // The two date filters use an object emptiness check rather than a string check and
        // compare for exact equality.
        if (ObjectHelper.isNotEmpty(queryParam.getSyOpApplyDate())) {
            queryWrapper.eq("sy_op_apply_date", queryParam.getSyOpApplyDate());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpApplyOrg())) {
            queryWrapper.eq("sy_op_apply_org", queryParam.getSyOpApplyOrg());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpAuditor())) {
            queryWrapper.eq("sy_op_auditor", queryParam.getSyOpAuditor());
        }

        if (ObjectHelper.isNotEmpty(queryParam.getSyOpAuditDate())) {
            queryWrapper.eq("sy_op_audit_date", queryParam.getSyOpAuditDate());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpAuditOrg())) {
            queryWrapper.eq("sy_op_audit_org", queryParam.getSyOpAuditOrg());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpAuditState())) {
            queryWrapper.eq("sy_op_audit_state", queryParam.getSyOpAuditState());
        }

        if (StringHelper.isNotEmpty(queryParam.getSyOpBizState())) {
            queryWrapper.eq("sy_op_biz_state", queryParam.getSyOpBizState());
        }

        if (StringHelper.isNotEmpty(queryParam.getCreateBy())) {
            queryWrapper.eq("create_by", queryParam.getCreateBy());
        }

        // An explicit status filter replaces the default exclusion, so passing status "1" lists
        // only soft-deleted rows.
        if (StringHelper.isNotEmpty(queryParam.getStatus())) {
            queryWrapper.eq("status", queryParam.getStatus());
        } else {
            queryWrapper.ne("status", "1");
        }

        // The sort column is put into the SQL as is, so only plain column names are accepted
        if (StringHelper.isNotEmpty(queryParam.getOrderBy())
                && queryParam.getOrderBy().matches("[A-Za-z0-9_]+")) {
            // Only the exact lowercase "asc" sorts ascending. "ASC", "desc" or an empty orderType
            // all fall through to a descending sort.
            if (StringHelper.isNotEmpty(queryParam.getOrderType())
                    && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            // Used when orderBy is absent or contains any character other than letters, digits and
            // underscore. For example, "create_date desc" fails the pattern and silently falls
            // back to ordering by sy_op_audit_state and then create_date, both ascending.
            queryWrapper.orderByAsc("sy_op_audit_state", "create_date");
        }
        return queryWrapper;
    }
}
