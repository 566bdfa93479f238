/*
 * Builds a flat list of key/value pairs for system dictionaries: it loads the dictionary types
 * flagged as system whose status is not "1", then loads the data rows of those types whose status
 * is not "1", and tags each row with its type's dictType name. The queries must run in that order,
 * because the data query filters on the dictIds the type query returns.
 */
package com.evtatix.biz.sys.dict.data.service.impl;

import com.alibaba.excel.util.CollectionUtils;
import com.evtatix.biz.sys.dict.data.dao.SysDictDataDao;
import com.evtatix.biz.sys.dict.data.model.domain.SysDictData;
import com.evtatix.biz.sys.dict.data.model.dto.SysDicDTO;
import com.evtatix.biz.sys.dict.data.service.SysDictDataService;
import com.evtatix.biz.sys.dict.type.model.domain.SysDictType;
import com.evtatix.biz.sys.dict.type.service.SysDictTypeService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SysDictDataServiceImpl extends SuperServiceImpl<SysDictDataDao, SysDictData> implements SysDictDataService {

    @Autowired
    private SysDictDataDao sysDictDataDao;

    @Autowired
    private SysDictTypeService sysDictTypeService;

    /**
     * 获取系统字段
     */
    @Override
    public List<SysDicDTO> selectBusinessDic(){
        List<SysDictType> sysDictTypeList = sysDictTypeService.lambdaQuery().eq(SysDictType::getIsSys, 1).ne(SysDictType::getStatus, "1").list();
        // With no qualifying type there are no ids to filter on, so a new empty list is returned
        // and the data query never runs.
        if (CollectionUtils.isEmpty(sysDictTypeList)) {
            return new ArrayList<>();
        }
        List<String> dicIdList = sysDictTypeList.stream().map(SysDictType::getDictId).collect(Collectors.toList());
        List<SysDictData> sysDictDataList = this.lambdaQuery().in(SysDictData::getDictId, dicIdList).ne(SysDictData::getStatus, "1").list();
        if (CollectionUtils.isEmpty(sysDictDataList)) {
            return new ArrayList<>();
        }
        // Collectors.toMap throws IllegalStateException if two qualifying types share a dictId.
        Map<String, SysDictType> sysDictTypeMap = sysDictTypeList.stream().collect(Collectors.toMap(SysDictType::getDictId, e -> e));
        // Each DTO carries the row's dictKey and dictValue plus its type's dictType, and the list
        // keeps the order of the data query.
        return sysDictDataList.stream().map(item -> SysDicDTO.builder().dictTypeKey(sysDictTypeMap.get(item.getDictId()).getDictType())
                .dictKey(item.getDictKey()).dictValue(item.getDictValue()).build()).collect(Collectors.toList());
    }
}
