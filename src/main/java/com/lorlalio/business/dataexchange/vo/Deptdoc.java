package com.lorlalio.business.dataexchange.vo;

/**
 * 部门档案（数据交换服务）
 * No caller reads a field of it.
 */
public class Deptdoc {

}
