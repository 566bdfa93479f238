/*
 * Extends the MyBatis-Plus based service for file records with a lookup by file name, filtered on
 * status and download name and sorted newest first.
 */
package com.evtatix.biz.file.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.github.xiaoymin.knife4j.core.util.StrUtil;
import com.evtatix.biz.file.dao.SysFileDao;
import com.evtatix.biz.file.model.domain.SysFile;
import com.evtatix.biz.file.service.SysFileService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 文件信息表Service
 */
@Service
public class SysFileServiceImpl extends SuperServiceImpl<SysFileDao, SysFile> implements SysFileService {


    /**
     * Returns null rather than an empty list, both for a blank name and when no row matches, so
     * callers must check for null before iterating.
     */
    @Override
    public List<SysFile> findByFileName(String fileName) {
        if (StrUtil.isBlank(fileName)){
            return null;
        }
        LambdaQueryWrapper<SysFile> fileQueryWrapper = new LambdaQueryWrapper<>();
        // Keeps only rows with status "0" and a non-null download name, and the descending
        // creation-date order puts the most recent record at index 0.
        fileQueryWrapper.eq(SysFile::getFileName, fileName)
                .eq(SysFile::getStatus, "0")
                .isNotNull(SysFile::getFileDowName)
                .orderByDesc(SysFile::getCreateDate);
        List<SysFile> fileList = this.list(fileQueryWrapper);
        if (fileList == null || fileList.size() == 0) {
            return null;
        }
        return fileList;
    }
}
