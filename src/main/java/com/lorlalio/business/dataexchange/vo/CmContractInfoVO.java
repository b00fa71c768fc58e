package com.lorlalio.business.dataexchange.vo;

/**
 * NC合同明细（数据交换服务）; its callers read none of its fields.
 */
public class CmContractInfoVO {

}
