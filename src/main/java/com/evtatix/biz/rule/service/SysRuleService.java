package com.evtatix.biz.rule.service;

import com.evtatix.biz.rule.model.domain.SysRule;
import com.tongtech.tfw.backend.common.models.supers.SuperService;

import java.util.List;

/**
 * <p>
 * 数据规则 服务类
 * </p>
 *
 */
public interface SysRuleService extends SuperService<SysRule> {

    /**
     * 数据功能权限
     * @param ruleCode
     * @return
     */
    String dataRuleScope(String ruleCode);

    /**
     * 数据功能权限
     * @param ruleCode
     * @param idList   业务代码中用的IDs
     * @return
     */
    String dataRuleScope(String ruleCode, List<String> idList);

    /**
     * 生成数据规则
     * @param sysRule
     * @return
     */
    SysRule generateSqlTemplate(SysRule sysRule);

}
