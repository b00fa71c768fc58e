package com.lorlalio.business.contractbase.pool.contractpool.vo;

/**
 * 供应商及其合同结算金额
 */
public class SupplierInfoVO {
}
