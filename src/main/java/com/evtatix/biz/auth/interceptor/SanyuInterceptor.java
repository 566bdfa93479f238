/*
 * Holds back configured administrative operations for audit while the auth.sanyuan flag is on,
 * storing each as a pending record instead of letting it reach its handler. preHandle matches the
 * request URL against SanYuanReqEnum and resolves the caller from the login context, or else from
 * the request token. It then loads the user and lets the safety-admin type through. For anyone
 * else it builds and saves a SysSanyuan record with the request body and answers with a submitted
 * status. The three private senders write the refusal or submission response through ResponseUtil.
 */
package com.evtatix.biz.auth.interceptor;

import com.evtatix.biz.sys.org.service.SysOrgService;
import com.evtatix.biz.sys.sanyuan.SanYuanConstants;
import com.evtatix.biz.sys.sanyuan.SanYuanMsgFormatter;
import com.evtatix.biz.sys.sanyuan.SanYuanOriginalDataHelper;
import com.evtatix.biz.sys.sanyuan.SanYuanReqEnum;
import com.evtatix.biz.sys.sanyuan.SanYuanStatusEnum;
import com.evtatix.biz.sys.sanyuan.model.domain.SysSanyuan;
import com.evtatix.biz.sys.sanyuan.service.SysSanyuanService;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.context.ContextUtils;
import com.tongtech.tfw.backend.common.jwt.JwtHelper;
import com.tongtech.tfw.backend.common.models.jwt.JwtInfos;
import com.tongtech.tfw.backend.common.request.RequestUtil;
import com.tongtech.tfw.backend.common.response.ResponseUtil;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import io.jsonwebtoken.ExpiredJwtException;

import java.time.LocalDateTime;
import java.util.Arrays;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.servlet.HandlerInterceptor;

/**
 * 三员管理拦截器
 */
public class SanyuInterceptor implements HandlerInterceptor {

    private static final Logger log = LoggerFactory.getLogger(SanyuInterceptor.class);

    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SysOrgService sysOrgService;

    @Autowired
    private SysSanyuanService sysSanyuanService;


    /**
     * When false, preHandle returns true at once, so no request is audited or rejected here.
     */
    @Value("${auth.sanyuan}")
    private boolean sanyuan;


    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        if (!sanyuan) {
            return true;
        }

        String contextPath = request.getContextPath();

        // Method and URL come from request attributes, not from the servlet request's own method
        // and URI.
        String requestMethod = (String) request.getAttribute("method");
        String requestUri = StringHelper.removePrefix((String) request.getAttribute("url"), contextPath);

        // Matching trims and lowercases both sides after stripping the context path. For example,
        // with context path "/app" and url attribute "/app/Sys/User/Add", the value
        // "/sys/user/add" is compared with each enum url. If several entries match, findAny may
        // return any of them.
        SanYuanReqEnum sanYuanReqEnum = Arrays.stream(SanYuanReqEnum.values())
                .filter(enums -> enums.url().trim().toLowerCase().equals(requestUri.trim().toLowerCase()))
                .findAny().orElse(null);

        // URLs without a matching entry pass through without an audit record.
        if (ObjectHelper.isEmpty(sanYuanReqEnum)) {
            return true;
        }
        String userId = null;
        // If the context lookup throws, the request is refused with false and no response body is
        // written.
        try {
            userId = ContextUtils.getLoginUserId();
        } catch (Exception e) {
            log.error("获取不到登录用户信息");
            return false;
        }
        // With no user in the context, the id is taken from the parsed token. Only an expired
        // token is caught here; any other parse exception leaves this method.
        if (StringHelper.isBlank(userId)) {
            String token = RequestUtil.getToken(request);
            JwtInfos jwtInfos = null;
            try {
                jwtInfos = JwtHelper.parseJwtAuth0(token, "Token Issuer");
                userId = jwtInfos.getUserId();
            } catch (ExpiredJwtException eje) {
                sendExpiredJwt(request, response);
                return false;
            }
        }
        // Reached when neither the context nor the token yields an id.
        if (StringHelper.isBlank(userId)) {
            //token非法
            sendUnexpectUser(request, response);
            return false;
        }

        SysUser sysUser = sysUserService.getById(userId);
        // An id with no stored user gets the same unexpected-user response as a missing id.
        if (ObjectHelper.isEmpty(sysUser)) {
            sendUnexpectUser(request, response);
            return false;
        }
        // Users of the safety-admin type run audited operations directly, with no record created.
        if (SanYuanConstants.SAFETY_ADMIN.equals(sysUser.getUserType())) {
            //用户类型8无需审核
            return true;
        }
        //当前操作方法是三员管理请求，则进行需要三员管理员审核
        SysSanyuan sysSanyuan = SysSanyuan.builder()
                .syId(IdHelper.getId32bit())
                .syOp(sanYuanReqEnum.op())
                .syOpType(sanYuanReqEnum.type())
                .syOpUrl(sanYuanReqEnum.url())
                .syOpMethod(requestMethod)
                .syOpData(RequestUtil.getRequestBody(request))
                .syOpApplier(sysUser.getUserName())
                .syOpApplyDate(LocalDateTime.now())
                .syOpApplyOrg(sysOrgService.getOrgFullPathName(sysUser.getOrgId()))
                .syOpAuditState(SanYuanConstants.AUDIT_WAIT)
                .status("0")
                .createBy(sysUser.getUserId())
                .createDate(LocalDateTime.now()).build();

        // The message and origin id are set after build because both helpers read fields of the
        // built record.
        sysSanyuan.setSyOpMsg(SanYuanMsgFormatter.msgFormatter(sysSanyuan));
        sysSanyuan.setSyOpOriginId(SanYuanOriginalDataHelper.getOriginalDataId(sysSanyuan));

        // The record is saved before the response is written. Returning false keeps the controller
        // from running, so the operation exists only as this pending entry until it is audited.
        sysSanyuanService.save(sysSanyuan);
        sendHandleSanyuan(request, response);
        return false;
    }

    /**
     * Expired tokens are answered with the framework's TOKEN_INVALID status and no data.
     */
    private void sendExpiredJwt(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request
                , (HttpServletResponse) response
                , BaseStatusEnum.TOKEN_INVALID.transform()
                , null);
    }

    /**
     * Used both for a blank user id and for an id with no stored user.
     */
    private void sendUnexpectUser(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request
                , (HttpServletResponse) response
                , SanYuanStatusEnum.UNEXPECTED_USER.transform()
                , null);
    }

    /**
     * 发送三员管理请求已提交
     */
    private void sendHandleSanyuan(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request
                , (HttpServletResponse) response
                , SanYuanStatusEnum.SUBMITTED.transform()
                , null);
    }
}
