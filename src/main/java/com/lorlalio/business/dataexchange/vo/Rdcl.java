package com.lorlalio.business.dataexchange.vo;

/**
 * 收发类别（数据交换服务）
 * No caller reads a field of it.
 */
public class Rdcl {

}
