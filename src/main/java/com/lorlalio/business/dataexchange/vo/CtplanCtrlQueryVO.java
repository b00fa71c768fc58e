package com.lorlalio.business.dataexchange.vo;

/**
 * 控制计划查询条件（数据交换服务）; its callers read none of its fields.
 */
public class CtplanCtrlQueryVO {

}
