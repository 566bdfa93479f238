/*
 * Serves Excel helpers over HTTP under /excel. getColumns resolves a Spring bean by name and
 * returns the export columns that ExcelDtoHelper derives from it. The two download endpoints first
 * check the requested file name against a whitelist pattern. They then stream a file either from
 * the "excel" folder or from its "history" subfolder, both resolved against the process working
 * directory.
 */
package com.evtatix.biz.excel.controller;

import com.evtatix.biz.excel.ExcelConstants;
import com.evtatix.biz.excel.ExcelEnum;
import com.evtatix.biz.excel.model.ColsDto;
import com.evtatix.biz.excel.support.ExcelDtoHelper;
import com.evtatix.biz.helper.CommonHelper;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.context.ContextHelper;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.core.constants.IoConstants;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.datetime.DatetimeHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "Excel Controller", tags = "Excel 公共接口")
@RequestMapping("/excel")
public class ExcelController extends SuperController {
	private static final Logger log = LoggerFactory.getLogger(ExcelController.class);

	/**
	 * 根据bean名称获取对应Excel导出列
	 * @param beanName bean名称
	 * @return
	 */
	@ApiOperation(value = "获取导出列", notes = "获取导出列 Get Excel Columns by bean name")
	@GetMapping("/getColumns")
	public BaseResponse<List<ColsDto>> getExcelCol(String beanName) {
		// When beanName is empty the response is returned without data rather than rejected.
		BaseResponse<List<ColsDto>> result = new BaseResponse<>();
		if (StringHelper.isNotEmpty(beanName)) {
			Object bean = ContextHelper.getBeanByName(beanName);
			// An unknown bean name ends the request with an ApiException carrying
			// ExcelEnum.NOT_FOUND.
			if (ObjectHelper.isEmpty(bean)) {
				throw new ApiException(ExcelEnum.NOT_FOUND.transform());
			}
			List<ColsDto> colMap = ExcelDtoHelper.getCols(bean);
			result.setData(colMap);
		}
		return result;
	}

	@ApiOperation(value = "根据名称下载模板", notes = "根据名称下载模板 download export template with name")
	@GetMapping("/downloadImportTemplate")
	public void download(String fileName, HttpServletResponse res) throws IOException {
		// Accepts only names built from the listed character classes and ending in ".xlsx", so a
		// slash or an extra dot cannot appear. For example "a.xlsx" passes, while "../a.xlsx" is
		// answered with 404.
		Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5-a-zA-Z0-9]+\\.xlsx$");
		if (!p.matcher(fileName).matches()) {
			res.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// The template is read from the absolute path of "excel" plus the file name, and it is
		// served under its own name.
		CommonHelper.fileDownload(fileName, new File(ExcelConstants.EXPORT_TEMPLE_PATH).getAbsolutePath() + IoConstants.PATH_SLASH + fileName, res);
	}

	@ApiOperation(value = "根据名称下载错误数据模板", notes = "根据名称下载错误数据模板，download error data with name")
	@GetMapping("/downloadImportErrorHistory")
	public void downloadError(String fileName, HttpServletResponse res) throws IOException {
		Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5-a-zA-Z0-9]+\\.xlsx$");
		if (!p.matcher(fileName).matches()) {
			res.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		// The download gets the name "<value of getDateTime8Length()>-数据导入错误记录.xlsx", because
		// ERROR_EXCEL_FILE_NAME already ends with the dot that FILE_EXT needs.
		String displayName = DatetimeHelper.getDateTime8Length() +
				ExcelConstants.ERROR_EXCEL_FILE_NAME +
				ExcelConstants.FILE_EXT;
		// The stored file is read from excel/history/<fileName> under the working directory, but
		// the client sees only displayName.
		CommonHelper.fileDownload(displayName,
				new File(ExcelConstants.EXPORT_TEMPLE_PATH).getAbsolutePath()
						+ ExcelConstants.PATH_SLASH
						+ ExcelConstants.EXPORT_TEMPLE_HISTORY_PATH
						+ IoConstants.PATH_SLASH
						+ fileName, res);
	}
}
