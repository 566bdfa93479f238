/*
 * Serves the `/post` REST endpoints for posts: add or modify, fetch by id, update, single and
 * batch delete, posts of a department, and paged or full listing. Most endpoints hand the request
 * straight to `TSysPostService`. Batch delete and the two listings build their work in the
 * controller. Batch delete sets `status` to "1" rather than removing rows. `createQuery` serves
 * both `/list` and `/datas` and leaves out rows with `status` "1" unless the caller asks for a
 * status, so batch-deleted posts drop out of default listings.
 */
package com.evtatix.biz.sys.post.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.post.model.domain.TSysPost;
import com.evtatix.biz.sys.post.model.dto.TSysPostDelParam;
import com.evtatix.biz.sys.post.model.dto.TSysPostParam;
import com.evtatix.biz.sys.post.service.TSysPostService;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
import com.tongtech.tfw.backend.common.biz.models.BizGeneralResponse;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.TypeHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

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

/**
 * <p>
 * 岗位post 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/post")
@Api(value = "TSysPost", tags = "岗位post")
public class TSysPostController extends SuperController {
    private static final Logger log = LoggerFactory.getLogger(TSysPostController.class);
	
    /**
     * Injected service that every endpoint uses, either through its custom methods or through
     * inherited ones such as `page`, `list` and `updateBatchById`.
     */
    @Autowired
    private TSysPostService tSysPostService;

	@ApiOperation(value = "新增 和修改 岗位post", notes = "Add TSysPost")
	@PostMapping("/add")
	public BaseResponse<List<TSysPost>> addEntity(@RequestBody TSysPostParam addRequest) throws Exception {
		// The service both adds and modifies through this one call and returns a list of posts.
		return tSysPostService.addEntity(addRequest);
	}
	
	@ApiOperation(value = "获取 岗位post ", notes = "Get TSysPost By Id")
	@GetMapping("/get")
	public BaseResponse<TSysPost> getById(String id) {
		return tSysPostService.getByIds(id);
	}

	@PutMapping("/update")
	public BaseResponse<BizGeneralResponse> updateEntity(@RequestBody TSysPost updateRequest) {
		return tSysPostService.updateEntity(updateRequest);
	}
	
	@ApiOperation(value = "删除 岗位post ", notes = "delete TSysPost By Id")
	@PutMapping("/delete")
	public BaseResponse<BizGeneralResponse> deleteEntity(@RequestBody TSysPostDelParam deleteRequest) {
		return tSysPostService.deleteEntity(deleteRequest);
	}

	@ApiOperation(value = "根据部门id获取其下岗位", notes = "")
	@GetMapping("/gainPost")
	public BaseResponse<List<TSysPost>> gainPost(String deptId){
		return tSysPostService.gainPost(deptId);
	}

	@PutMapping("/batch_delete")
	public BaseResponse<BizGeneralResponse> deleteEntityBatch(@RequestBody TSysPostDelParam deleteRequest){
		BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
		// With no request or an empty id list, nothing is updated and the response goes back with
		// no data set.
		if (ObjectHelper.isNotEmpty(deleteRequest)&&!deleteRequest.getIds().isEmpty()){

			List<TSysPost>tSysPostList=new ArrayList<>();
			// Each id becomes a new entity holding only its id and status "1". Under
			// MyBatis-Plus's default not-null update strategy, only the status column of those
			// rows changes.
			for (String id : deleteRequest.getIds()) {
				TSysPost data=new TSysPost();
				data.setId(id);
				data.setStatus("1");
				tSysPostList.add(data);
			}
			// The boolean outcome is turned into text for `result`, for example "true" when the
			// batch update reports success.
			boolean result=tSysPostService.updateBatchById(tSysPostList);
			baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}


	@GetMapping("/list")
	public BaseResponse<BaseResponseList<TSysPost>> listEntity(TSysPostParam param) {
		BaseResponse<BaseResponseList<TSysPost>> baseResponse = new BaseResponse<>();
		//分页
		final Long page = StringHelper.isEmpty(param.getPage()) ? BizConstants.PAGE : Long.valueOf(param.getPage());
		final Long limit = StringHelper.isEmpty(param.getLimit()) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
		Page<TSysPost> resultPage = new Page<>(page, limit);
		//业务逻辑，因为需要实现模糊查询，所以不使用自带方法
		QueryWrapper<TSysPost> queryWrapper = createQuery(param);
		// `page` fills both the records of the requested page and the total match count, which
		// becomes `total` below.
		Page<TSysPost> resultList = tSysPostService.page(resultPage,queryWrapper);
		BaseResponseList<TSysPost> baseResponseList=new BaseResponseList<>();
		baseResponseList.setData(resultList.getRecords());
		baseResponseList.setTotal(resultList.getTotal());

		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	@GetMapping("/datas")
	public BaseResponse<BaseResponseList<TSysPost>> listAllEntity(TSysPostParam param) {
		BaseResponse<BaseResponseList<TSysPost>> baseResponse = new BaseResponse<>();
		//业务逻辑，因为需要实现模糊查询，所以不使用自带方法
		QueryWrapper<TSysPost> queryWrapper = createQuery(param);
		// Same filters as `/list` but with no paging, so `total` is just the number of rows
		// returned.
		List<TSysPost> resultList = tSysPostService.list(queryWrapper);
		BaseResponseList<TSysPost> baseResponseList=new BaseResponseList<>();
		baseResponseList.setData(resultList);
		baseResponseList.setTotal(resultList.size());
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/**
	 * Builds the shared filter. Each non-empty field adds an AND condition. Only `postName` is
	 * matched loosely, so "eng" becomes post_name LIKE '%eng%'. The others must match exactly.
	 */
	private QueryWrapper<TSysPost> createQuery(TSysPostParam queryParam){
		QueryWrapper<TSysPost> queryWrapper = new QueryWrapper<>();
		if(StringHelper.isNotEmpty(queryParam.getDeptId())){
			queryWrapper.eq("dept_id",queryParam.getDeptId());
		}
		if(StringHelper.isNotEmpty(queryParam.getOrgId())){
			queryWrapper.eq("org_id",queryParam.getOrgId());
		}
		if(StringHelper.isNotEmpty(queryParam.getPostName())){
			queryWrapper.like("post_name",queryParam.getPostName());
		}
		if(StringHelper.isNotEmpty(queryParam.getProcessStatus())){
			queryWrapper.eq("process_status",queryParam.getProcessStatus());
		}
		if(StringHelper.isNotEmpty(queryParam.getRefId())){
			queryWrapper.eq("ref_id",queryParam.getRefId());
		}
		if(StringHelper.isNotEmpty(queryParam.getProcessId())){
			queryWrapper.eq("process_id",queryParam.getProcessId());
		}
		if(StringHelper.isNotEmpty(queryParam.getParentId())){
			queryWrapper.eq("parent_id",queryParam.getParentId());
		}

		// An explicit status filters to that value. Without one, status "1" rows are excluded, so
		// those rows show up only when status "1" is asked for by name.
		if(StringHelper.isNotEmpty(queryParam.getStatus())){
			queryWrapper.eq("status",queryParam.getStatus());
		}else{
			queryWrapper.ne("status","1");
		}
		// the sort column goes into the SQL as is, so only plain column names are accepted
		if (StringHelper.isNotEmpty(queryParam.getOrderBy()) && queryParam.getOrderBy().matches("[A-Za-z0-9_]+")) {
			// Only the exact lowercase "asc" sorts ascending. "ASC", "desc" or a blank order type
			// all sort descending.
			if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
				queryWrapper.orderByAsc(queryParam.getOrderBy());
			} else {
				queryWrapper.orderByDesc(queryParam.getOrderBy());
			}
		} else {
			// Used when no sort column is given, or when it has characters beyond letters, digits
			// and underscore, such as "name desc" or "a,b". Newest updates come first.
			queryWrapper.orderByDesc("update_date");
		}
		return queryWrapper;
	}

	
}
