package com.evtatix.biz.file.service;

import com.evtatix.biz.file.model.domain.TSysFileBiz;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * 文件关联信息表Service
 */
public interface TSysFileBizService extends SuperService<TSysFileBiz> {
    /***
     * 保存文件关联信息
     * @param fileBizList
     * @param id
     * @param userId
     * @return
     */
    boolean saveFileBizs(List<TSysFileBiz> fileBizList, String id, String userId);
}
