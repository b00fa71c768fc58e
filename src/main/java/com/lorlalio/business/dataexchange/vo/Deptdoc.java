package com.lorlalio.business.dataexchange.vo;

/**
 * 部门档案（数据交换服务）; its callers read none of its fields.
 */
public class Deptdoc {

}
