/*
 * Shared constants: a package name string and a debug switch.
 */
package com.bramevia.malls.business.utils;

public class Contants {

    // 应用程序包名
    public static final String PACKAGE_NAME = "com.jiangdg.keepappalive";

    // 配置调试参数
    public static final boolean DEBUG = true;

}
