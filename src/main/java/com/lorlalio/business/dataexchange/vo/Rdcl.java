package com.lorlalio.business.dataexchange.vo;

/**
 * 收发类别（数据交换服务）; its callers read none of its fields.
 */
public class Rdcl {

}
