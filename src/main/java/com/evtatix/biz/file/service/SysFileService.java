package com.evtatix.biz.file.service;

import com.evtatix.biz.file.model.domain.SysFile;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * 文件信息表Service
 */
public interface SysFileService extends SuperService<SysFile> {

    /**
     * 根据文件名 查询文件
     * @param fileName
     * @return
     */
    public List<SysFile> findByFileName(String fileName);

}
