/*
 * Spring service for job positions that takes its operations from SuperServiceImpl, typed with the
 * position DAO and entity.
 */
package com.evtatix.biz.sys.position.service.impl;

import com.evtatix.biz.sys.position.dao.TSysJobPositionDao;
import com.evtatix.biz.sys.position.model.domain.TSysJobPosition;
import com.evtatix.biz.sys.position.service.TSysJobPositionService;
import com.tongtech.tfw.backend.common.models.supers.SuperServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 岗位表 服务实现类
 * </p>
 */
@Service
public class TSysJobPositionServiceImpl extends SuperServiceImpl<TSysJobPositionDao, TSysJobPosition> implements TSysJobPositionService {
	/**
	 * required = false lets this service bean be created even when no TSysJobPositionDao bean
	 * exists, leaving the field null.
	 */
	@Autowired(required = false)
	private TSysJobPositionDao tSysJobPositionDao;

}
