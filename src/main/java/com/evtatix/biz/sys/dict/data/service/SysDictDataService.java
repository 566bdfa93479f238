/*
 * Service contract for dictionary data: generic operations come from SuperService typed to
 * SysDictData, plus one query returning business dictionaries as SysDicDTO objects.
 */
package com.evtatix.biz.sys.dict.data.service;

import com.evtatix.biz.sys.dict.data.model.domain.SysDictData;
import com.evtatix.biz.sys.dict.data.model.dto.SysDicDTO;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

public interface SysDictDataService extends SuperService<SysDictData> {

    /**
     * 获取系统字段
     */
    List<SysDicDTO> selectBusinessDic();
}
