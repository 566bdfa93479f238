/*
 * Turns a password into its SHA-256 hex digest.
 */
package com.evtatix.biz.sys.user;

import org.apache.commons.codec.digest.DigestUtils;

public class UserHelper {

    public static String userPassword(String password) {
        // 空密码返回 null，由调用方判断
        if (password == null || password.isEmpty()) {
            return null;
        }
        // Yields 64 lowercase hex characters, always the same for the same input.
        return DigestUtils.sha256Hex(password);
    }
}
