package com.lorlalio.business.dataexchange.vo;

/**
 * 控制计划查询条件（数据交换服务）
 * No caller reads a field of it.
 */
public class CtplanCtrlQueryVO {

}
