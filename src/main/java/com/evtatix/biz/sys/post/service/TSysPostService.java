package com.evtatix.biz.sys.post.service;

import com.evtatix.biz.sys.post.model.domain.TSysPost;
import com.evtatix.biz.sys.post.model.dto.TSysPostDelParam;
import com.evtatix.biz.sys.post.model.dto.TSysPostParam;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BizGeneralResponse;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * <p>
 * 岗位信息表 服务类
 * </p>
 */
public interface TSysPostService extends SuperService<TSysPost> {
    /**
     * 保存岗位
     * @param addRequest
     * @return
     */
    public BaseResponse<List<TSysPost>> addEntity(TSysPostParam addRequest) throws Exception;

    /**
     * 根据id查询
     * @param ids
     * @return
     */
    public BaseResponse<TSysPost> getByIds(String ids);

    /**
     * 更新数据
     * @param updateRequest
     * @return
     */
    public BaseResponse<BizGeneralResponse> updateEntity(TSysPost updateRequest);


    /**
     * 删除岗位信息
     * @param deleteRequest
     * @return
     */
    public BaseResponse<BizGeneralResponse> deleteEntity(TSysPostDelParam deleteRequest);

    /**
     * 查询部门下的岗位信息
     * @param deptId 部门id
     * @return
     */
    BaseResponse<List<TSysPost>> gainPost(String deptId);
}
