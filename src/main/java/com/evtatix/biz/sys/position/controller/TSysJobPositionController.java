/*
 * REST endpoints for job positions under /job/position, covering create, read, update, logical
 * delete, paged listing and full listing. Writes check that position_code is unique before saving.
 * Deletes never remove position rows: they set status to "1" after removing the user-position
 * links held by TSysUserPositionService. Both list endpoints share createQuery, which by default
 * hides status "1" rows and sorts by update_date descending. Each endpoint returns a BaseResponse
 * whose data stays unset when the request is empty or the write does not succeed.
 */
package com.evtatix.biz.sys.position.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.position.JobPositionEnum;
import com.evtatix.biz.sys.position.model.domain.TSysJobPosition;
import com.evtatix.biz.sys.position.model.dto.TSysJobPositionDelParam;
import com.evtatix.biz.sys.position.model.dto.TSysJobPositionParam;
import com.evtatix.biz.sys.position.service.TSysJobPositionService;
import com.evtatix.biz.sys.userposition.model.domain.TSysUserPosition;
import com.evtatix.biz.sys.userposition.service.TSysUserPositionService;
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

/**
 * 岗位表 前端控制器
 * 
 */
@RestController
@RequestMapping("/job/position")
@Api(value = "TSysJobPosition", tags = "SysJobPosition 岗位")
public class TSysJobPositionController extends SuperController {
	/**
	 * Declared but not used by any method here.
	 */
	private static final Logger log = LoggerFactory.getLogger(TSysJobPositionController.class);
	@Autowired
	private TSysJobPositionService tSysJobPositionService;

	@Autowired
	private TSysUserPositionService tSysUserPositionService;

	/** 新增 */
	@ApiOperation(value = "新增 岗位", notes = "新增 岗位 Add TSysJobPosition")
	@PostMapping("/add")
	public BaseResponse<TSysJobPosition> addEntity(@RequestBody @Valid TSysJobPosition addRequest) {
		BaseResponse<TSysJobPosition> baseResponse = new BaseResponse<>();
		if (ObjectHelper.isNotEmpty(addRequest)) {
			// 岗位编码不能重复
			if (StringHelper.isNotEmpty(addRequest.getPositionCode())) {
				// The count has no status condition, so a code still held by a logically deleted
				// position also blocks the insert.
				int existed = tSysJobPositionService
						.count(new QueryWrapper<TSysJobPosition>().eq("position_code", addRequest.getPositionCode()));
				if (0 < existed) {
					// 岗位编码已存在！
					throw new ApiException(JobPositionEnum.EXISTED.transform());
				}
			}
			// The id is generated here rather than by the insert, so the response can return it;
			// it carries only the id, not the saved fields.
			String id = IdHelper.getId32bit();
			TSysJobPosition data = BeanHelper.beanToBean(addRequest, TSysJobPosition.class);
			data.setId(id);
			boolean result = tSysJobPositionService.save(data);
			if (result) {
				TSysJobPosition newEntity = new TSysJobPosition();
				newEntity.setId(id);
				baseResponse.setData(newEntity);
			}
		}
		return baseResponse;
	}

	/** 获取对象 */
	@ApiOperation(value = "获取 岗位 ", notes = "获取 岗位 Get TSysJobPosition By Id")
	@GetMapping("/get")
	public BaseResponse<TSysJobPosition> getById(String positionId) {
		BaseResponse<TSysJobPosition> baseResponse = new BaseResponse<>();
		if (StringHelper.isNotEmpty(positionId)) {
			TSysJobPosition data = tSysJobPositionService.getById(positionId);
			baseResponse.setData(data);
		}
		return baseResponse;
	}

