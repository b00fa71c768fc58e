/*
 * Shared level strings; code comparing levels must match these exact values, including case.
 */
package com.lorlalio.business.pub;

public class Constants {

    /** 公共级  */
    public static final String LEVEL_PUB = "公共级";
    /** 集团级  */
    public static final String LEVEL_GROUP = "group";
    /** 项目级  */
    public static final String LEVEL_PROJECT = "项目级";
}
