/*
 * String status codes; login admits only users whose status equals OPEN.
 */
package com.evtatix.biz.auth;

public interface AuthConstants {
    String OPEN = "0";
    String NEED_LOG = "1";
    String NEED_AUTH = "2";
}
