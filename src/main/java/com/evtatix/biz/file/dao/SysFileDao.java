package com.evtatix.biz.file.dao;

import com.evtatix.biz.file.model.domain.SysFile;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * 文件信息表Dao
 *
 */
public interface SysFileDao extends SuperDao<SysFile> {
}
