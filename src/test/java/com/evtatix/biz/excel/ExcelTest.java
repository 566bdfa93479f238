/*
 * Tests the Excel service and endpoints: column listing for a named bean, template and
 * error-history downloads, export of chosen columns, upload saving, and the row listener's
 * batching and error collection. Row is the sheet model, with a required name and a number under
 * Chinese header labels. Exports are read back with EasyExcel, and the file tests write under the
 * working directory's excel folder and delete what they create.
 */
package com.evtatix.biz.excel;

import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.http.HttpMethod.GET;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.annotation.ExcelProperty;
import com.evtatix.biz.ApiTest;
import com.evtatix.biz.excel.model.ImportCheckResult;
import com.evtatix.biz.excel.model.ImportError;
import com.evtatix.biz.excel.service.ExcelService;
import com.evtatix.biz.excel.service.TongExcelListener;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.datetime.DatetimeHelper;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.validation.constraints.NotBlank;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;

class ExcelTest extends ApiTest {

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class Row {
        @ExcelProperty("名称")
        @NotBlank(message = "不能为空")
        private String name;
        @ExcelProperty("数量")
        private Integer num;
    }

    @Autowired
    ExcelService excel;

    /** The row class as the bean "excelRow", added to the shared application context. */
    @BeforeEach
    void registerRowBean(@Autowired ConfigurableListableBeanFactory beans) {
        // The context is shared across test classes, and registering a singleton under an existing
        // name throws, so the bean is added once.
        if (!beans.containsBean("excelRow")) {
            beans.registerSingleton("excelRow", new Row());
        }
    }

    MockHttpServletResponse get(String url, String name) throws Exception {
        // The downloads are signed GETs made as the admin, with the file name as the only
        // parameter.
        return perform(signed(GET, url, token(), null, "fileName", name)).getResponse();
    }

    byte[] export(List<Row> rows, List<String> cols) throws Exception {
        MockHttpServletResponse res = new MockHttpServletResponse();
        excel.export("a b", rows, Row.class, res, cols);
        // The space in the name appears as %20 in the attachment header, with .xlsx appended.
        assertEquals("attachment;filename=a%20b.xlsx", res.getHeader("Content-disposition"));
        return res.getContentAsByteArray();
    }

    @Test
    void getColumnsListsTheExcelFields() throws Exception {
        // Columns come from the @ExcelProperty fields in declaration order, as label/value pairs.
        assertEquals("[{\"label\":\"名称\",\"value\":\"name\"},{\"label\":\"数量\",\"value\":\"num\"}]",
                call(GET, "/excel/getColumns", null, "beanName", "excelRow").get("data").toString());
    }

    @Test
    void templateIsDownloaded() throws Exception {
        String name = "t" + IdHelper.getId32bit() + ".xlsx";
        // Templates are read from the excel folder under the working directory; a random name
        // keeps runs apart.
        Path path = Files.write(Files.createDirectories(Path.of("excel")).resolve(name), "tpl".getBytes());
        MockHttpServletResponse res = get("/excel/downloadImportTemplate", name);
        Files.delete(path);
        assertEquals("attachment;filename=" + name, res.getHeader("Content-disposition"));
        assertEquals("tpl", res.getContentAsString());
    }

    @Test
    void exportWritesOnlyTheNamedColumns() throws Exception {
        // headRowNumber(0) returns the header as data, so the first map holds the labels; with
        // cols ['name'], only column 0 is written.
        List<Object> read = EasyExcel.read(new ByteArrayInputStream(export(List.of(new Row("a", 1)), List.of("name"))))
                .sheet().headRowNumber(0).doReadSync();
        assertEquals(List.of(Map.of(0, "名称"), Map.of(0, "a")), read);
    }

    @Test
    void importExcelSavesTheUploadUnderTheDay() throws Exception {
        // importExcel returns the saved path, under excel/import and the getDateTime8Length date,
        // with a 32-character random name.
        File file = new File(excel.importExcel(new MockMultipartFile("file", "a.xlsx", null, "xy".getBytes())));
        assertEquals("xy", Files.readString(file.toPath()));
        file.delete();
        assertEquals(new File("excel/import/" + DatetimeHelper.getDateTime8Length(), file.getName()).getAbsolutePath(), file.getPath());
        assertTrue(file.getName().matches("\\w{32}\\.xlsx"));
    }

    @Test
    void errorHistoryIsDownloadedAsTheDaysErrorRecord() throws Exception {
        // errorHistory writes the rows under excel/history and returns the file name without
        // .xlsx.
        File file = new File("excel/history/" + excel.errorHistory(List.of(new Row("a", 1)), Row.class) + ".xlsx");
        assertEquals(List.of(new Row("a", 1)), EasyExcel.read(file).head(Row.class).sheet().doReadSync());
        MockHttpServletResponse res = get("/excel/downloadImportErrorHistory", file.getName());
        assertArrayEquals(Files.readAllBytes(file.toPath()), res.getContentAsByteArray());
        file.delete();
        // The download is named after today's date plus a fixed suffix, URL-encoded as UTF-8, not
        // after the stored file.
        assertEquals("attachment;filename=" + URLEncoder.encode(DatetimeHelper.getDateTime8Length() + "-数据导入错误记录.xlsx",
                "UTF-8"), res.getHeader("Content-disposition"));
    }

    @Test
    void listenerHandsOnValidRowsInBatchesOnlyForCheckOnceARowFailsAndKeepsTwentyErrorsByRow() throws Exception {
        List<Row> rows = new ArrayList<>();
        for (int i = 0; i < 150; i++) {
            // Every sixth row (i = 5, 11, ..., 149) has a null name and fails @NotBlank, giving 25
            // bad rows and 125 good ones.
            rows.add(new Row(i % 6 == 5 ? null : "n" + i, i));
        }
        List<String> batches = new ArrayList<>();
        TongExcelListener<Row> listener = new TongExcelListener<>((data, trigger) -> {
            batches.add(data.size() + (trigger ? " insert" : " check"));
            return new ImportCheckResult<>(new ArrayList<>(data.values()),
                    new ArrayList<>(List.of(ImportError.<Row>builder().lineNumber(0).build())));
        }, Row.class);
        EasyExcel.read(new ByteArrayInputStream(export(rows, null)), Row.class, listener).sheet().doRead();
        // Row 5 fails before any batch fills, so both batches go out as check only; the 125 valid
        // rows arrive as 101, then 24.
        assertEquals(List.of("101 check", "24 check"), batches);
        assertEquals(125, listener.getSuccessList().size());
        List<Integer> lines = new ArrayList<>(List.of(0, 0));
        for (int row = 6; row <= 120; row += 6) {
            lines.add(row);
        }
        assertEquals(lines, listener.getErrorList().stream().map(ImportError::getLineNumber).toList());
        // The message joins the column label and the @NotBlank message, ending with a semicolon.
        assertEquals("名称不能为空;", listener.getErrorList().get(2).getErrorMsg());
        assertEquals(rows.get(5), listener.getErrorList().get(2).getData());
    }

    @Test
    void unknownBeanAndBadFileNamesAreRefused() throws Exception {
        assertEquals(ExcelEnum.NOT_FOUND.code(),
                call(GET, "/excel/getColumns", null, "beanName", "noSuchBean").get("code").asInt());
        // A name with ../ gets HTTP 404 from both download endpoints.
        assertEquals(404, get("/excel/downloadImportTemplate", "../a.xlsx").getStatus());
        assertEquals(404, get("/excel/downloadImportErrorHistory", "../a.xlsx").getStatus());
    }
}
