package com.lorlalio.business.dataexchange.vo;

/**
 * 存货基本档案（数据交换服务）; its callers read none of its fields.
 */
public class Invbas {

}
