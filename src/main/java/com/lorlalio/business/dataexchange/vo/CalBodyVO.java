package com.lorlalio.business.dataexchange.vo;

/**
 * 库存组织（数据交换服务）; its callers read none of its fields.
 */
public class CalBodyVO {

}