	/** 修改对象 */
	@ApiOperation(value = "修改 岗位 ", notes = "修改 岗位 Update TSysJobPosition By Id")
	@PutMapping("/update")
	public BaseResponse<BizGeneralResponse> updateEntity(@RequestBody TSysJobPosition updateRequest) {
		BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
		if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getId())) {
			// 岗位编码不能重复
			if (StringHelper.isNotEmpty(updateRequest.getPositionCode())) {
				// The ne condition leaves out the row being updated, so saving a position with its
				// own unchanged code passes; the id is matched against the position_id column.
				int existed = tSysJobPositionService.count(new QueryWrapper<TSysJobPosition>()
						.eq("position_code", updateRequest.getPositionCode()).ne("position_id", updateRequest.getId()));
				if (0 < existed) {
					// 岗位编码已存在！
					throw new ApiException(JobPositionEnum.EXISTED.transform());
				}
			}

			TSysJobPosition data = BeanHelper.beanToBean(updateRequest, TSysJobPosition.class);
			boolean result = tSysJobPositionService.updateById(data);
			// result is the updateById boolean cast to a string, and the request reaches this
			// point only when an id is present.
			baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/** 删除对象 */
	@ApiOperation(value = "删除 岗位 ", notes = "删除 岗位 delete TSysJobPosition By Id")
	@PutMapping("/delete")
	public BaseResponse<BizGeneralResponse> deleteEntity(@RequestBody TSysJobPositionDelParam deleteRequest) {
		BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
		if (ObjectHelper.isNotEmpty(deleteRequest) && StringHelper.isNotEmpty(deleteRequest.getId())) {
			// A fresh entity with only id and status set, so this update changes the status and
			// leaves the other columns as the caller last saved them.
			TSysJobPosition data = new TSysJobPosition();
			data.setId(deleteRequest.getId());
			// 逻辑删除
			data.setStatus("1");

			// 删除岗位对应的用户岗位数据
			tSysUserPositionService.remove(new QueryWrapper<TSysUserPosition>().eq("position_id", deleteRequest.getId()));

			boolean result = tSysJobPositionService.updateById(data);
			baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/** 批量删除岗位 */
	@ApiOperation(value = "批量删除岗位", notes = "批量删除岗位 delete TSysJobPosition by batch Id")
	@PutMapping("/batch_delete")
	public BaseResponse<BizGeneralResponse> deleteEntityBatch(@RequestBody TSysJobPositionDelParam deleteRequest) {
		BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
		// A null or empty ids list skips all work and returns an empty response; the single id
		// field is not used here.
		if (ObjectHelper.isNotEmpty(deleteRequest) && deleteRequest.getIds() != null
				&& !deleteRequest.getIds().isEmpty()) {
			List<TSysJobPosition> tSysJobPositionList = new ArrayList<>();
			for (String id : deleteRequest.getIds()) {
				TSysJobPosition data = new TSysJobPosition();
				data.setId(id);
				// 逻辑删除
				data.setStatus("1");
				tSysJobPositionList.add(data);
			}

			// 删除岗位对应的用户岗位数据
			tSysUserPositionService.remove(new QueryWrapper<TSysUserPosition>().in("position_id", deleteRequest.getIds()));

			boolean result = tSysJobPositionService.updateBatchById(tSysJobPositionList);
			baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/** 分页查询 岗位 列表 */
	@ApiOperation(value = "获取 岗位 分页列表", notes = "获取 岗位 分页列表 List TSysJobPosition with page")
	@GetMapping("/list")
	public BaseResponse<BaseResponseList<TSysJobPosition>> listEntity(TSysJobPositionParam param) {
		BaseResponse<BaseResponseList<TSysJobPosition>> baseResponse = new BaseResponse<>();
		// A missing page or limit falls back to BizConstants; a non-numeric value makes
		// Long.valueOf throw NumberFormatException. For example, page "2" with limit "10" asks for
		// rows 11 to 20.
		Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
		Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
		Page<TSysJobPosition> resultPage = new Page<>(page, limit);
		QueryWrapper<TSysJobPosition> queryWrapper = createQuery(param);
		Page<TSysJobPosition> resultList = tSysJobPositionService.page(resultPage, queryWrapper);
		BaseResponseList<TSysJobPosition> baseResponseList = new BaseResponseList<>();
		baseResponseList.setData(resultList.getRecords());
		// The total comes from the page query, so it counts every matching row, not just this
		// page.
		baseResponseList.setTotal(resultList.getTotal());
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/** 查询 岗位 列表 */
	@ApiOperation(value = "获取 岗位 列表", notes = "获取 岗位 列表 List TSysJobPosition all")
	@GetMapping("/datas")
	public BaseResponse<BaseResponseList<TSysJobPosition>> listAllEntity(TSysJobPositionParam param) {
		BaseResponse<BaseResponseList<TSysJobPosition>> baseResponse = new BaseResponse<>();
		QueryWrapper<TSysJobPosition> queryWrapper = createQuery(param);
		List<TSysJobPosition> resultList = tSysJobPositionService.list(queryWrapper);
		BaseResponseList<TSysJobPosition> baseResponseList = new BaseResponseList<>();
		baseResponseList.setData(resultList);
		// Without paging, the total is simply the number of rows returned.
		baseResponseList.setTotal(resultList.size());
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/** 构造查询条件 */
	private QueryWrapper<TSysJobPosition> createQuery(TSysJobPositionParam queryParam) {
		QueryWrapper<TSysJobPosition> queryWrapper = new QueryWrapper<>();
		if (StringHelper.isNotEmpty(queryParam.getPositionName())) {
			// Only the name uses like for a partial match; type, org, code and status must match
			// exactly.
			queryWrapper.like("position_name", queryParam.getPositionName());
		}
		if (StringHelper.isNotEmpty(queryParam.getPositionType())) {
			queryWrapper.eq("position_type", queryParam.getPositionType());
		}

		if (StringHelper.isNotEmpty(queryParam.getOrgId())) {
			queryWrapper.eq("org_id", queryParam.getOrgId());
		}

		if (StringHelper.isNotEmpty(queryParam.getPositionCode())) {
			queryWrapper.eq("position_code", queryParam.getPositionCode());
		}
		
		// With no status given, every row except status "1" is returned, which hides positions
		// removed by the delete endpoints.
		if (StringHelper.isNotEmpty(queryParam.getStatus())) {
			queryWrapper.eq("status", queryParam.getStatus());
		}else {
			queryWrapper.ne("status", "1");
		}

		// 排序；排序字段会直接拼入SQL，只接受字母、数字和下划线
		if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("\\w+")) {
			// Only the exact lower-case "asc" sorts ascending; "ASC", any other value or no value
			// sorts descending.
			if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
				queryWrapper.orderByAsc(queryParam.getOrderBy());
			} else {
				queryWrapper.orderByDesc(queryParam.getOrderBy());
			}
		} else {
			// Used when orderBy is empty or fails the pattern, so a rejected field name silently
			// falls back to newest-updated first.
			queryWrapper.orderByDesc("update_date");
		}

		return queryWrapper;
	}
}
