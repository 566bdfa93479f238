/*
 * Serves the /auth endpoints that issue and read JWTs. Both login paths look up a SysUser, reject
 * a wrong password before a non-OPEN status, and throw every failure as an ApiException carrying
 * an AuthEnumCode. On success they load the user's info, embed it as JSON in a new token, and
 * record the login date and client IP on that user's row. Refresh and user_info parse the incoming
 * token with the same issuer string and rebuild the user info from the token's user id. A token
 * therefore only parses here if it was issued with the issuer string these methods share.
 */
package com.evtatix.biz.auth.controller;

import com.alibaba.fastjson.JSON;
import com.evtatix.biz.auth.AuthConstants;
import com.evtatix.biz.auth.AuthEnumCode;
import com.evtatix.biz.auth.model.LoginParam;
import com.evtatix.biz.auth.model.TokenResponse;
import com.evtatix.biz.auth.model.UserInfoResponse;
import com.evtatix.biz.auth.service.AuthService;
import com.evtatix.biz.sys.user.UserHelper;
import com.evtatix.biz.sys.user.model.domain.SysUser;
import com.evtatix.biz.sys.user.service.SysUserService;
import com.tongtech.tfw.backend.common.biz.models.BaseResponse;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.jwt.JwtHelper;
import com.tongtech.tfw.backend.common.models.exceptions.ApiException;
import com.tongtech.tfw.backend.common.models.jwt.JwtInfos;
import com.tongtech.tfw.backend.common.models.supers.SuperController;
import com.tongtech.tfw.backend.common.request.RequestUtil;
import com.tongtech.tfw.backend.core.helper.IdHelper;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.time.LocalDateTime;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(value = "Auth Controller", tags = "Auth 权限控制")
@RequestMapping("/auth")
public class AuthController extends SuperController {

    private static final Logger log = LoggerFactory.getLogger(AuthController.class);

    /**
     * Supplies user lookup by login name or by key, and assembles the user info placed in tokens.
     */
    @Autowired
    private AuthService authService;

    /**
     * Used here only to write login date and IP back to the user row.
     */
    @Autowired
    private SysUserService sysUserService;

    @PostMapping("/login")
    @ApiOperation(value = "用户登录", notes = "User Login 用户登录")
    public BaseResponse<TokenResponse> login(@RequestBody final LoginParam loginParam) {
        BaseResponse<TokenResponse> baseResponse = new BaseResponse<>();

        final String loginName = loginParam.getLoginname();
        // The submitted password goes through UserHelper.userPassword before the comparison, so
        // loginPwd must be stored in that same transformed form.
        final String password = UserHelper.userPassword(loginParam.getPassword());

        // An empty login name or password gets the same USERNAME error as an unknown user, so
        // callers cannot tell the two cases apart.
        if(StringHelper.isNotEmpty(loginName) && StringHelper.isNotEmpty(password)) {
            final SysUser sysUser = authService.login(loginName);
            if(ObjectHelper.isNotEmpty(sysUser)) {
                // Password is checked before status, so a disabled user who gives the wrong
                // password sees the PASSWORD error, not STATUS.
                if(!password.equals(sysUser.getLoginPwd())) {
                    throw new ApiException(AuthEnumCode.PASSWORD.transform());
                }
                // Only status "0" passes; any other value, including a null status, makes
                // OPEN.equals return false and throws STATUS.
                if(!AuthConstants.OPEN.equals(sysUser.getStatus())) {
                    throw new ApiException(AuthEnumCode.STATUS.transform());
                }

                final UserInfoResponse userInfoResponse = authService.getUserInfo(sysUser.getUserId());
                // Arguments are a new id from IdHelper.getId32bit, the user id, the user info as
                // JSON, the issuer, an empty string and 36000; the issuer must match the one
                // passed to parseJwtAuth0 below.
                final String jwt = JwtHelper.issueJwtAuth0(IdHelper.getId32bit(),
                        sysUser.getUserId(), JSON.toJSONString(userInfoResponse.getUserInfo()), "Token Issuer", "", 36000L);
                // The expired field repeats the 36000 passed to the token, so the client sees the
                // lifetime in the same units the token uses.
                baseResponse.setData(TokenResponse.builder().token(jwt).expired(36000L).build());

                // Only the row whose userId matches is updated; the IP is taken from the current
                // request.
                sysUserService.lambdaUpdate().set(SysUser::getLoginDate, LocalDateTime.now()).set(SysUser::getLoginIp, RequestUtil.getIpAddr(RequestUtil.getRequest()))
                        .eq(SysUser::getUserId, sysUser.getUserId()).update();

                return baseResponse;
            } else {
                throw new ApiException(AuthEnumCode.USERNAME.transform());
            }
        } else {
            throw new ApiException(AuthEnumCode.USERNAME.transform());
        }
    }

