/*
 * Validates spreadsheet rows one at a time as EasyExcel reads them. Failed rows go to errorList
 * with their row index, and passing rows are buffered in insertMap. Each full buffer goes to the
 * ImportCheckService, and its success and error results are merged into successList and errorList.
 * doAfterAllAnalysed sends the last batch and sorts the errors.
 */
package com.evtatix.biz.excel.service;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.evtatix.biz.excel.ExcelConstants;
import com.evtatix.biz.excel.ExcelEnum;
import com.evtatix.biz.excel.model.ImportCheckResult;
import com.evtatix.biz.excel.model.ImportError;
import com.evtatix.biz.excel.support.ExcelValidationHelper;
import com.tongtech.tfw.backend.common.models.exceptions.ServiceException;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TongExcelListener<T> extends AnalysisEventListener<T> {

	private List<T> successList = new ArrayList<>();

	private List<ImportError<T>> errorList = new ArrayList<>();

	private ImportCheckService<T> importCheckService;

	/**
	 * 用来存储插入的数据
	 */
	Map<String, T> insertMap = new HashMap<>();

	private Class<T> clazz;

	/**
	 * Starts true and only ever changes to false, so the first recorded error disables it for
	 * every later batch, including the final one.
	 */
	private boolean insertTrigger = true;

	public TongExcelListener(ImportCheckService<T> importCheckService,
			Class<T> clazz) {
		this.importCheckService = importCheckService;
		this.clazz = clazz;
	}

	@Override
	public void invoke(T t, AnalysisContext analysisContext) {
		// 当前处理到的bean对应的excel行号
		int currentRow = analysisContext.readRowHolder().getRowIndex();
		String errMsg;

		// 对当前数据进行校验
		try {

			errMsg = ExcelValidationHelper.validateModel(t);
		}
		catch (NoSuchFieldException e) {
			// A field lookup failure aborts the whole read instead of being recorded as a row
			// error.
			throw new ServiceException(ExcelEnum.NO_SUCH_MODEL.transform());
		}

		// 校验不合格
		if (StringHelper.isNotEmpty(errMsg)) {
			ImportError<T> importError = ImportError.<T>builder()
					.errorMsg(errMsg).lineNumber(currentRow).data(t).build();
			// The cap applies only to validation errors, so results from doImportData can still
			// push errorList past ERROR_MAX.
			if (errorList.size() >= ExcelConstants.ERROR_MAX) {
				// 错误数达到上限后不再记录
				return;
			}
			errorList.add(importError);
		}
		else {
			insertMap.put(currentRow + "", t);
		}

		if (errorList.size() > 0) {
			this.insertTrigger = false;
		}
		//批量校验数据
		if (insertMap.keySet().size() > ExcelConstants.HANDLE_THRESHOLD) {
			ImportCheckResult<T> importCheckResult = importCheckService
					.doImportData(this.insertMap, insertTrigger);

			successList.addAll(importCheckResult.getSuccessData());
			errorList.addAll(importCheckResult.getErrorData());

			this.insertMap.clear();
		}

	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext analysisContext) {
		// 保存最后的数据
		ImportCheckResult<T> importCheckResult = importCheckService
				.doImportData(insertMap, insertTrigger);

		successList.addAll(importCheckResult.getSuccessData());
		errorList.addAll(importCheckResult.getErrorData());

		// Batches add their errors after earlier validation errors, so this puts the whole list in
		// ImportError's natural order.
		errorList.sort(Comparator.naturalOrder());

		insertMap.clear();
	}
}
