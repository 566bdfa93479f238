/*
 * Turns a pending three-admin operation record into a readable summary by choosing a formatter
 * from its syOpType. Each formatter parses the JSON in syOpData into the matching request DTO. It
 * then fetches service beans from the Spring context, because these static methods are not
 * themselves beans. The output is a label: value string, separated by semicolons.
 */
package com.evtatix.biz.sys.sanyuan;

import com.evtatix.biz.sys.org.service.SysOrgService;
import com.evtatix.biz.sys.role.model.domain.SysRole;
import com.evtatix.biz.sys.role.model.dto.SysRoleCreateAndUpdateRequest;
import com.evtatix.biz.sys.role.service.SysRoleService;
import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.model.dto.SysUserCreateAndUpdateRequest;
import com.evtatix.biz.sys.user.model.dto.SysUserRoleRequest;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.context.ContextHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.json.JacksonHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SanYuanMsgFormatter {

    private static final Logger log = LoggerFactory.getLogger(SanYuanMsgFormatter.class);

    /**
     * A null record yields an empty string. Otherwise the type selects the formatter, and an
     * unrecognised type returns syOpData unchanged. Because Java switches on String, a null
     * syOpType throws NullPointerException.
     */
    public static String msgFormatter(SysSanyuan sysSanyuan) {
        String message = "";
        if (ObjectHelper.isNotEmpty(sysSanyuan)) {
            switch (sysSanyuan.getSyOpType()) {
                case "user":
                    message = userMsg(sysSanyuan);
                    break;
                case "role":
                    message = roleMsg(sysSanyuan);
                    break;
                case "auth":
                    message = authMsg(sysSanyuan);
                    break;
                default:
                    message = sysSanyuan.getSyOpData();
                    break;
            }
        }
        return message;
    }

    /**
     * Builds the summary for user operations from the parsed SysUserCreateAndUpdateRequest.
     */
    private static String userMsg(SysSanyuan sysSanyuan) {
        StringBuilder message = new StringBuilder();
        // 转换
        SysUserCreateAndUpdateRequest sysUserCreateAndUpdateRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysUserCreateAndUpdateRequest.class);

        // 获取服务
        SysUserService sysUserService = ContextHelper.getBeanByType(SysUserService.class);
        SysOrgService sysOrgService = ContextHelper.getBeanByType(SysOrgService.class);

        message.append("用户登录名: ");
        // When the request carries a userId, the user is an existing one, so its stored record
        // supplies the login name, name and organisation. This makes the message show persisted
        // values rather than the submitted ones.
        if (StringHelper.isNotBlank(sysUserCreateAndUpdateRequest.getUserId())) {
            SysUser sysUser = sysUserService.getById(sysUserCreateAndUpdateRequest.getUserId());
            message.append(sysUser.getLoginName())
                    .append("; 用户姓名: ")
                    .append(sysUser.getUserName())
                    .append("; 所属部门: ")
                    .append(sysOrgService.getOrgFullPathName(sysUser.getOrgId()));
        } else {
            // Without a userId the user does not exist yet, so all three values come straight from
            // the request. The organisation is still resolved to its full path name through
            // SysOrgService.
            message.append(sysUserCreateAndUpdateRequest.getLoginName())
                    .append("; 用户姓名: ")
                    .append(sysUserCreateAndUpdateRequest.getUserName())
                    .append("; 所属部门: ")
                    .append(sysOrgService.getOrgFullPathName(sysUserCreateAndUpdateRequest.getOrgId()));
        }

        return message.toString();
    }

    /**
     * Same pattern as userMsg, applied to roles: parse SysRoleCreateAndUpdateRequest, then
     * describe the role by name and code.
     */
    private static String roleMsg(SysSanyuan sysSanyuan) {
        StringBuilder message = new StringBuilder();
        SysRoleService sysRoleService = ContextHelper.getBeanByType(SysRoleService.class);
        SysRoleCreateAndUpdateRequest sysRoleCreateAndUpdateRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysRoleCreateAndUpdateRequest.class);

        message.append("角色名称: ");

        // A present roleId means an existing role, so the name and code are read from the stored
        // SysRole instead of the request.
        if (StringHelper.isNotBlank(sysRoleCreateAndUpdateRequest.getRoleId())) {
            SysRole sysRole = sysRoleService.getById(sysRoleCreateAndUpdateRequest.getRoleId());
            message.append(sysRole.getRoleName())
                    .append("; 角色编码: ")
                    .append(sysRole.getRoleCode());
        } else {
            message.append(sysRoleCreateAndUpdateRequest.getRoleName())
                    .append("; 角色编码: ")
                    .append(sysRoleCreateAndUpdateRequest.getRoleCode());
        }
        return message.toString();
    }

    /**
     * Describes a role assignment by the user's name and the names of every role ID in the
     * request. Each ID costs one getById lookup.
     */
    private static String authMsg(SysSanyuan sysSanyuan) {
        StringBuilder message = new StringBuilder();
        SysUserRoleRequest sysUserRoleRequest = JacksonHelper.readValue(sysSanyuan.getSyOpData(), SysUserRoleRequest.class);

        SysUserService sysUserService = ContextHelper.getBeanByType(SysUserService.class);
        SysRoleService sysRoleService = ContextHelper.getBeanByType(SysRoleService.class);

        message.append("用户名称: ").append(sysUserService.getById(sysUserRoleRequest.getUserId()).getUserName());

        String[] roles = sysUserRoleRequest.getRoleId();
        message.append("; 关联角色: ");
        // Every role name is followed by ";". For example, user X with roles A and B gives "用户名称:
        // X; 关联角色: A;B;". An empty role array leaves the text ending at "关联角色: ".
        for (String role : roles) {
            message.append(sysRoleService.getById(role).getRoleName()).append(";");
        }

        return message.toString();
    }


}
