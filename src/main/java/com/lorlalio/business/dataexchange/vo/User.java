package com.lorlalio.business.dataexchange.vo;

/**
 * NC用户（数据交换服务）
 * No caller reads a field of it.
 */
public class User {

}
