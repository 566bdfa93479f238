package com.evtatix.biz.file.dao;

import com.evtatix.biz.file.model.domain.TSysFileBiz;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

/**
 * 文件关联信息表Dao
 *
 */
public interface TSysFileBizDao extends SuperDao<TSysFileBiz> {
}
