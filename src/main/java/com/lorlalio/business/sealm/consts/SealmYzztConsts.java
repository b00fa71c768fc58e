/*
 * Defines the Integer status codes 0, 1, 2, 3 and 5, with no code for 4, so any logic over these
 * values must allow for that gap; compare them with equals.
 */
package com.lorlalio.business.sealm.consts;

/**
 * 印章状态
 **/
public class SealmYzztConsts {

    public static final Integer ZBZK = 0;

    public static final Integer ZCFF = 1;

    //外借待归
    public static final Integer WJDG = 2;

    //已销毁
    public static final Integer YXH = 3;

    public static final Integer YC = 5;
}
