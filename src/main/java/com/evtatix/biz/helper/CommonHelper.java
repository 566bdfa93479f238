/*
 * Streams a local file to an HTTP response as a download under a chosen display name.
 */
package com.evtatix.biz.helper;

import com.evtatix.biz.file.FileEnumCode;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.http.HttpServletResponse;

public class CommonHelper {

    public static void fileDownload(String displayName, String filePath, HttpServletResponse response) throws IOException {
        File file = new File(filePath);
        // isFile is false for a missing path and for a directory; both throw ApiException before
        // any header is set.
        if (!file.isFile()) {
            throw new ApiException(FileEnumCode.LOCAL_FILE_NOT_EXISTED.transform());
        }
        response.setContentType("application/octet-stream");
        response.setCharacterEncoding("utf-8");
        // URLEncoder writes spaces as +, so they become %20: "a b.txt" turns into "a%20b.txt". A
        // literal + was already encoded as %2B and is left alone.
        String fileName = URLEncoder.encode(displayName, "UTF-8");
        fileName = StringHelper.replace(fileName, "+", "%20");
        // Exposes Content-disposition to cross-origin scripts so a browser client can read the
        // filename.
        response.setHeader("Access-Control-Expose-Headers", "Content-disposition");
        response.setHeader("Content-disposition", "attachment;filename=" + fileName);
        // Length is set before the copy so the client knows the size up front.
        response.setContentLengthLong(file.length());
        // 将文件写入响应流
        Files.copy(file.toPath(), response.getOutputStream());
        response.flushBuffer();
    }
}
