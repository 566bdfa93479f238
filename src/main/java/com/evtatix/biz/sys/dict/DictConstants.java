/*
 * Default cascade value for dictionary levels, shared through an interface constant.
 */
package com.evtatix.biz.sys.dict;

/**
 * 字典层级相关
 */
public interface DictConstants {
     String CASCADE_DEFAULT = "0";
}
