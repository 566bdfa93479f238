package com.evtatix.biz.excel;

import java.io.File;

/**
 * @description Excel常量类
 */
public interface ExcelConstants {
    /**
     * 错误excel显示错误条数标准
     */
    int ERROR_MAX = 20;

    /**
     * 导入数据每次处理数量
     */
    int HANDLE_THRESHOLD = 100;

    /**
     * 模版文件夹
     */
    String EXPORT_TEMPLE_PATH = "excel";

    /**
     *  错误模版文件夹
     */
    String EXPORT_TEMPLE_HISTORY_PATH = "history";
    /**
     * 模版文件夹
     */
    String EXPORT_TEMPLE_IMPORT_PATH = "import";

    /**
     * 导出路径分割符
     */
    String PATH_SLASH = File.separator;

    /**
     * 模板文件后缀
     */
    String FILE_EXT = "xlsx";

    /**
     *  错误文件名称
     */
    String ERROR_EXCEL_FILE_NAME = "-数据导入错误记录.";
}
