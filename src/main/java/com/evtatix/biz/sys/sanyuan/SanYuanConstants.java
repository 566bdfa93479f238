/*
 * String codes for the three admin roles and for the three audit review states.
 */
package com.evtatix.biz.sys.sanyuan;

public interface SanYuanConstants {

    // 三员角色
    String SYS_ADMIN = "7";
    String SAFETY_ADMIN = "8";
    String AUDIT_ADMIN = "9";

    // 审计状态： 0待审核、1审核通过、2审核未通过
    String AUDIT_WAIT = "0";
    String AUDIT_PASS = "1";
    String AUDIT_REJECT = "2";

}
