/*
 * Seeds an org tree under org 1 with jdbc before each test and removes it after. Tests then check
 * the service's subtree, full-path-name, next-level, department and login-user queries. e's id
 * begins with b's id, so a lookup matching b's id as a bare prefix would also catch e and g. The
 * expected lists leave them out. Each org's name equals its id.
 */
package com.evtatix.biz.sys.org;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.evtatix.biz.ApiTest;
import com.evtatix.biz.sys.org.model.domain.SysOrg;
import com.evtatix.biz.sys.org.service.SysOrgService;
import com.evtatix.biz.sys.user.UserHelper;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A tree under org 1: a > (b > (c, dept d), e > g), where e's id starts with b's. */
class SysOrgServiceTest extends ApiTest {

    @Autowired
    SysOrgService orgs;

    /**
     * s is the first 12 characters of a fresh id, and each org id adds a letter. e is b's id plus
     * "e".
     */
    String s = IdHelper.getId32bit().substring(0, 12), a = "a" + s, b = "b" + s, c = "c" + s, d = "d" + s, e = b + "e", g = "g" + s;

    void org(String id, String parentIds, int level, int sort, String dept) {
        // split drops trailing empty strings, so "0,1," gives ["0","1"] and the parent_id becomes
        // "1".
        String[] ids = parentIds.split(",");
        jdbc.update("insert into t_sys_org (org_id,parent_id,parent_ids,org_name,tree_level,tree_sort,is_dept) values (?,?,?,?,?,?,?)",
                id, ids[ids.length - 1], parentIds, id, level, sort, dept);
    }

    @BeforeEach
    void tree() {
        org(a, "0,1,", 2, 1, "0");
        org(b, "0,1," + a + ",", 3, 1, "0");
        org(e, "0,1," + a + ",", 3, 2, "0");
        org(c, "0,1," + a + "," + b + ",", 4, 1, "0");
        org(d, "0,1," + a + "," + b + ",", 4, 2, "1");
        org(g, "0,1," + a + "," + e + ",", 4, 3, "0");
    }

    @AfterEach
    void clean() {
        // The user and role rows exist only after the last test; deleting absent rows does
        // nothing.
        jdbc.update("delete from t_sys_org where org_id in (?,?,?,?,?,?)", a, b, c, d, e, g);
        jdbc.update("delete from t_sys_user where user_id=?", a);
        jdbc.update("delete from t_sys_user_role where user_id=?", a);
    }

    static List<String> ids(List<SysOrg> list) {
        return list.stream().map(SysOrg::getOrgId).toList();
    }

    @Test
    void childrenByIdAreTheOrgAndItsSubOrgs() {
        // a's list is a followed by levels 3 then 4 in tree_sort order. d is missing because it is
        // a department, and e does not appear under b.
        assertEquals(List.of(a, b, e, c, g), ids(orgs.getChildrenById(a)));
        assertEquals(List.of(b, c), ids(orgs.getChildrenById(b)));
    }

    @Test
    void fullPathNameJoinsTheParentNames() {
        // The path is a literal prefix followed by the names of a, b and c, joined with "/".
        assertEquals("总部/" + a + "/" + b + "/" + c, orgs.getOrgFullPathName(c));
    }

    @Test
    void orgListByParentIdIsTheNextLevelOfOrgs() {
        assertEquals(List.of(b, e), ids(orgs.getOrgListByParentId(a)));
    }

    @Test
    void childrenDeptAreTheDepartmentsBelow() {
        // d is the only org below b with is_dept "1".
        assertEquals(List.of(d), ids(orgs.getChildrenDept(b)));
    }

    @Test
    void orgAllByLoginUserIsTheUsersOrgWithThoseAboveAndBelow() throws Exception {
        // A user whose id reuses a is placed in org b with a hashed password and role '1', then
        // signs in.
        jdbc.update("insert into t_sys_user (user_id,login_name,login_pwd,org_id) values (?,?,?,?)", a, a, UserHelper.userPassword("pw"), b);
        jdbc.update("insert into t_sys_user_role (user_id,role_id) values (?,'1')", a);
        signInRequest(login(a, "pw").at("/data/token").asText());
        // Expected: the ancestors 1 and a, the user's org b, then c and the department d below it.
        assertEquals(List.of("1", a, b, c, d), ids(orgs.getOrgAllByLoginUser()));
    }
}
