package com.lorlalio.business.contractbase.pool.contractpool.vo;

/**
 * 按供应商查询合同的条件
 */
public class SupplyVO {
}
