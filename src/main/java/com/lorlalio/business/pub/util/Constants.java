/*
 * Defines shared string constants for four data-scope levels: public, group, manager and project.
 */
package com.lorlalio.business.pub.util;

/**
 * 数据范围定义
 */
public class Constants {
    /**
     * 公共级
     */
    public static final String LEVEL_PUB = "公共级";
    /**
     * Group-level scope value, with no doc comment of its own.
     */
    public static final String LEVEL_GROUP = "group";
    /**
     * 经理级
     */
    public static final String LEVEL_MANAGER = "经理级";
    /**
     * 项目级
     */
    public static final String LEVEL_PROJECT = "项目级";
}
