/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.models.supers;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

/** Resolves the entity and mapper types through this intermediate class, which ServiceImpl alone cannot. */
public class SuperServiceImpl<M extends SuperDao<T>, T> extends ServiceImpl<M, T> implements SuperService<T> {

    @Override
    @SuppressWarnings("unchecked")
    protected Class<T> currentMapperClass() {
        return (Class<T>) getResolvableType().as(ServiceImpl.class).getGeneric(0).resolve();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Class<T> currentModelClass() {
        return (Class<T>) getResolvableType().as(ServiceImpl.class).getGeneric(1).resolve();
    }
}
