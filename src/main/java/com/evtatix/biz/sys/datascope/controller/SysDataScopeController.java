/*
 * REST endpoints under /dataScope for creating, reading and updating data-scope records, and for
 * listing data-scope types. Each handler builds a fresh BaseResponse envelope. Write requests are
 * copied into a SysDataScope with BeanHelper.beanToBean and handed to SysDataScopeService. Update
 * also stamps the current user from SuperController and the current time, then either updates or
 * saves depending on whether a record with the same resourceId exists. Invalid or empty input is
 * reported by throwing ApiException with a DataScopeEnumCode value.
 */
package com.evtatix.biz.sys.datascope.controller;

import com.evtatix.biz.sys.datascope.DataScopeEnumCode;
import com.evtatix.biz.sys.datascope.model.domain.SysDataScope;
import com.evtatix.biz.sys.datascope.model.dto.SysDataScopeRequest;
import com.evtatix.biz.sys.datascope.service.SysDataScopeService;
import com.evtatix.biz.sys.datascopetype.model.domain.SysDataScopeType;
import com.evtatix.biz.sys.datascopetype.service.SysDataScopeTypeService;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;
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
 * <p>
 * SysDataScope 数据权限表 前端控制器
 * </p>
 */
@RestController
@Api(value = "SysDataScope", tags = "SysDataScope 数据权限表")
@RequestMapping("/dataScope")
public class SysDataScopeController extends SuperController {

	private static final Logger log = LoggerFactory.getLogger(SysDataScopeController.class);

	/**
	 * Reads and writes data-scope records for add, get and update.
	 */
	@Autowired
	private SysDataScopeService sysDataScopeService;

	/**
	 * Used only by the type listing endpoint.
	 */
	@Autowired
	private SysDataScopeTypeService sysDataScopeTypeService;

	/**
	 * 新增数据权限
	 */
	@ApiOperation(value = "新增数据权限", notes = "新增数据权限 add new data scope")
	@PostMapping("/add")
	public BaseResponse<SysDataScope> addEntity(@Valid @RequestBody SysDataScopeRequest addRequest) {

		BaseResponse<SysDataScope> baseResponse = new BaseResponse<SysDataScope>();

		// An empty request body is rejected with the required-items-missing code before anything
		// is copied or saved.
		if (ObjectHelper.isEmpty(addRequest)) {
			throw new ApiException(DataScopeEnumCode.REQUIRED_ITEMS_MISSING.transform());
		}

		SysDataScope data = BeanHelper.beanToBean(addRequest, SysDataScope.class);

		// Unlike update, add sets neither updateBy nor updateDate before saving.
		sysDataScopeService.save(data);

		// The envelope is returned without data, so callers do not get the saved record back.
		return baseResponse;
	}

	/**
	 * 根据资源ID获取数据权限信息
	 */
	@ApiOperation(value = "根据资源ID获取数据权限信息 ", notes = "根据资源ID获取数据权限信息")
	@GetMapping("/get")
	public BaseResponse<SysDataScope> getById(String resourceId) {

		BaseResponse<SysDataScope> baseResponse = new BaseResponse<SysDataScope>();

		// resourceId is bound from the query string; a missing or empty value raises the
		// resource-id error instead of running a lookup.
		if (StringHelper.isEmpty(resourceId)) {
			throw new ApiException(DataScopeEnumCode.RESOURCE_ID_NONEXISTENT.transform());
		}

		SysDataScope data = sysDataScopeService.getById(resourceId);
		// An unknown id is not an error: the caller gets an envelope with no data.
		if (ObjectHelper.isEmpty(data)) {
			return baseResponse;
		}
		baseResponse.setData(data);

		return baseResponse;
	}

	/**
	 * 获取数据权限类型信息
	 */
	@ApiOperation(value = "获取数据权限类型信息", notes = "获取数据权限类型信息")
	@GetMapping("/show")
	public BaseResponse<List<SysDataScopeType>> showEntity() {
		BaseResponse<List<SysDataScopeType>> baseResponse = new BaseResponse<List<SysDataScopeType>>();

		// Returns every type with no filtering or paging.
		List<SysDataScopeType> data = sysDataScopeTypeService.list();
		baseResponse.setData(data);
		return baseResponse;
	}

	/**
	 * 修改数据权限信息
	 */
	@ApiOperation(value = "修改数据权限信息", notes = "修改数据权限信息")
	@PutMapping("/update")
	public BaseResponse<SysDataScope> updateEntity(@Valid @RequestBody SysDataScopeRequest updateRequest) {
		BaseResponse<SysDataScope> baseResponse = new BaseResponse<SysDataScope>();

		if (ObjectHelper.isEmpty(updateRequest)) {
			throw new ApiException(DataScopeEnumCode.REQUIRED_ITEMS_MISSING.transform());
		}

		SysDataScope data = BeanHelper.beanToBean(updateRequest, SysDataScope.class);
		// The updater and update time are set before the existence check, so both the update and
		// the insert branch store them.
		data.setUpdateBy(getUserId());
		data.setUpdateDate(LocalDateTime.now());

		// The lookup uses the resourceId carried in the request to decide between update and
		// insert.
		SysDataScope existed = sysDataScopeService.getById(data.getResourceId());
		if (ObjectHelper.isNotEmpty(existed)) {
			// A record with this resourceId already exists, so it is updated by id.
			sysDataScopeService.updateById(data);
		} else {
			// No record matches, so the request is stored as a new record, which makes this
			// endpoint an upsert.
			sysDataScopeService.save(data);
		}

		// As with add, the response carries no data.
		return baseResponse;
	}

}
