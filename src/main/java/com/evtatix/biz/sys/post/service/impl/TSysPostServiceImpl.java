/*
 * Manages post records that belong to a department, using the inherited getById, list, updateById
 * and saveOrUpdateBatch helpers. addEntity checks and upserts a batch of posts, getByIds and
 * gainPost read them, updateEntity overwrites one by id, and deleteEntity soft-deletes by setting
 * status to "1". The list queries and name-duplicate checks all skip status "1" rows, so that
 * value marks removed posts across these methods. Each method returns an empty BaseResponse when
 * its key input is empty.
 */
package com.evtatix.biz.sys.post.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.evtatix.biz.sys.post.dao.TSysPostDao;
import com.evtatix.biz.sys.post.model.domain.TSysPost;
import com.evtatix.biz.sys.post.model.dto.TSysPostDelParam;
import com.evtatix.biz.sys.post.model.dto.TSysPostParam;
import com.evtatix.biz.sys.post.service.TSysPostService;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.biz.models.BizGeneralResponse;
import com.tongtech.tfw.backend.common.context.ContextUtils;
import com.tongtech.tfw.backend.common.exception.BusinessException;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;
import com.tongtech.tfw.backend.common.models.sys.UserInfo;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.TypeHelper;
import com.tongtech.tfw.backend.core.helper.bean.BeanHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 岗位信息表 服务实现类
 * </p>
 *
 */
@Service
public class TSysPostServiceImpl extends SuperServiceImpl<TSysPostDao, TSysPost> implements TSysPostService {

    @Autowired(required = false)
    private TSysPostDao tSysPostDao;
    @Autowired
    private SysUserService sysUserService;

    @Override
    public BaseResponse<List<TSysPost>> addEntity(TSysPostParam addRequest) throws Exception {
        BaseResponse<List<TSysPost>> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(addRequest)) {
            List<TSysPost> sysPosts = new ArrayList<>();
            for (TSysPost tSysPost : addRequest.getTSysPosts()) {
                String id = tSysPost.getId();
                TSysPost data = BeanHelper.beanToBean(tSysPost, TSysPost.class);
                // The login user's orgId is stamped on every post in the batch, so a logged-in
                // context is needed here.
                UserInfo loginUser = ContextUtils.getLoginUser();
                if (ObjectHelper.isNotEmpty(id)) {
                    //修改数据是判断岗位名称是否已经存在
                    TSysPost post = getById(id);
                    // For an existing id, the name check runs only when the stored row is missing
                    // or the name changes. Keeping "Clerk" as "Clerk" skips it, because the query
                    // would otherwise match the row itself. Renaming it to "Clerk2" fails if an
                    // active "Clerk2" exists in the same department.
                    if(ObjectHelper.isEmpty(post) || !Objects.equals(data.getPostName(), post.getPostName())){
                        List<TSysPost> list = list(new QueryWrapper<TSysPost>()
                                .eq(TSysPost.DEPT_ID, addRequest.getDeptId())
                                .eq(TSysPost.POST_NAME, data.getPostName())
                                .ne("status", "1"));
                        if (ObjectHelper.isNotEmpty(list)) {
                            throw new BusinessException("岗位名称不能重复");
                        }
                    }
                } else {
                    // A new post (no id) is always checked against the active posts of the target
                    // department.
                    List<TSysPost> list = list(new QueryWrapper<TSysPost>()
                            .eq(TSysPost.DEPT_ID, addRequest.getDeptId())
                            .eq(TSysPost.POST_NAME, data.getPostName())
                            .ne("status", "1"));
                    if (ObjectHelper.isNotEmpty(list)) {
                        throw new BusinessException("岗位名称不能重复");
                    }
                }
                // Posts without an id get a generated id, so the batch save below inserts them,
                // while posts that keep their id are updated.
                if (ObjectHelper.isEmpty(id)) {
                    id = IdHelper.getId32bit();
                }
                // The department comes from the request, not from each post, so all posts in one
                // call land in the same department.
                data.setDeptId(addRequest.getDeptId());
                data.setOrgId(loginUser.getOrgId());
                data.setId(id);
                //同一请求中的岗位名称也不能重复
                if (StringHelper.isNotEmpty(data.getPostName()) && sysPosts.stream().anyMatch(p -> data.getPostName().equals(p.getPostName()))) {
                    throw new BusinessException("岗位名称不能重复");
                }
                sysPosts.add(data);

            }
            // Saving happens once, after every entry has passed, so a duplicate anywhere in the
            // request throws before anything is written by this call. Data stays unset when the
            // save reports false.
            boolean result = saveOrUpdateBatch(sysPosts);
            if (result) {
                baseResponse.setData(sysPosts);
            }
        }
        return baseResponse;
    }

    @Override
    public BaseResponse<TSysPost> getByIds(String id) {
        BaseResponse<TSysPost> baseResponse = new BaseResponse<>();
        if (StringHelper.isNotEmpty(id)) {
            TSysPost data = getById(id);
            baseResponse.setData(data);
        }
        return baseResponse;
    }

    @Override
    public BaseResponse<BizGeneralResponse> updateEntity(TSysPost updateRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        // An id is required, and the result holds updateById's boolean as a string ("true" or
        // "false").
        if (ObjectHelper.isNotEmpty(updateRequest) && StringHelper.isNotEmpty(updateRequest.getId())) {
            TSysPost data = BeanHelper.beanToBean(updateRequest, TSysPost.class);
            boolean result = updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @Override
    public BaseResponse<BizGeneralResponse> deleteEntity(TSysPostDelParam deleteRequest) {
        BaseResponse<BizGeneralResponse> baseResponse = new BaseResponse<>();
        if (ObjectHelper.isNotEmpty(deleteRequest) && StringHelper.isNotEmpty(deleteRequest.getId())) {
            TSysPost data = getById(deleteRequest.getId());
            // When no row exists, a blank post is used, so the update below carries only the id
            // and the status.
            if (ObjectHelper.isEmpty(data)) {
                data = new TSysPost();
            }
            data.setId(deleteRequest.getId());
            // Status "1" is the soft-delete marker that the queries in this class exclude.
            data.setStatus("1");
            boolean result = updateById(data);
            baseResponse.setData(BizGeneralResponse.builder().result(TypeHelper.castToString(result)).build());
        }
        return baseResponse;
    }

    @Override
    public BaseResponse<List<TSysPost>> gainPost(String deptId) {
        BaseResponse<List<TSysPost>> listBaseResponse = new BaseResponse<>();
        // Returns only the department's posts whose status is not "1"; a blank deptId leaves the
        // data unset.
        if (StringHelper.isNotEmpty(deptId)) {
            List<TSysPost> list = list(new QueryWrapper<TSysPost>()
                    .eq(TSysPost.DEPT_ID, deptId)
                    .ne("status", "1"));
            listBaseResponse.setData(list);
        }
        return listBaseResponse;
    }
}
