package com.lorlalio.business.dataexchange.vo;

/**
 * NC用户（数据交换服务）; its callers read none of its fields.
 */
public class User {

}
