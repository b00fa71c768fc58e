package com.lorlalio.business.dataexchange.vo;

/**
 * 库存组织（数据交换服务）
 * No caller reads a field of it.
 */
public class CalBodyVO {

}
