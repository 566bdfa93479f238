/*
 * Checks two services against the database: finding files by name, and replacing all file links of
 * a business id. Each test seeds rows with jdbc under its own random id. The first two tests
 * delete their rows before asserting, so a failed assertion leaves nothing behind. The third test
 * deletes at the very end and uses the delete count as its final check.
 */
package com.evtatix.biz.file;

import static org.junit.jupiter.api.Assertions.*;

import com.evtatix.biz.ApiTest;
import com.evtatix.biz.file.model.domain.SysFile;
import com.evtatix.biz.file.model.domain.TSysFileBiz;
import com.evtatix.biz.file.service.SysFileService;
import com.evtatix.biz.file.service.TSysFileBizService;
import com.tongtech.tfw.backend.common.models.exceptions.ServiceException;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class FileServiceTest extends ApiTest {

    @Autowired
    SysFileService files;

    @Autowired
    TSysFileBizService links;

    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh id. The first
     * test uses it as the shared file_name and, with suffixes 1 to 4, as four distinct file ids.
     */
    String id = IdHelper.getId32bit();

    @Test
    void findByFileNameGivesLiveDownloadableFilesNewestFirst() {
        // All four rows share the name id. id+1 and id+2 are live with download names, id+3 has
        // status '1', and id+4 has a null download name. Only id+2 (2021) and id+1 (2020) should
        // come back, newest first.
        jdbc.update("insert into t_sys_file (file_id,file_name,file_dow_name,status,create_date) values "
                + "(?,?,'a','0','2020-01-01'),(?,?,'b','0','2021-01-01'),(?,?,'c','1','2022-01-01'),(?,?,null,'0','2023-01-01')",
                id + 1, id, id + 2, id, id + 3, id, id + 4, id);
        List<SysFile> found = files.findByFileName(id);
        // Cleanup runs before the assertion so the rows go even when the assertion fails.
        jdbc.update("delete from t_sys_file where file_name=?", id);
        assertEquals(List.of(id + 2, id + 1), found.stream().map(SysFile::getFileId).toList());
    }

    @Test
    void saveFileBizsReplacesTheLinksOfABusinessId() {
        // The old link row reuses id as its own row id, so a surviving row with that id would show
        // the old link was kept instead of replaced.
        jdbc.update("insert into t_sys_file_biz (id,biz_id) values (?,?)", id, id);
        links.saveFileBizs(new ArrayList<>(List.of(TSysFileBiz.builder().bizCode("c").bizColCode("col").fileId("f").build())), id, "u");
        List<Map<String, Object>> rows = jdbc.queryForList("select * from t_sys_file_biz where biz_id=?", id);
        jdbc.update("delete from t_sys_file_biz where biz_id=?", id);
        assertEquals(1, rows.size());
        Map<String, Object> row = rows.get(0);
        // A 32-word-character id that differs from the seeded one proves the row was newly
        // inserted.
        assertTrue(row.get("id").toString().matches("\\w{32}") && !id.equals(row.get("id")));
        // Status comes back as "0", and the user argument "u" is written to both create_by and
        // update_by.
        assertEquals(List.of("c", "col", "f", "0", "u", "u"), List.of(row.get("biz_code"), row.get("biz_col_code"),
                row.get("file_id"), row.get("status"), row.get("create_by"), row.get("update_by")));
    }

    @Test
    void blankOrUnknownNamesFindNothingAndIncompleteLinksAreRefusedKeepingTheOldLinks() {
        jdbc.update("insert into t_sys_file_biz (id,biz_id) values (?,?)", id, id);
        // A blank name and a name with no rows both give null rather than an empty list.
        assertNull(files.findByFileName(" "));
        assertNull(files.findByFileName(id));
        // Each link lacks exactly one of bizCode, bizColCode or fileId, and each must be refused
        // with FILE_PARAM_MISSING.
        for (TSysFileBiz link : List.of(TSysFileBiz.builder().bizColCode("l").fileId("f").build(),
                TSysFileBiz.builder().bizCode("c").fileId("f").build(), TSysFileBiz.builder().bizCode("c").bizColCode("l").build())) {
            assertEquals(FileEnumCode.FILE_PARAM_MISSING.code(), assertThrows(ServiceException.class,
                    () -> links.saveFileBizs(List.of(link), id, "u")).getResponseInfo().getCode());
        }
        // Deleting exactly one row shows that the refused saves left the seeded link in place.
        assertEquals(1, jdbc.update("delete from t_sys_file_biz where biz_id=?", id));
    }
}