    /**
     * Same flow as login, except the user is found through loginByKey and the password is compared
     * exactly as submitted.
     */
    @PostMapping("/keyLogin")
    @ApiOperation(value = "用户KEY登录", notes = "用户KEY登录 User key Login")
    public BaseResponse<TokenResponse> keyLogin(@RequestBody final LoginParam loginParam) {
        BaseResponse<TokenResponse> baseResponse = new BaseResponse<>();

        final String loginName = loginParam.getLoginname();
        // No UserHelper transformation here, so loginPwd must equal the submitted string character
        // for character.
        final String password = loginParam.getPassword();

        if(StringHelper.isNotEmpty(loginName) && StringHelper.isNotEmpty(password)) {
            final SysUser sysUser = authService.loginByKey(loginName);
            if(ObjectHelper.isNotEmpty(sysUser)) {
                if(!password.equals(sysUser.getLoginPwd())) {
                    throw new ApiException(AuthEnumCode.PASSWORD.transform());
                }
                if(!AuthConstants.OPEN.equals(sysUser.getStatus())) {
                    throw new ApiException(AuthEnumCode.STATUS.transform());
                }

                // The loaded entity gets the new date and IP and is written in full by updateById
                // before the token is built.
                sysUser.setLoginDate(LocalDateTime.now());
                sysUser.setLoginIp(RequestUtil.getIpAddr(RequestUtil.getRequest()));
                sysUserService.updateById(sysUser);

                final UserInfoResponse userInfoResponse = authService.getUserInfo(sysUser.getUserId());
                final String jwt = JwtHelper.issueJwtAuth0(IdHelper.getId32bit(),
                        sysUser.getUserId(), JSON.toJSONString(userInfoResponse.getUserInfo()), "Token Issuer", "", 36000L);
                baseResponse.setData(TokenResponse.builder().token(jwt).expired(36000L).build());

                // Writes date and IP again by userId, after the token has been built.
                sysUserService.lambdaUpdate().set(SysUser::getLoginDate, LocalDateTime.now()).set(SysUser::getLoginIp, RequestUtil.getIpAddr(RequestUtil.getRequest()))
                        .eq(SysUser::getUserId, sysUser.getUserId()).update();

                return baseResponse;
            } else {
                throw new ApiException(AuthEnumCode.USERNAME.transform());
            }
        } else {
            throw new ApiException(AuthEnumCode.USERNAME.transform());
        }
    }

    /**
     * Issues a new token for the user id in the current token, with a fresh id and freshly loaded
     * user info, so changes to the user since login appear in the new token.
     */
    @GetMapping(value = "/refresh")
    @ApiOperation(value = "刷新token", notes = "刷新token Refresh Token")
    public BaseResponse<TokenResponse> refreshToken() {
        BaseResponse<TokenResponse> baseResponse = new BaseResponse<>();

        final String token = RequestUtil.getToken(RequestUtil.getRequest());
        final JwtInfos jwtInfos = JwtHelper.parseJwtAuth0(token, "Token Issuer");

        // User info is re-read through authService rather than taken from the old token's payload.
        final UserInfoResponse userInfoResponse = authService.getUserInfo(jwtInfos.getUserId());
        final String jwt = JwtHelper.issueJwtAuth0(IdHelper.getId32bit(),
                jwtInfos.getUserId(), JSON.toJSONString(userInfoResponse.getUserInfo()), "Token Issuer", "", 36000L);
        baseResponse.setData(TokenResponse.builder().token(jwt).expired(36000L).build());

        return baseResponse;
    }

    /**
     * Returns the user info for the token's user id; a request without a token gets TOKEN_INVALID
     * instead of a lookup.
     */
    @GetMapping(value = "/user_info")
    @ApiOperation(value = "获取登录用户信息", notes = "获取登录用户信息 User info")
    public BaseResponse<UserInfoResponse> userInfo(HttpServletRequest request, HttpServletResponse response) {
        BaseResponse<UserInfoResponse> baseResponse = new BaseResponse<>();
        final String token = RequestUtil.getToken(request);
        // The empty-token check comes before parsing, so parseJwtAuth0 only ever sees a non-empty
        // token here.
        if(StringHelper.isNotEmpty(token)) {
            final JwtInfos jwtInfos = JwtHelper.parseJwtAuth0(token, "Token Issuer");
            final String userId = jwtInfos.getUserId();
            final UserInfoResponse userInfoResponse = authService.getUserInfo(userId);
            baseResponse.setData(userInfoResponse);
            return baseResponse;
        } else {
            throw new ApiException(BaseStatusEnum.TOKEN_INVALID.transform());
        }
    }

}
