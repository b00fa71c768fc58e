/*
 * Defines the Integer codes YBA = 0 and WBA = 1, the kind held by YzdjVO.baqk; compare them with
 * equals.
 */
package com.lorlalio.business.sealm.consts;

/**
 * 印章备案情况
 **/
public class SealmBaqkConsts {
    public static final Integer YBA = 0;

    public static final Integer WBA = 1;
}
