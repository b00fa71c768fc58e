package com.lorlalio.business.dataexchange.vo;

/**
 * NC合同明细（数据交换服务）
 * No caller reads a field of it.
 */
public class CmContractInfoVO {

}
