/*
 * REST endpoints under /rule create, read, update, soft-delete and list data rule permission
 * records, with all storage going through SysRuleService. Add and update both reject a rule code
 * that another row already uses. Both then let the service build the rule's SQL template and
 * refuse to write if that template comes out empty. Delete never removes rows: it sets status to
 * "1", and createQuery hides those rows unless the caller filters by status explicitly. Both list
 * endpoints share createQuery for their filters and ordering.
 */
package com.evtatix.biz.rule.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.rule.RuleEnum;
import com.evtatix.biz.rule.model.domain.SysRule;
import com.evtatix.biz.rule.model.dto.SysRuleDelParam;
import com.evtatix.biz.rule.model.dto.SysRuleParam;
import com.evtatix.biz.rule.service.SysRuleService;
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

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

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
@RequestMapping("/rule")
@Api(value = "SysRule", tags = "SysRule 数据规则权限")
public class SysRuleController extends SuperController {
    private static final Logger log = LoggerFactory.getLogger(SysRuleController.class);

    /**
     * Injected by Spring; every read and write in this controller goes through this service.
     */
    @Autowired
    private SysRuleService sysRuleService;

    @ApiOperation(value = "新增 数据规则权限", notes = "新增 数据规则权限 Add SysRule")
    @PostMapping("/add")
    public BaseResponse<SysRule> addEntity(@RequestBody @Valid SysRule addRequest) {
        BaseResponse<SysRule> baseResponse = new BaseResponse<>();
        // An empty body is not an error: the response is returned with no data.
        if (ObjectHelper.isNotEmpty(addRequest)) {
            if (StringHelper.isNotEmpty(addRequest.getRuleCode())) {
                // Counts rows with the same rule code regardless of status, so a code held by a
                // soft-deleted rule still blocks reuse.
                int count = sysRuleService.count(new QueryWrapper<SysRule>().eq(SysRule.RULE_CODE, addRequest.getRuleCode()));
                if (0 < count) {
                    throw new ApiException(RuleEnum.EXISTED.transform());
                }
            }
            // The id is always generated here, so any id sent in the request body is overwritten
            // before saving.
            String id = IdHelper.getId32bit();
            SysRule data = BeanHelper.beanToBean(addRequest, SysRule.class);
            data.setId(id);
            // The service returns the entity, so it is reassigned; the template must be filled in
            // before the emptiness check below can pass.
            data = sysRuleService.generateSqlTemplate(data);
            if (StringHelper.isEmpty(data.getRuleSqlTemplate())) {
                throw new ApiException(RuleEnum.PARAM_ERROR.transform());
            }
            boolean result = sysRuleService.save(data);
            // On success only the new id is sent back, not the stored entity; if save returns
            // false the response data stays null.
            if (result) {
                SysRule newEntity = new SysRule();
                newEntity.setId(id);
                baseResponse.setData(newEntity);
            }
        }
        return baseResponse;
    }

