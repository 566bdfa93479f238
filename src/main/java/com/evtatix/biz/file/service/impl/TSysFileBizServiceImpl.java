/*
 * Saves file-to-business link records in one transaction. When a business id is given, all
 * existing links with that biz_id are deleted first. Each new link is then checked for required
 * fields and filled with an id, business id, status and audit fields. Finally the whole list is
 * inserted in one batch. A missing field throws ServiceException, and rollbackFor Exception also
 * undoes the earlier delete.
 */
package com.evtatix.biz.file.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.file.FileEnumCode;
import com.evtatix.biz.file.dao.TSysFileBizDao;
import com.evtatix.biz.file.model.domain.TSysFileBiz;
import com.evtatix.biz.file.service.TSysFileBizService;
import com.tongtech.tfw.backend.common.models.exceptions.ServiceException;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 文件关联信息表Service
 */
@Service
public class TSysFileBizServiceImpl extends SuperServiceImpl<TSysFileBizDao, TSysFileBiz> implements TSysFileBizService {

    @Autowired(required = false)
    private TSysFileBizDao tSysFileBizDao;


    /***
     * @Description: 保存文件关联信息
     * @Param: fileBizList
     * @Param: id
     * @Param: userId
     * @return: boolean
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveFileBizs(List<TSysFileBiz> fileBizList, String id, String userId) {
        // id为空时不删除已有关联
        if (StringHelper.isNotEmpty(id)) {
            // Deleting before inserting turns the call into a replace of the business's links.
            // With an empty id, existing links stay and the new ones are added alongside them.
            this.remove(new QueryWrapper<TSysFileBiz>().eq("biz_id", id));
        }
        for (TSysFileBiz tSysFileBiz : fileBizList) {
            // 必填字段：业务编码 biz_code、业务字段编码 biz_col_code 、file_id
            if (StringHelper.isEmpty(tSysFileBiz.getBizCode())
                    || StringHelper.isEmpty(tSysFileBiz.getBizColCode())
                    || StringHelper.isEmpty(tSysFileBiz.getFileId())) {
                // This is thrown partway through the loop, after the delete may have run. The
                // transaction rolls that delete back, so no links are lost.
                throw new ServiceException(FileEnumCode.FILE_PARAM_MISSING.transform());
            }
            // 填充基础信息
            if (StringHelper.isEmpty(tSysFileBiz.getId())) {
                tSysFileBiz.setId(IdHelper.getId32bit());
            }
            if (StringHelper.isEmpty(tSysFileBiz.getBizId())) {
                // The business id is filled only when blank. A link that already carries another
                // bizId keeps it, even though only links for id were deleted.
                tSysFileBiz.setBizId(id);
            }
            tSysFileBiz.setStatus("0");
            tSysFileBiz.setCreateBy(userId);
            tSysFileBiz.setUpdateBy(userId);
            // createDate and updateDate come from two separate now() calls, so they can differ by
            // a tiny amount.
            tSysFileBiz.setCreateDate(LocalDateTime.now());
            tSysFileBiz.setUpdateDate(LocalDateTime.now());
        }
        return this.saveBatch(fileBizList);
    }


}
