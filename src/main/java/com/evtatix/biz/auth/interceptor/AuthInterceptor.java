/*
 * Gatekeeps each request before its handler runs. It finds the first resource whose URL pattern
 * matches the request path, rewrites the request's "url" attribute to that pattern, and then lets
 * the resource's auth type and the caller's JWT decide whether the request goes on. Open resources
 * pass without a token. Any other path needs a non-blank token that parses; after that, login-only
 * resources pass, and permission-guarded ones pass only if the user's permission list holds the
 * resource id. With resource checking off, unmatched paths keep their stripped path and any parsed
 * token is enough; each rejection writes its status info and returns false.
 */
package com.evtatix.biz.auth.interceptor;

import com.evtatix.biz.auth.AuthConstants;
import com.evtatix.biz.auth.model.AuthModel;
import com.evtatix.biz.auth.model.RoleResourceModel;
import com.evtatix.biz.auth.service.AuthService;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.constants.enumeration.HttpStatusCodeEnum;
import com.tongtech.tfw.backend.common.jwt.JwtHelper;
import com.tongtech.tfw.backend.common.models.jwt.JwtInfos;
import com.tongtech.tfw.backend.common.request.RequestUtil;
import com.tongtech.tfw.backend.common.response.ResponseUtil;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import io.jsonwebtoken.ExpiredJwtException;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.PathMatcher;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.util.UrlPathHelper;

public class AuthInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(AuthInterceptor.class);

    @Autowired
    private PathMatcher pathMatcher;

    @Autowired
    private AuthService authService;

    @Autowired
    private UrlPathHelper urlPathHelper;

    // 是否校验资源 配置 false 不校验
    @Value("${auth.resource}")
    private boolean resourceCheck;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        // Method and URL come from request attributes, not from the servlet request itself.
        // Stripping the context path lets the URI be compared with resource patterns, e.g.
        // "/app/user/list" under context "/app" becomes "/user/list".
        final String contextPath = request.getContextPath();
        final String requestMethod = (String) request.getAttribute("method");
        final String requestUri = StringHelper.removePrefix((String) request.getAttribute("url"), contextPath);

        // 获取资源信息
        final Optional<AuthModel> authDto = authService.getResources(requestUri)
                .stream().filter(match(requestMethod, requestUri)).findFirst();

        // 资源存在 兼容 Requestmapping 配置
        if (authDto.isPresent()) {
            // Only the first match, in the order getResources returns them, is used. The attribute
            // then holds the pattern, e.g. "/user/{id}" for "/user/5", rather than the concrete
            // path.
            request.setAttribute("url", authDto.get().getResourceUrl());
        } else {
            // With checking on, an unknown path gets 404 before any token is looked at.
            if (resourceCheck) {
                log.error("Resource Not Found: " + requestUri + " - " + requestMethod);
                response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                sendNotFoundFail(request, response);
                return false;
            } else {
                // Without checking, an unmatched request keeps its context-stripped path.
                request.setAttribute("url", requestUri);
            }
        }

        // 公开接口 无需校验
        if (authDto.isPresent() && AuthConstants.OPEN.equals(authDto.get().getResourceAuthType())) {
            // Open resources pass even with no token.
            return true;
        }

        // A missing or blank token is answered with 403 in the final else branch.
        final String token = RequestUtil.getToken(request);
        if (StringHelper.isNotBlank(token)) {
            try {
                // An expired token raises ExpiredJwtException, which is answered below with the
                // token-invalid status.
                final JwtInfos jwtInfos = JwtHelper.parseJwtAuth0(token, "Token Issuer");
                final String userId = jwtInfos.getUserId();

                // 资源校验设置
                if (!resourceCheck) {
                    // With resource checking off, a parsed token is enough whether or not a
                    // resource matched.
                    return true;
                }

                // 登录后可以访问
                if (authDto.isPresent() && AuthConstants.NEED_LOG.equals(authDto.get().getResourceAuthType())) {
                    return true;
                }

                // 需要授权的接口
                if (authDto.isPresent() && AuthConstants.NEED_AUTH.equals(authDto.get().getResourceAuthType())) {
                    // The user's permissions are loaded again on every request for a guarded
                    // resource.
                    final RoleResourceModel roleResourceModel = authService.loadRoleResource(userId);
                    final List<String> permsList = roleResourceModel.getPermissions();
                    // Access rests on the resource id being in the list, e.g. resource id "r7"
                    // passes only if the permissions contain "r7".
                    boolean existed = permsList.contains(authDto.get().getResourceId());
                    if (existed) {
                        return true;
                    } else {
                        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
                        sendUnauthorizedFail(request, response);
                        return false;
                    }
                } else {
                    // Only a matched resource can reach here, since unmatched ones were already
                    // answered with 404. Any auth type other than the three checked passes once
                    // the token parses.
                    return true;
                }

            } catch (ExpiredJwtException eje) {
                sendExpiredJwt(request, response);
                return false;
            }
        } else {
            response.setStatus(HttpServletResponse.SC_FORBIDDEN);
            sendForbiddenFail(request, response);
            return false;
        }
    }

    /**
     * Tests only the resource's URL pattern against the path with the injected PathMatcher; the
     * method argument takes no part.
     */
    private Predicate<AuthModel> match(String method, String requestUri) {
        return res -> pathMatcher.match(res.getResourceUrl(), requestUri);
    }

    /**
     * True when any resource in the list matches the path by the same predicate.
     */
    private boolean anyMatch(final List<AuthModel> perms, String method, String requestUri) {
        return perms.stream().anyMatch(match(method, requestUri));
    }

    /**
     * Each send helper passes its status info to ResponseUtil with null data.
     */
    private void sendForbiddenFail(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request, (HttpServletResponse) response,
                HttpStatusCodeEnum.FORBIDDEN, null);
    }

    private void sendNotFoundFail(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request, (HttpServletResponse) response,
                HttpStatusCodeEnum.NOT_FOUND, null);
    }

    private void sendUnauthorizedFail(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request, (HttpServletResponse) response,
                BaseStatusEnum.UNAUTHORIZED.transform(), null);
    }

    private void sendExpiredJwt(ServletRequest request, ServletResponse response) {
        ResponseUtil.response((HttpServletRequest) request, (HttpServletResponse) response,
                BaseStatusEnum.TOKEN_INVALID.transform(), null);
    }

}
