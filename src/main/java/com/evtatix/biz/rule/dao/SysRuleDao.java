/*
 * Data-access interface for rule records, inheriting its operations from SuperDao.
 */
package com.evtatix.biz.rule.dao;

import com.evtatix.biz.rule.model.domain.SysRule;
import com.tongtech.tfw.backend.common.models.supers.SuperDao;

public interface SysRuleDao extends SuperDao<SysRule> {

}
