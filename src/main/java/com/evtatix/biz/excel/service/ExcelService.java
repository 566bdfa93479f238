/*
 * Moves Excel data between the application, HTTP clients and local disk through EasyExcel. export
 * streams rows straight into the servlet response as an .xlsx download, optionally limited to
 * chosen columns. importExcel saves an upload below a local excel/import folder and returns its
 * absolute path. errorHistory writes rows to excel/history and returns only the generated id used
 * as the file name.
 */
package com.evtatix.biz.excel.service;

import com.alibaba.excel.EasyExcel;
import com.evtatix.biz.excel.ExcelConstants;
import com.evtatix.biz.file.FileEnumCode;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.datetime.DatetimeHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.FileCopyUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class ExcelService {


    @Value("${file.path}")
    private String fileRootPath;


    /**
     * dataType gives EasyExcel the header and column mapping; cols, when given, lists field names
     * rather than header titles.
     */
    public <T> void export(String fileName, List<T> data, Class<?> dataType, HttpServletResponse response, List<String> cols) throws IOException {
        response.setContentType("application/vnd.ms-excel");
	    response.setCharacterEncoding("utf-8");
        // URLEncoder turns spaces into '+', which browsers do not decode in this header, so they
        // become %20: "a b" becomes "a%20b".
        fileName = URLEncoder.encode(fileName, "UTF-8");
	    fileName = StringHelper.replace(fileName, "+", "%20");
	    // Cross-origin scripts can read Content-disposition, and so the file name, only when it is
	    // exposed.
	    response.setHeader("Access-Control-Expose-Headers", "Content-disposition");
        response.setHeader("Content-disposition", "attachment;filename=" + fileName + ".xlsx");


        // Otherwise the sheet is written with no column filter.
        if (ObjectHelper.isNotEmpty(cols)) {
            // Duplicate names in cols collapse in the set.
            Set<String> includes = new HashSet<>(cols);
            EasyExcel.write(response.getOutputStream(), dataType).includeColumnFiledNames(includes).sheet("数据").doWrite(data);
        } else {
            EasyExcel.write(response.getOutputStream(), dataType).sheet("数据").doWrite(data);
        }
    }

			private static final Logger log = LoggerFactory.getLogger(ExcelService.class);
			private static final String PATH_SLASH = File.separator;

    /**
     * The returned absolute path is what a later reader opens; IO failures surface as ApiException
     * with FileEnumCode.IO_FAILD.
     */
    public String importExcel(MultipartFile file) {
        String fileName = file.getOriginalFilename();

        // The extension starts after the first dot, so "data.v2.xlsx" gives "v2.xlsx"; with no dot
        // beginIndex is 0 and the whole name is kept.
        int beginIndex = fileName.indexOf(".") + 1;
        String ext = StringHelper.substring(fileName, beginIndex, fileName.length());
        // 去掉扩展名中的路径分隔符，防止写到目标目录之外
        ext = ext.replace("/", "").replace("\\", "");
        String filePath = DatetimeHelper.getDateTime8Length();
        // The original name is not used on disk; only its extension survives, after the generated
        // id.
        String saveName = IdHelper.getId32bit();
        try {
            // The relative "excel" folder resolves against the JVM working directory.
            File path = new File(new File("excel").getAbsolutePath() + ExcelConstants.PATH_SLASH + "import" + ExcelConstants.PATH_SLASH + filePath);
            if (!path.exists()) {
                path.mkdirs();
            }
	    File dest = new File(path.getAbsolutePath() + ExcelConstants.PATH_SLASH + saveName + "." + ext);

            FileCopyUtils.copy(file.getBytes(), dest);

            log.info("保存成功：FileId：" + saveName + ", ext: " + ext + ", path:" + filePath + ", name:" + fileName);
            return dest.getAbsolutePath();
        }
        catch (IOException e) {
            log.error(e.toString(), e);
            throw new ApiException(FileEnumCode.IO_FAILD.transform());
        }
    }

    /**
     * Callers get only the id and find the file at excel/history/<id>.xlsx.
     */
    public <T> String errorHistory(List<T> errorList, Class<?> dataType) throws FileNotFoundException {
	    String fileName = IdHelper.getId32bit();
	    File path = new File(new File("excel").getAbsolutePath() + ExcelConstants.PATH_SLASH + "history");

	    if (!path.exists()) {
		    path.mkdirs();
	    }
	    File dest = new File(new File("excel").getAbsolutePath()
			    + ExcelConstants.PATH_SLASH +"history"+ ExcelConstants.PATH_SLASH
			    + fileName + "." + "xlsx");

	    // FileOutputStream throws FileNotFoundException when dest cannot be created.
	    EasyExcel.write(new FileOutputStream(dest), dataType).sheet("数据").doWrite(errorList);

	    return fileName;

    }
}
