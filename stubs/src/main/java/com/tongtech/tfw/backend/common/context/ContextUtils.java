/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.context;

import com.alibaba.fastjson.JSON;
import com.tongtech.tfw.backend.common.jwt.JwtHelper;
import com.tongtech.tfw.backend.common.models.jwt.JwtInfos;
import com.tongtech.tfw.backend.common.models.sys.UserInfo;
import com.tongtech.tfw.backend.common.request.RequestUtil;

/** The signed-in user, read from the current request's token. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getLoginUserId() {
        JwtInfos jwtInfos = loginJwt();
        return jwtInfos == null ? null : jwtInfos.getUserId();
    }

    public static UserInfo getLoginUser() {
        JwtInfos jwtInfos = loginJwt();
        if (jwtInfos == null) {
            return null;
        }
        UserInfo userInfo = JSON.parseObject(jwtInfos.getUserInfo(), UserInfo.class);
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.setUserId(jwtInfos.getUserId());
        }
        return userInfo;
    }

    private static JwtInfos loginJwt() {
        try {
            return JwtHelper.parseJwtAuth0(RequestUtil.getToken(RequestUtil.getRequest()), "Token Issuer");
        } catch (RuntimeException e) {
            return null;
        }
    }
}
