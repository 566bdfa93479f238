/*
 * Declares the data-access interface for the post entity; its body is empty, so every operation
 * comes from SuperDao.
 */
package com.evtatix.biz.sys.post.dao;

import com.evtatix.biz.sys.post.model.domain.TSysPost;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

public  interface TSysPostDao extends SuperDao<TSysPost> {
}
