/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.request;

import java.nio.charset.StandardCharsets;
import javax.servlet.http.HttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.util.WebUtils;

/** Reads the token (header Authorization), timestamp and sign headers and the cached body. */
public final class RequestUtil {
    private RequestUtil() {
    }

    public static HttpServletRequest getRequest() {
        ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        return attributes == null ? null : attributes.getRequest();
    }

    public static String getIpAddr(HttpServletRequest request) {
        String ip = request.getHeader("X-Forwarded-For");
        if (ip != null && !ip.isBlank()) {
            return ip.split(",")[0].trim();
        }
        ip = request.getHeader("X-Real-IP");
        return ip != null && !ip.isBlank() ? ip : request.getRemoteAddr();
    }

    public static String getToken(HttpServletRequest request) {
        String token = request.getHeader("Authorization");
        return token != null && token.startsWith("Bearer ") ? token.substring(7) : token;
    }

    public static String getRequestBody(HttpServletRequest request) {
        RequestBodyFilter.CachedBodyRequest cached =
                WebUtils.getNativeRequest(request, RequestBodyFilter.CachedBodyRequest.class);
        return cached == null ? "" : new String(cached.getBody(), StandardCharsets.UTF_8);
    }

    public static Long getTimestamp(HttpServletRequest request) {
        try {
            return Long.valueOf(request.getHeader("timestamp"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String getDataSign(HttpServletRequest request) {
        return request.getHeader("sign");
    }

    public static boolean isGet(HttpServletRequest request) {
        return "GET".equalsIgnoreCase(request.getMethod());
    }
}
