/*
 * Exposes REST endpoints for dictionary data rows, which hang off a dictionary type and form a
 * tree through parentId and a comma-separated parentIds path. Writes validate the owning type
 * through SysDictTypeService, reject a dictKey already used by a non-deleted row of the same
 * dictionary, and keep the path strings of every descendant in step when a row moves. Deletion
 * never removes rows; it sets status to "1", and nearly every read excludes that status.
 * Successful adds and updates also write the key and value into CacheDicUtils under the type's
 * dictType code.
 */
package com.evtatix.biz.sys.dict.data.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.evtatix.biz.sys.dict.DictEnumCode;
import com.evtatix.biz.sys.dict.data.model.domain.SysDictData;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDataComplexResponse;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDataListResponse;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDataParam;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDataRequest;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDataResponse;
import com.evtatix.biz.sys.dict.data.model.dto.SysDictDelParam;
import com.evtatix.biz.sys.dict.data.service.SysDictDataService;
import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.evtatix.biz.sys.dict.type.service.SysDictTypeService;
import com.evtatix.biz.util.CacheDicUtils;
import com.tongtech.tfw.backend.common.biz.constants.BizConstants;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BaseResponseList;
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
import java.util.regex.Pattern;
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
 * <p>
 * SysDictData 字典 Controller
 * </p>
 *
 */
@RestController
@Api(value = "SysDictData", tags = "SysDictData 字典数据")
@RequestMapping("/dict/data")
public class SysDictDataController extends SuperController {
	private static final Logger log = LoggerFactory.getLogger(SysDictDataController.class);

	/**
	 * Accepts one or more word-character column names separated by commas, each with at most one
	 * dotted qualifier; "tree_sort, t.dict_key" matches, while "tree_sort desc" does not and falls
	 * back to the default order.
	 */
	private static final Pattern ORDER_COLUMNS = Pattern.compile("\\w+(\\.\\w+)?(\\s*,\\s*\\w+(\\.\\w+)?)*");

	@Autowired
	private SysDictDataService sysDictDataService;

	@Autowired
	private SysDictTypeService sysDictTypeService;

	/**
	 * 增加字典数据键值
	 */
	@ApiOperation(value = "新增字典数据键值", notes = "新增字典数据键值 Add SysDictData")
	@PostMapping(value = "/add")
	public BaseResponse<SysDictDataResponse> addEntity(@RequestBody SysDictDataRequest addRequest) {
		// A null request skips every step and returns a response with no data.
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		if (ObjectHelper.isNotEmpty(addRequest)) {
			if (StringHelper.isEmpty(addRequest.getDictId())) {
				throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
			}
			SysDictType sysDictType = sysDictTypeService.getById(addRequest.getDictId());
			if (ObjectHelper.isEmpty(sysDictType)) {
				throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
			}
			// Counts non-deleted rows in the same dictionary that already use this dictKey; rows
			// with status "1" may share the key.
			int counter = sysDictDataService.count(new QueryWrapper<SysDictData>().ne("status", "1")
					.eq("dict_id", addRequest.getDictId())
					.and(query -> query.eq("dict_key", addRequest.getDictKey())));
			if (counter > 0) {
				throw new ApiException(DictEnumCode.DICT_DATA_EXISTED.transform());
			}
			// A missing parent puts the row at the root, which queryParentsIds encodes as the path
			// "0,".
			if (StringHelper.isEmpty(addRequest.getParentId())) {
				addRequest.setParentId("0");
			}
			addRequest.setDictDataId(IdHelper.getId32bit());
			SysDictData data = BeanHelper.beanToBean(addRequest, SysDictData.class);
			// Must run after parentId is defaulted, since queryParentsIds looks up the parent row
			// and throws if it does not exist.
			data.setParentIds(queryParentsIds(addRequest.getParentId()));
			boolean save = sysDictDataService.save(data);
			if (save) {
				// The cache entry is keyed by the type's dictType code, not its id, so the type
				// fetched above is needed here.
				CacheDicUtils.set(sysDictType.getDictType(), data.getDictKey(), data.getDictValue());// 放到缓存
			}
			baseResponse.setData(SysDictDataResponse.builder().dictDataId(data.getDictDataId()).build());
		}
		return baseResponse;
	}

