/*
 * Holds two shared string constants for menu resource checks.
 */
package com.evtatix.biz.sys.resource;

/**
 * 菜单资源相关常量
 * Resource Constants
 */
public interface ResourceConstants {

    String CHECK_RESULT = "";

    String MENU_URL = "menu-url-999";

}
