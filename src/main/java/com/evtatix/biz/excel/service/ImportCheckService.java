/*
 * Implementations check keyed import rows and report them as ImportCheckResult successes and
 * errors.
 */
package com.evtatix.biz.excel.service;

import com.evtatix.biz.excel.model.ImportCheckResult;

import java.util.Map;

/**
 * Excel导入处理
 */
public interface ImportCheckService<T> {

	ImportCheckResult<T> doImportData(Map<String, T> data, boolean insertTrigger);

}