	/**
	 * 修改字典数据键值
	 */
	@ApiOperation(value = "修改字典数据键值", notes = "修改字典数据键值 Update SysDictData by Id")
	@PutMapping(value = "/update")
	public BaseResponse<SysDictDataResponse> updateEntity(@RequestBody SysDictDataRequest updateRequest) {
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		// A request without dictDataId is ignored and returns an empty response.
		if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getDictDataId())) {
			if (StringHelper.isEmpty(updateRequest.getDictId())) {
				throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
			}
			SysDictType sysDictType = sysDictTypeService.getById(updateRequest.getDictId());
			if (ObjectHelper.isEmpty(sysDictType)) {
				throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
			}
			// Same duplicate check as on add, but the row being edited is excluded so keeping its
			// own key passes.
			int counter = this.sysDictDataService.count(new QueryWrapper<SysDictData>().ne("status", "1")
					.eq("dict_id", updateRequest.getDictId())
					.ne("dict_data_id", updateRequest.getDictDataId())
					.and(query -> query.eq("dict_key", updateRequest.getDictKey())));
			if (counter > 0) {
				throw new ApiException(DictEnumCode.DICT_DATA_EXISTED.transform());
			}
			SysDictData data = BeanHelper.beanToBean(updateRequest, SysDictData.class);
			// The stored row supplies the old parentId and dictKey for the comparisons below.
			SysDictData oldData = sysDictDataService.getById(updateRequest.getDictDataId());
			if (ObjectHelper.isEmpty(oldData)) {
				throw new ApiException(DictEnumCode.UN_DICT_DATA.transform());
			}
			// The path is rebuilt only when a non-empty parentId differs from the stored one;
			// otherwise descendants are left untouched.
			if (StringHelper.isNotEmpty(updateRequest.getParentId())
					&& !updateRequest.getParentId().equals(oldData.getParentId())) {
				String newParentIds = queryParentsIds(updateRequest.getParentId());
				data.setParentIds(newParentIds);
				// Every non-deleted row whose parentIds contains this id is rewritten; for example
				// moving row a from root to under p (path "0,") turns a child path "0,a,b," into
				// "0,p,a,b,".
				List<SysDictData> subDictData = this.getAllSubDictData(updateRequest.getDictDataId());
				for (SysDictData sysDictData : subDictData) {
					String newIds = this.replaceParentIds(sysDictData.getParentIds(), newParentIds,
							updateRequest.getDictDataId());
					if (StringHelper.isNotEmpty(newIds)) {
						sysDictData.setParentIds(newIds);
					} else {
						log.error("Area Parents Id update Failed - "
								+ "Dict id:" + updateRequest.getParentId() + ", related sub Area: "
								+ sysDictData.getDictId());
						// One descendant whose path cannot be rebuilt stops the whole update
						// before any batch write.
						throw new ApiException(DictEnumCode.UPDATE_SUB_DICT_TYPE_ERROR.transform());
					}
				}
				// Descendants are written before the row itself.
				this.sysDictDataService.updateBatchById(subDictData);
			}
			boolean result = sysDictDataService.updateById(data);
			if (result) {
				// When the key changes, the old cache entry is dropped so the dictionary does not
				// keep both keys.
				if (data.getDictKey() != null && !data.getDictKey().equals(oldData.getDictKey())) {
					CacheDicUtils.remove(sysDictType.getDictType(), oldData.getDictKey());// 旧键移出缓存
				}
				CacheDicUtils.set(sysDictType.getDictType(), data.getDictKey(), data.getDictValue());// 放到缓存
			}
			baseResponse.setData(SysDictDataResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/**
	 * 删除字典数据键值
	 */
	@ApiOperation(value = "删除字典数据键值", notes = "删除字典数据键值 delete SysDictData by Id")
	@PutMapping(value = "/delete")
	public BaseResponse<SysDictDataResponse> deleteEntity(@RequestBody SysDictDelParam deleteRequest) {
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		// Only dictDataId is read; the row and its descendants are marked with status "1" rather
		// than removed.
		if (StringHelper.isNotEmpty(deleteRequest.getDictDataId())) {
			SysDictData data = new SysDictData();
			data.setDictDataId(deleteRequest.getDictDataId());
			data.setStatus("1");
			// 删除子类
			List<SysDictData> subDictData = sysDictDataService
					.list(new QueryWrapper<SysDictData>().lambda().like(SysDictData::getParentIds, deleteRequest.getDictDataId()));
			sysDictDataService.updateBatchById(
					subDictData.stream().peek(dictData -> dictData.setStatus("1")).collect(Collectors.toList()));
			boolean result = sysDictDataService.updateById(data);
			baseResponse.setData(SysDictDataResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/**
	 * 批量删除字典数据（包含下级）
	 */
	@ApiOperation(value = "批量删除字典数据", notes = "批量删除字典数据 delete dict data by batch Id")
	@PutMapping(value = "/batch_delete")
	public BaseResponse<SysDictDataResponse> deleteEntityBatch(@RequestBody SysDictDelParam deleteRequest) {
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		// Each listed id becomes a stub entity carrying only the id and status "1", so the batch
		// update changes nothing else on those rows.
		if (ObjectHelper.isNotEmpty(deleteRequest) && !deleteRequest.getDictDataIds().isEmpty()) {
			List<SysDictData> sysDictDataList = deleteRequest.getDictDataIds().stream()
					.map(sysDictDataId -> SysDictData.builder().dictDataId(sysDictDataId).status("1").build())
					.collect(Collectors.toList());
			// An id that is also a descendant of another listed id ends up in the list twice and
			// is simply written twice.
			for (String dictDataId : deleteRequest.getDictDataIds()) {
				List<SysDictData> subDictData = this.getAllSubDictData(dictDataId);
				for (SysDictData sysDictData : subDictData) {
					sysDictData.setStatus("1");
				}
				sysDictDataList.addAll(subDictData);
			}
			boolean result = sysDictDataService.updateBatchById(sysDictDataList);
			baseResponse.setData(SysDictDataResponse.builder().result(TypeHelper.castToString(result)).build());
		}
		return baseResponse;
	}

	/**
	 * 获取字典数据列表
	 * 根据字典id去获取 树形（包含下级子节点）
	 */
	@ApiOperation(value = "获取字典数据列表", notes = "获取字典数据列表 List SysDictData")
	@GetMapping(value = "/list")
	public BaseResponse<BaseResponseList<SysDictDataListResponse>> listAllEntity(SysDictDataParam param) {
		// Requires dictId; the whole non-deleted tree of that dictionary is returned without
		// paging.
		if (StringHelper.isEmpty(param.getDictId())) {
			throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
		}
		BaseResponse<BaseResponseList<SysDictDataListResponse>> baseResponse = new BaseResponse<BaseResponseList<SysDictDataListResponse>>();
		QueryWrapper<SysDictData> queryWrapper = createQuery(param);
		BaseResponseList<SysDictDataListResponse> baseResponseList = new BaseResponseList<SysDictDataListResponse>();
		List<SysDictDataListResponse> resultList;
		resultList = sysDictDataService.list(queryWrapper).stream()
				.map(e -> e.beanToBean(SysDictDataListResponse.class))
				.collect(Collectors.toList());
		baseResponseList.setData(resultList);
		// Total is the size of the returned list, because no page is applied.
		baseResponseList.setTotal(resultList.size());
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/**
	 * 获取字典数据详细信息
	 */
	@ApiOperation(value = "获取字典数据详细信息", notes = "获取字典数据详细信息 Get SysDictData By Id")
	@GetMapping(value = "/get")
	public BaseResponse<SysDictDataResponse> getById(String dictDataId, String dictId, String dictKey) {
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		// A dictDataId takes precedence; dictId and dictKey are consulted only when it is empty,
		// and with neither the response carries no data.
		if (StringHelper.isNotEmpty(dictDataId)) {
			SysDictData data = sysDictDataService.getById(dictDataId);
			baseResponse.setData(BeanHelper.beanToBean(data, SysDictDataResponse.class));
		} else if (StringHelper.isNotEmpty(dictId) && StringHelper.isNotEmpty(dictKey)) {
			SysDictData data = sysDictDataService.getOne(new QueryWrapper<SysDictData>()
					.eq("dict_id",dictId).eq("dict_key",dictKey)
					.ne("status", "1").last("LIMIT 1"));
			baseResponse.setData(BeanHelper.beanToBean(data, SysDictDataResponse.class));
		}
		return baseResponse;
	}

	/**
	 * 根据字典编码dictType 及 字典值dictKey 获取字典项
	 */
	@ApiOperation(value = "根据字典编码dictType 及 字典值dictKey 获取字典项", notes = "获取字典数据详细信息 Get SysDictData By Id")
	@GetMapping(value = "/getDictType")
	public BaseResponse<SysDictDataResponse> getDictTypeDetail(String dictDataId, String dictType, String dictKey) {
		BaseResponse<SysDictDataResponse> baseResponse = new BaseResponse<SysDictDataResponse>();
		// Resolves by id first; otherwise the dictType code is mapped to a non-deleted type whose
		// id then scopes the key lookup.
		if (StringHelper.isNotEmpty(dictDataId)) {
			SysDictData data = sysDictDataService.getById(dictDataId);
			baseResponse.setData(BeanHelper.beanToBean(data, SysDictDataResponse.class));
		} else if (StringHelper.isNotEmpty(dictType) && StringHelper.isNotEmpty(dictKey)) {
			SysDictType one = sysDictTypeService.getOne(new QueryWrapper<SysDictType>().eq("dict_type",dictType).ne("status", "1"));
			SysDictData data = null;
			if (ObjectHelper.isNotEmpty(one)) {
				String dictId = one.getDictId();
				data = sysDictDataService.getOne(new QueryWrapper<SysDictData>()
						.eq("dict_id",dictId).eq("dict_key",dictKey)
						.ne("status", "1").last("LIMIT 1"));
			}
			// When the type or key is not found the response is returned without data.
			if (ObjectHelper.isNotEmpty(data)) {
				baseResponse.setData(BeanHelper.beanToBean(data, SysDictDataResponse.class));
			}
		}
		return baseResponse;
	}

	/**
	 * 获取直接下级字典数据列表,分页
	 */
	@ApiOperation(value = "获取直接下级字典数据列表,分页", notes = "List SysDictData with Page")
	@GetMapping(value = "/sub_list")
	public BaseResponse<BaseResponseList<SysDictDataListResponse>> listEntity(SysDictDataParam param) {
		if (StringHelper.isEmpty(param.getDictId())) {
			throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
		}
		BaseResponse<BaseResponseList<SysDictDataListResponse>> baseResponse = new BaseResponse<BaseResponseList<SysDictDataListResponse>>();
		// Missing page or limit fall back to BizConstants defaults; a non-numeric value makes
		// Long.valueOf throw NumberFormatException.
		Long page = (StringHelper.isEmpty(param.getPage())) ? BizConstants.PAGE : Long.valueOf(param.getPage());
		Long limit = (StringHelper.isEmpty(param.getLimit())) ? BizConstants.LIMIT : Long.valueOf(param.getLimit());
		Page<SysDictData> resultPage = new Page<SysDictData>(page, limit);
		QueryWrapper<SysDictData> queryWrapper = createQuery(param);
		// Only direct children are returned: rows whose parent_id equals the given row id, or root
		// rows with parent_id "0" when none is given.
		if (StringHelper.isNotEmpty(param.getDictDataId())) {
			queryWrapper.eq("parent_id", param.getDictDataId());
		} else {
			queryWrapper.eq("parent_id", "0");
		}
		// dictValue filters by a substring match, added on top of the conditions from createQuery.
		if (StringHelper.isNotEmpty(param.getDictValue())) {
			queryWrapper.like("dict_value", param.getDictValue());
		}
		Page<SysDictData> resultList = sysDictDataService.page(resultPage, queryWrapper);
		BaseResponseList<SysDictDataListResponse> baseResponseList = new BaseResponseList<SysDictDataListResponse>();
		baseResponseList.setData(resultList.getRecords().stream()
				.map(e -> e.beanToBean(SysDictDataListResponse.class))
				.collect(Collectors.toList()));
		// Total comes from the page query, so it counts all matching rows rather than just this
		// page.
		baseResponseList.setTotal(resultList.getTotal());
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/** 根据字典类型获取字典数据列表 */
	@ApiOperation(value = "根据字典类型获取字典数据列表", notes = "根据字典类型获取字典数据列表 List SysDictData by sys dict type")
	@GetMapping(value = "/list_by_type")
	public BaseResponse<SysDictDataComplexResponse> listDataByType(SysDictDataRequest param) {
		if (StringHelper.isEmpty(param.getDictType())) {
			throw new ApiException(DictEnumCode.UN_DICT_TYPE_PARAM.transform());
		}
		// Only a type with status "0" is accepted here, stricter than the "not 1" filter used
		// elsewhere.
		SysDictType sysDictType = this.sysDictTypeService.getOne(new QueryWrapper<SysDictType>().lambda()
				.eq(SysDictType::getDictType, param.getDictType()).eq(SysDictType::getStatus, "0").last("LIMIT 1"));
		if (ObjectHelper.isEmpty(sysDictType)) {
			throw new ApiException(DictEnumCode.UN_DICT_TYPE.transform());
		}
		SysDictDataParam sysDictDataParam = new SysDictDataParam();
		sysDictDataParam.setDictId(sysDictType.getDictId());
		BaseResponse<SysDictDataComplexResponse> baseResponse = new BaseResponse<SysDictDataComplexResponse>();
		// Fixed ascending tree_sort order overrides createQuery's descending default.
		sysDictDataParam.setOrderBy("tree_sort");
		sysDictDataParam.setOrderType("asc");
		QueryWrapper<SysDictData> queryWrapper = createQuery(sysDictDataParam);
		List<SysDictDataListResponse> resultList;
		resultList = this.sysDictDataService.list(queryWrapper).stream()
				.map(e -> e.beanToBean(SysDictDataListResponse.class))
				.collect(Collectors.toList());
		SysDictDataComplexResponse baseResponseList = SysDictDataComplexResponse.builder()
				.cascaded(sysDictType.getCascaded()).data(resultList).build();
		baseResponse.setData(baseResponseList);
		return baseResponse;
	}

	/**
	 * 查询条件
	 */
	private QueryWrapper<SysDictData> createQuery(SysDictDataParam queryParam) {
		// Shared by the list endpoints; each condition is added only when its parameter is
		// present.
		QueryWrapper<SysDictData> queryWrapper = new QueryWrapper<SysDictData>();
		if (StringHelper.isNotEmpty(queryParam.getDictId())) {
			queryWrapper.eq("dict_id", queryParam.getDictId());
		}
		// An explicit status is matched exactly, so callers can list deleted rows by passing "1";
		// with no status, deleted rows are excluded.
		if (StringHelper.isNotEmpty(queryParam.getStatus())) {
			queryWrapper.eq("status", queryParam.getStatus());
		} else {
			queryWrapper.ne("status", "1");
		}
		if (StringHelper.isNotEmpty(queryParam.getOrderBy())
				&& ORDER_COLUMNS.matcher(queryParam.getOrderBy()).matches()) {
			// Only the exact lowercase "asc" sorts ascending; "ASC", empty or any other value
			// sorts descending.
			if (StringHelper.isNotEmpty(queryParam.getOrderType()) && "asc".equals(queryParam.getOrderType())) {
				queryWrapper.orderByAsc(queryParam.getOrderBy());
			} else {
				queryWrapper.orderByDesc(queryParam.getOrderBy());
			}
		} else {
			// An absent order column or one that fails ORDER_COLUMNS falls back to tree_sort
			// descending.
			queryWrapper.orderByDesc("tree_sort");
		}
		return queryWrapper;
	}

	/**
	 * 根据父节点拼接所有父节点id串
	 */
	private String queryParentsIds(String pid) {
		// Builds the path stored in parentIds for a row placed under pid: root gives "0,", and a
		// parent p whose path is "0," gives "0,p,".
		String pids = pid;
		if ("0".equals(pid)) {
			return pids + ",";
		} else {
			// The parent is read by id without a status check; a missing parent aborts the caller
			// with UN_DICT_DATA.
			SysDictData parent = this.sysDictDataService.getById(pid);
			if (ObjectHelper.isEmpty(parent)) {
				throw new ApiException(DictEnumCode.UN_DICT_DATA.transform());
			}
			pid = parent.getParentIds();
		}
		// Prepends the parent's own path to its id, relying on pids still holding the original
		// pid.
		pids = pid + pids + ",";
		return pids;
	}

	/**
	 * Finds descendants at any depth by a substring match of the id in parent_ids, excluding
	 * deleted rows.
	 */
	private List<SysDictData> getAllSubDictData(String dictDataId) {
		QueryWrapper<SysDictData> queryWrapper = new QueryWrapper<SysDictData>();
		queryWrapper.like("parent_ids", dictDataId);
		queryWrapper.ne("status", "1");
		return sysDictDataService.list(queryWrapper);
	}

	/**
	 * Replaces the part of a descendant path up to and including id with newIds, keeping what
	 * follows id. For "0,a,b," and id a, split on ",a," yields ["0","b,"], and that branch appends
	 * the "b," tail after id; for "0,a," split yields ["0"] because Java drops trailing empty
	 * strings, and that branch ends the path at id.
	 */
	private String replaceParentIds(String oldIds, String newIds, String id) {
		String[] splited = oldIds.split("," + id + ",");
		if (splited.length == BizConstants.PARENTS_ID_SPLIT_END) {
			newIds = newIds + id + ",";
		} else if (splited.length == BizConstants.PARENTS_ID_SPLIT_LENGTH) {
			newIds = newIds + id + "," + splited[1];
		} else {
			// Any other split count returns an empty string, which updateEntity treats as a
			// failure and aborts.
			newIds = "";
		}
		return newIds;
	}

}