    @ApiOperation(value = "获取 数据规则权限 ", notes = "获取 数据规则权限 Get SysRule By Id")
    @GetMapping("/get")
    public BaseResponse<SysRule> getById(String ruleId) {
        BaseResponse<SysRule> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(ruleId)) {
            // When no row matches, getById yields null and the response carries null data.
            SysRule data = sysRuleService.getById(ruleId);
            baseResponse.setData(data);
        }
        return baseResponse;
    }

    @ApiOperation(value = "修改 数据规则权限 ", notes = "修改 数据规则权限 Update SysRule By Id")
    @PutMapping("/update")
    public BaseResponse<BizGeneralResponse> updateEntity(@RequestBody SysRule updateRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        // Without an id nothing is updated and the response data stays empty.
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getId())) {
            if (StringHelper.isNotEmpty(updateRequest.getRuleCode())) {
                // Rows whose RULE_ID column equals the request's rule id are left out of the
                // count, so a rule that keeps its own code is not reported as a duplicate.
                int count = sysRuleService.count(new QueryWrapper<SysRule>().eq(SysRule.RULE_CODE, updateRequest.getRuleCode()).ne(SysRule.RULE_ID, updateRequest.getRuleId()));
                if (0 < count) {
                    throw new ApiException(RuleEnum.EXISTED.transform());
                }
            }
            SysRule data = BeanHelper.beanToBean(updateRequest, SysRule.class);
            // The updater is taken from the current user supplied by SuperController, not from the
            // request body.
            data.setUpdateBy(getUserId());
            data = sysRuleService.generateSqlTemplate(data);
            if (StringHelper.isEmpty(data.getRuleSqlTemplate())) {
                throw new ApiException(RuleEnum.PARAM_ERROR.transform());
            }
            boolean result = sysRuleService.updateById(data);
            // The boolean outcome is sent back as text, e.g. true becomes "true".
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "删除 数据规则权限 ", notes = "删除 数据规则权限 delete SysRule By Id")
    @PutMapping("/delete")
    public BaseResponse<BizGeneralResponse> deleteEntity(@RequestBody SysRuleDelParam deleteRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(deleteRequest) && StringHelper.isNotEmpty(deleteRequest.getId())) {
            // A new entity carrying only the id and status "1" is written. The row stays in the
            // table but drops out of default listings.
            SysRule data = new SysRule();
            data.setId(deleteRequest.getId());
            data.setStatus("1");
            boolean result = sysRuleService.updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "批量删除数据规则权限", notes = "批量删除数据规则权限 delete SysRule by batch Id")
    @PutMapping("/batch_delete")
    public BaseResponse<BizGeneralResponse> deleteEntityBatch(@RequestBody SysRuleDelParam deleteRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        // An empty id list does nothing and leaves the response data empty.
        if (ObjectHelper.isNotEmpty(deleteRequest) && !deleteRequest.getIds().isEmpty()) {
            List<SysRule> sysRuleList = new ArrayList<>();
            // Each id becomes its own entity marked with status "1", the same soft-delete mark
            // used by the single delete.
            for (String id : deleteRequest.getIds()) {
                SysRule data = new SysRule();
                data.setId(id);
                data.setStatus("1");
                sysRuleList.add(data);
            }
            // All entities go to the service in one batch call, and a single boolean is reported
            // for the whole batch.
            boolean result = sysRuleService.updateBatchById(sysRuleList);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @ApiOperation(value = "获取 数据规则权限 分页列表", notes = "List SysRule with page")
    @GetMapping("/list")
    public BaseResponse<BaseResponseList<SysRule>> listEntity(SysRuleParam param) {
        BaseResponse<BaseResponseList<SysRule>> baseResponse = new BaseResponse<>();
        // Empty page or limit falls back to the BizConstants defaults. Non-numeric text makes
        // Long.valueOf throw. For example, page "2" with limit "10" asks for the second page of
        // ten rows.
        Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
        Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
        Page<SysRule> resultPage = new Page<>(page, limit);
        QueryWrapper<SysRule> queryWrapper = createQuery(param);
        // The returned page holds that page's records plus the total count of all matching rows,
        // which is what the client gets as total.
        Page<SysRule> resultList = sysRuleService.page(resultPage, queryWrapper);
        BaseResponseList<SysRule> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList.getRecords());
        baseResponseList.setTotal(resultList.getTotal());
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    @ApiOperation(value = "获取 数据规则权限 列表", notes = "List SysRule all")
    @GetMapping("/datas")
    public BaseResponse<BaseResponseList<SysRule>> listAllEntity(SysRuleParam param) {
        BaseResponse<BaseResponseList<SysRule>> baseResponse = new BaseResponse<>();
        QueryWrapper<SysRule> queryWrapper = createQuery(param);
        // There is no paging here, so total is just the size of the returned list.
        List<SysRule> resultList = sysRuleService.list(queryWrapper);

        BaseResponseList<SysRule> baseResponseList = new BaseResponseList<>();
        baseResponseList.setData(resultList);
        baseResponseList.setTotal(resultList.size());
        baseResponse.setData(baseResponseList);
        return baseResponse;
    }

    /**
     * @param queryParam 查询条件
     * @return QueryWrapper<SysRule> 条件查询封装
     */
    private QueryWrapper<SysRule> createQuery(SysRuleParam queryParam) {
        // Each non-empty field adds one condition and the conditions are combined with AND; fields
        // left empty do not filter.
        QueryWrapper<SysRule> queryWrapper = new QueryWrapper<>();
        if (StringHelper.isNotEmpty(queryParam.getRuleCode())) {
            queryWrapper.eq(SysRule.RULE_CODE, queryParam.getRuleCode());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleName())) {
            // The name is matched as a substring through SQL LIKE with wildcards on both sides, so
            // "order" matches "sales order rule".
            queryWrapper.like(SysRule.RULE_NAME, queryParam.getRuleName());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleType())) {
            queryWrapper.eq(SysRule.RULE_TYPE, queryParam.getRuleType());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleDataCode())) {
            queryWrapper.eq(SysRule.RULE_DATA_CODE, queryParam.getRuleDataCode());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleDataOperation())) {
            queryWrapper.eq(SysRule.RULE_DATA_OPERATION, queryParam.getRuleDataOperation());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleDataScope())) {
            queryWrapper.eq(SysRule.RULE_DATA_SCOPE, queryParam.getRuleDataScope());
        }
        if (StringHelper.isNotEmpty(queryParam.getRuleSqlTemplate())) {
            queryWrapper.eq(SysRule.RULE_SQL_TEMPLATE, queryParam.getRuleSqlTemplate());
        }
        // An explicit status filter is the only way to see soft-deleted rows with status "1".
        // Otherwise the not-equal condition hides them, and under SQL NULL rules it also hides
        // rows whose status is NULL.
        if (StringHelper.isNotEmpty(queryParam.getStatus())) {
            queryWrapper.eq("status", queryParam.getStatus());
        } else {
            queryWrapper.ne("status", "1");
        }

        // order column is placed into the SQL as-is, so only plain identifiers are accepted
        if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("\\w+")) {
            // Only the exact lowercase "asc" sorts ascending; "ASC" or any other value sorts
            // descending.
            if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
                queryWrapper.orderByAsc(queryParam.getOrderBy());
            } else {
                queryWrapper.orderByDesc(queryParam.getOrderBy());
            }
        } else {
            // Without a usable order column, the newest update_date comes first.
            queryWrapper.orderByDesc("update_date");
        }
        return queryWrapper;
    }
}
